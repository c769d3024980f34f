/*
 * Holds the customer type of a user found by search, kept as the server's string code.
 */
package com.sun.zhaobingmm.model;

/**
 * 搜索结果中用户的详细资料
 */
public class SelectUserDetailBean {
    public static final String TAG = "SelectUserDetailBean";

    private String customerType;  //"1" 求职, "2" 招聘

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
