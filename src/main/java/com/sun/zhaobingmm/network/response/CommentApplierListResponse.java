/*
 * Holds the data part of the list of appliers who can be rated: one page of Applier items in info,
 * plus the pageTime string that comes with it.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.Applier;

import java.util.List;

/**
 * 可以评价报名者的列表
 */
public class CommentApplierListResponse extends ZbmmHttpResponse {

    /**
     * Null until set, so callers check it before reading info.
     */
    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        private String pageTime;
        private List<Applier> info;

        public String getPageTime() {
            return pageTime;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        public List<Applier> getInfo() {
            return info;
        }

        public void setInfo(List<Applier> info) {
            this.info = info;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
