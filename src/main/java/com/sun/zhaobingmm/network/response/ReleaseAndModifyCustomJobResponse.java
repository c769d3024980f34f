package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 发布自定义招聘的职位 适用于：发布自定义招聘接口，修改自定义招聘接口
 *
 */
public class ReleaseAndModifyCustomJobResponse extends ZbmmHttpResponse {

}
