/*
 * Pairs a local file path with its server URL. Both are set only by the constructor, and there are
 * no setters to change them afterwards.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 上传后的文件：本地路径和服务器地址
 */
public class FileInfo {

    private String filePath;
    private String fileUrl;

    public FileInfo(String filePath, String fileUrl) {
        this.filePath = filePath;
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
