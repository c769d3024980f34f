/*
 * Holds one page of items waiting for evaluation: the WaitEvaluateModel entries in info and the
 * pageTime string that comes with them.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.WaitEvaluateModel;

import java.util.List;

/**
 * 待评价列表
 */
public class WaitEvaluateListResponse extends ZbmmHttpResponse {

    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        /**
         * pageTime stays a String; no page numbers come with this list.
         */
        private String pageTime;
        private List<WaitEvaluateModel> info;

        public String getPageTime() {
            return pageTime;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        /**
         * Null until set, so check before iterating.
         */
        public List<WaitEvaluateModel> getInfo() {
            return info;
        }

        public void setInfo(List<WaitEvaluateModel> info) {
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
