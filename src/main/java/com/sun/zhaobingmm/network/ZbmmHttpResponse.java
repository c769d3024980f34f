/*
 * The common status-and-message envelope of a server reply.
 */
package com.sun.zhaobingmm.network;

/**
 * http response
 * <p/>
 */
public class ZbmmHttpResponse {

    /**
     * 状态码，"0" 为成功
     */
    private String status;
    /**
     * The server's message text, kept as received.
     */
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
