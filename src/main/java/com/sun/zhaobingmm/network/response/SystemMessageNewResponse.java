/*
 * Holds one page of system messages: the InfoEntity items in info, plus currentpage, totalpage,
 * totalnum and pageTime.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.InfoEntity;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageNewResponse extends ZbmmHttpResponse {

    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        /**
         * The three counts are ints and read 0 if absent. totalnum and totalpage are separate
         * values from the reply; neither is derived from the other here.
         */
        private int currentpage;
        /**
         * pageTime stays a String as received.
         */
        private String pageTime;
        private int totalnum;
        private int totalpage;
        private List<InfoEntity> info;

        public int getCurrentpage() {
            return currentpage;
        }

        public void setCurrentpage(int currentpage) {
            this.currentpage = currentpage;
        }

        public String getPageTime() {
            return pageTime;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        /**
         * Returns the stored list or null, so callers check it before looping.
         */
        public List<InfoEntity> getInfo() {
            return info;
        }

        public void setInfo(List<InfoEntity> info) {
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
