/*
 * Holds the reply for an applier's past evaluations, with the list nested one level down in
 * data.info rather than directly in data.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.ApplierWordModel;

import java.util.List;

/**
 * 报名者历史评价列表
 */
public class ApplierWordListResponse extends ZbmmHttpResponse {

    private Data data;

    /**
     * 分页数据
     */
    public static class Data {

        /**
         * Either getter can return null if the reply lacks data or info, so callers must check
         * both levels.
         */
        private List<ApplierWordModel> info;

        public List<ApplierWordModel> getInfo() {
            return info;
        }

        public void setInfo(List<ApplierWordModel> info) {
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
