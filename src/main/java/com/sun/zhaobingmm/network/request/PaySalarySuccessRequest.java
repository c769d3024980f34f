/*
 * Builds a request to the paySalarySuccess endpoint. The caller sets session fields, the order id,
 * the pay and total amounts, the pay type and the paid user ids, and GetParameters packs them into
 * one map. Like OrderRewardRequest, the constructor leaves the HTTP method to the superclass.
 * Numeric fields are primitives, so they are always present in the map even if never set.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySalarySuccessRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/activitygrouphostuserpaysalaryorder/v2/paySalarySuccess";

    private String userId;
    private String ssid;
    /** 支付额 */
    private float paySum;
    /** 支付总额 */
    private float payTotalSum;
    /** 支付的订单id */
    private String orderId;
    /** 支付方式 */
    private int payType;
    /** 被付薪用户的id集合 */
    private List<String> applyUserIds;

    /** 1文本2语音 3企业 */
    private String customerType;
    /** 2 */
    private String app = "2";

    public PaySalarySuccessRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        // No method argument is passed, so the superclass constructor decides the HTTP method.
        super(APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("customerType", customerType);
        map.put("app", app);

        // paySum, payTotalSum and payType are autoboxed to Float and Integer rather than sent as
        // text, and default to 0.0 and 0. For example, setPaySum(12.5f) puts the Float 12.5 under
        // "paySum".
        map.put("paySum", paySum);
        map.put("payTotalSum", payTotalSum);
        map.put("orderId", orderId);
        map.put("payType", payType);
        // The list reference is put as is, so a null list becomes a null entry and later changes
        // to the caller's list are seen.
        map.put("applyUserIds", applyUserIds);


        return map;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public float getPaySum() {
        return paySum;
    }

    public void setPaySum(float paySum) {
        this.paySum = paySum;
    }

    public float getPayTotalSum() {
        return payTotalSum;
    }

    public void setPayTotalSum(float payTotalSum) {
        this.payTotalSum = payTotalSum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<String> getApplyUserIds() {
        return applyUserIds;
    }

    public void setApplyUserIds(List<String> applyUserIds) {
        this.applyUserIds = applyUserIds;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
