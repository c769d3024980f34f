package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * Response for deleting a custom job; declares no members beyond ZbmmHttpResponse.
 */
public class DeleteCustomJobResponse extends ZbmmHttpResponse {
}
