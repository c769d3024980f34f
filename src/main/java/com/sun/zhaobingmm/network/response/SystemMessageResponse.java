/*
 * Holds one page of system messages. The data field points to a model with int paging counters, a
 * page time string and the SystemMessage items of the current page.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.SystemMessage;

import java.util.List;

public class SystemMessageResponse extends ZbmmHttpResponse {
    /**
     * Null until setData runs; getData returns it unchecked.
     */
    private SystemMessageModel data;

    public SystemMessageModel getData() {
        return data;
    }

    public void setData(SystemMessageModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing response object. Because the
     * counters are ints, any counter that was never set reads as 0, while info and pageTime remain
     * null.
     */
    public class SystemMessageModel {
        private int currentpage;
        private List<SystemMessage> info;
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

        public void setInfo(List<SystemMessage> info) {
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
         * Hands back the stored list, so edits made by the caller change this model; the result is
         * null when no list was set.
         */
        public List<SystemMessage> getInfo() {
            return info;
        }

    }

}
