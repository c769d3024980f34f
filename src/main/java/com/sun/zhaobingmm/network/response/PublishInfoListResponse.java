/*
 * Holds one page of the user's published recruitment posts. The data field is a model with int
 * paging counters, a page time string and the PublishInfo items of that page.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PublishInfo;

import java.util.List;

/**
 * 我发布的招聘
 *
 */
public class PublishInfoListResponse extends ZbmmHttpResponse {
    /**
     * Null until setData runs; getData returns it without a check.
     */
    private PublishInfoListModel data;

    public PublishInfoListModel getData() {
        return data;
    }

    public void setData(PublishInfoListModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so its instances belong to an enclosing response. Because the
     * counters are ints, an unset currentpage, totalnum or totalpage reads as 0 rather than null,
     * while info and pageTime stay null.
     */
    public class PublishInfoListModel {
        private int currentpage;
        private List<PublishInfo> info;
        private String pageTime;
        private int totalnum;
        private int totalpage;

        public void setCurrentpage(int currentpage) {
            this.currentpage = currentpage;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public void setInfo(List<PublishInfo> info) {
            this.info = info;
        }

        public int getCurrentpage() {
            return currentpage;
        }

        public String getPageTime() {
            return pageTime;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public int getTotalpage() {
            return totalpage;
        }

        /**
         * Returns the page list itself, not a copy.
         */
        public List<PublishInfo> getInfo() {
            return info;
        }

    }
}
