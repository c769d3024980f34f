package com.sun.zhaobingmm.model;

/**
 * 微信支付订单；WxPayUtils is a stand-in that never pays, so nothing reads these fields back
 */
public class WxOrderModel {
    public static final String TAG = "WxOrderModel";

    private String appid;
    private String partnerid;
    private String prepayid;
    private String type;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
