/*
 * Holds app-wide fixed values: a no-annotation marker, a default city with its coordinates, server
 * and share base addresses, and a result code. It has no behavior, so callers read the fields
 * directly.
 */
package com.sun.zhaobingmm.util;

/**
 * Description : 常量引用
 */
public class Constants {

    public static final int NO_ANNOTATION = -9999;//无批注
    public static final int CURRENTNUMBASE=15;

    /**
     * 默认城市及经纬度
     */
    public static String DEFAULT_CITYNAME = "沈阳市";
    /**
     * Latitude and longitude are kept as strings. Unlike most fields here, these three defaults,
     * together with the city name above, are not final, so any code can overwrite them at run
     * time.
     */
    public static String DEFAULT_LATITUDE = "41.708682";
    public static String DEFAULT_LONGITUDE = "123.473601";

    public static final String SHARE_URL = "http://ht.jobs-site.example:8080/Backstage_mgr/zbmm/share/";
    public static final String FILESERVER_URL="http://203.0.113.10:7091/Sfile";

    public static final String SERVER_URL = "http://ngnix.jobs-site.example/zbmm-api";
    /**
     * 链接超时
     */
    public static final String TIMEOUT_CONNECT_ERROR="404";
    public static final String SERVER_WEB_HOST = "http://register.jobs-site.example:81";
    /**
     * Callers append the group id directly after the trailing equals sign.
     */
    public static final String MINE_GROUP = "http://register.jobs-site.example:81/mygroup?id=";
    /**
     * Format template with two %s slots, filled in order by String.format: first the id, then the
     * self value.
     */
    public static final String MINE_RESUME = "http://register.jobs-site.example:81/resume?id=%s&self=%s";
    /**
     * APP分享页面地址
     */
    public static final String appShare = "http://ht.jobs-site.example:8080/Backstage_mgr/workShare/share.html";
    /**
     * APP二维码地址
     */
    public static final String appShareQR = "http://register.jobs-site.example/#/pages/register?inviteCode=";
    /**
     * 招聘信息分享地址
     */
    public static final String recruitmentInfoShare = "http://ht.jobs-site.example:8080/Backstage_mgr/zbmm/share/recruitmentInfoShare?id=";
    /**
     * 培训信息分享地址
     */
    public static final String trainingInfoShare = "http://ht.jobs-site.example:8080/Backstage_mgr/zbmm/share/trainingInfoShare?id=";
    public static final int RESULT_CODE_WALLET = 666;
}
