/*
 * Wraps one page of Applier entries in data together with paging values: currentpage and totalpage
 * as ints, totalnum as a String, plus pageTime. FindAppliersModel is an inner class, so it is
 * built through an enclosing response instance.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.Applier;

import java.util.List;

public class FindAppliersResponse extends ZbmmHttpResponse {


    private FindAppliersModel data;

    public FindAppliersModel getData() {
        return data;
    }

    public void setData(FindAppliersModel data) {
        this.data = data;
    }

    public class FindAppliersModel {
        private int currentpage;
        private String pageTime;
        /**
         * The total count is kept as a String, e.g. "25"; compare it with the int page fields only
         * after Integer.parseInt, which throws on null or non-numeric text.
         */
        private String totalnum;
        private int totalpage;
        /**
         * Null until setInfo is called, not an empty list.
         */
        private List<Applier> info;

        public FindAppliersModel() {
        }

        public void setCurrentpage(int currentpage) {
            this.currentpage = currentpage;
        }

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public void setInfo(List<Applier> info) {
            this.info = info;
        }

        public int getCurrentpage() {
            return currentpage;
        }

        public String getPageTime() {
            return pageTime;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public List<Applier> getInfo() {
            return info;
        }
    }
}
