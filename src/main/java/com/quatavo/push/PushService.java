/*
 * Empty subclass of the JPush common service, inheriting all its behavior unchanged.
 */
package com.quatavo.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
