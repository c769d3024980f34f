/*
 * Holds one page of recommended recruitment posts. The data field is a model with int paging
 * counters, a page time string and the Recruitment items of that page.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.Recruitment;

import java.util.List;

/**
 * 推荐招聘 查看推荐信息
 *
 */
public class RecruitmentListResponse extends ZbmmHttpResponse {
    /**
     * Left null until setData runs; getData does no check.
     */
    private RecruitmentListModel data;

    public RecruitmentListModel getData() {
        return data;
    }

    public void setData(RecruitmentListModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing response. Because the counters
     * are ints, an unset currentpage, totalnum or totalpage reads as 0, while info and pageTime
     * stay null.
     */
    public class RecruitmentListModel {
        private int currentpage;
        private List<Recruitment> info;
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

        public void setInfo(List<Recruitment> info) {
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
        public List<Recruitment> getInfo() {
            return info;
        }

    }
}
