/*
 * Wraps one page of applier records in data: the page number, a pageTime string, the total count,
 * the total page count, and the RecruitmentStatus list for that page. FindAppliersRecordModel is
 * an inner class, so it needs an enclosing response and is created as response.new
 * FindAppliersRecordModel().
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;

import java.util.List;

public class FindAppliersRecordsResponse extends ZbmmHttpResponse {


    private FindAppliersRecordModel data;

    public FindAppliersRecordModel getData() {
        return data;
    }

    public void setData(FindAppliersRecordModel data) {
        this.data = data;
    }

    public class FindAppliersRecordModel {
        /**
         * The int fields default to 0 and info to null until their setters run, so an unfilled
         * model reports page 0 of 0 with no list.
         */
        private int currentpage;
        private String pageTime;
        /**
         * The total count here is an int, unlike the String totalnum in FindAppliersModel.
         */
        private int totalnum;
        private int totalpage;
        private List<RecruitmentStatus> info;

        public FindAppliersRecordModel() {
        }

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

        public void setInfo(List<RecruitmentStatus> info) {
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

        public List<RecruitmentStatus> getInfo() {
            return info;
        }
    }
}
