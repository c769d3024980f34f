// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): the map renderer and its key check are a vendor
// service, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
