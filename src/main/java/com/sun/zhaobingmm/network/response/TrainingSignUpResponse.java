package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 培训报名、取消报名
 */
public class TrainingSignUpResponse extends ZbmmHttpResponse {
}
