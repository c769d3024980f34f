/*
 * Receives a request's status string: a server status, or "404" when the connection fails or times
 * out.
 */
package com.sun.zhaobingmm.network;

public interface NetWorkResponseListener {

    void processResponseStatus(String code);
}
