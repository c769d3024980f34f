/*
 * Holds a later page of personal shares: the PersonalSharingInfo items in info with currentpage
 * and totalpage, but, unlike the init reply, no pageTime and no profile.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PersonalSharingInfo;

import java.util.List;

/**
 * 个人分享
 */
public class PersonalSharingResponse extends ZbmmHttpResponse {

    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        /**
         * Both counters are ints and read 0 when the reply leaves them out.
         */
        private int currentpage;
        private int totalpage;
        private List<PersonalSharingInfo> info;

        public int getCurrentpage() {
            return currentpage;
        }

        public void setCurrentpage(int currentpage) {
            this.currentpage = currentpage;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        /**
         * Returns the stored list, or null when none was set.
         */
        public List<PersonalSharingInfo> getInfo() {
            return info;
        }

        public void setInfo(List<PersonalSharingInfo> info) {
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
