/*
 * One VIP purchase package: its id, level, length in months and price.
 */
package com.sun.zhaobingmm.model;

/**
 * VIP 购买套餐
 */
public class VipInfoBean {
    public static final String TAG = "VipInfoBean";

    private String id;
    private String vipLevel;
    private int buyMonths;  //购买月数, 0 为永久
    /**
     * The price stays a string as received and must be converted before any arithmetic.
     */
    private String buyPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getBuyMonths() {
        return buyMonths;
    }

    /**
     * Because 0 means permanent, code that computes an expiry from buyMonths must treat 0 on its
     * own instead of adding zero months.
     */
    public void setBuyMonths(int buyMonths) {
        this.buyMonths = buyMonths;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }
}
