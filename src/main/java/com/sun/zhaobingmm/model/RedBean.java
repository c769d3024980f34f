/*
 * Holds one red packet's id, refundable status and amount, all as unchecked strings, so the amount
 * must be parsed before any arithmetic.
 */
package com.sun.zhaobingmm.model;

public class RedBean {

    public static final String TAG = "RedBean";

    private String id;//红包ID

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackStatus() {
        return backStatus;
    }

    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    /**
     * Returns the amount text unchanged, or null if it was never set.
     */
    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    private String backStatus;//可退款状态
    private String redPacketMoney;//红包金额
}
