// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiIndoorResult): named by the search listener; the stand-in
// search never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    private PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
