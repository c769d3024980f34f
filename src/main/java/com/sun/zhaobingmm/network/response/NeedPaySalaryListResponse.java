/*
 * Holds one page of salaries waiting to be paid. The data field points to a model with paging
 * values and the PaySalaryModel items of that page.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PaySalaryModel;

import java.util.List;

public class NeedPaySalaryListResponse extends ZbmmHttpResponse {
    private NeedPaySalaryListModel data;

    public NeedPaySalaryListModel getData() {
        return data;
    }

    public void setData(NeedPaySalaryListModel data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so an instance needs an enclosing response object.
     */
    public class NeedPaySalaryListModel {
        /**
         * All paging values here are strings rather than ints, so callers parse them before doing
         * arithmetic, and a null or non-numeric value fails at that parsing step rather than here.
         */
        private String currentpage;
        private List<PaySalaryModel> info;
        private String pageTime;
        private String totalnum;
        private String totalpage;

        public void setPageTime(String pageTime) {
            this.pageTime = pageTime;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public void setTotalpage(String totalpage) {
            this.totalpage = totalpage;
        }

        public void setCurrentpage(String currentpage) {
            this.currentpage = currentpage;
        }

        public void setInfo(List<PaySalaryModel> info) {
            this.info = info;
        }

        public String getPageTime() {
            return pageTime;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public String getTotalpage() {
            return totalpage;
        }

        public String getCurrentpage() {
            return currentpage;
        }

        public List<PaySalaryModel> getInfo() {
            return info;
        }

    }
}
