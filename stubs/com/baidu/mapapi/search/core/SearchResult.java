// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core.SearchResult): base of every search result, with
// its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {NO_ERROR, RESULT_NOT_FOUND}

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }

    public int describeContents() {
        return 0;
    }
}
