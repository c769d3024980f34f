package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 保存或更新自定义招聘模板的响应 适用于：添加或更新自定义招聘模板接口
 *
 */
public class SaveOrUpDateJobTempResponse extends ZbmmHttpResponse {

}
