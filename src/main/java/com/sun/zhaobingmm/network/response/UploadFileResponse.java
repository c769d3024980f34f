/*
 * Upload.upload parses the file server's JSON reply into this type, and Upload.uploadList keeps a
 * file only when fpath is not null.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 文件上传结果
 */
public class UploadFileResponse extends ZbmmHttpResponse {

    /**
     * 文件在服务器上的地址
     */
    private String fpath;

    public String getFpath() {
        return fpath;
    }

    public void setFpath(String fpath) {
        this.fpath = fpath;
    }
}
