/*
 * Describes one image slot: a path plus a flag telling whether that path is an uploaded address
 * rather than a local file.
 */
package com.sun.zhaobingmm.model;

/**
 * ImageListLayout 中一张图片：本地路径，或 url 为 true 时为已上传的地址
 */
public class ImageViewInfoBean {
    public static final String TAG = "ImageViewInfoBean";

    private String path;
    /**
     * Defaults to false, so a new bean counts as a local path until setUrl(true).
     */
    private boolean url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isUrl() {
        return url;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }
}
