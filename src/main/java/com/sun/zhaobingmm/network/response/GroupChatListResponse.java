/*
 * Holds one page of group chats: the GroupChat items in info, the page numbers currentpage and
 * totalpage, and the pageTime string as the server sends it.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.GroupChat;

import java.util.List;

/**
 * 活动组列表
 */
public class GroupChatListResponse extends ZbmmHttpResponse {

    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        /**
         * Ints read 0 when never set, so a page number of 0 cannot be told apart from a missing
         * one.
         */
        private int currentpage;
        private String pageTime;
        /**
         * Comparing currentpage with totalpage shows how many pages remain, e.g. currentpage 2 and
         * totalpage 3 leave one.
         */
        private int totalpage;
        private List<GroupChat> info;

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

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public List<GroupChat> getInfo() {
            return info;
        }

        public void setInfo(List<GroupChat> info) {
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
