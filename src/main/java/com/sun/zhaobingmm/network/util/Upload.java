/*
 * Sends local images to the file server one at a time as JSON, with the file content in Base64,
 * and reports which ones arrived. uploadList walks the paths and passes the ones not already on
 * the server to upload. upload builds the body, posts it and parses the reply. readFile and
 * readAll load whole files and replies into memory and close their streams.
 */
package com.sun.zhaobingmm.network.util;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.network.Url;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.response.UploadFileResponse;
import com.sun.zhaobingmm.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传，在子线程中调用
 */
public class Upload {

    private static final String TAG = "Upload";
    private static final String CHARSET = "utf-8";

    /**
     * 逐个上传本地文件，返回上传成功的文件；上传失败的文件不在返回的列表里；已在文件服务器上的地址（http）原样返回
     */
    public static List<FileInfo> uploadList(List<String> localPaths) {
        List<FileInfo> fileInfoList = new ArrayList<>();
        for (String localPath : localPaths) {
            // Any http prefix matches, https included, and that address serves as both the local
            // and the server path. A null entry throws NullPointerException here.
            if (localPath.startsWith("http")) {
                fileInfoList.add(new FileInfo(localPath, localPath));
                continue;
            }
            // IOException and JSONException are logged and skipped, so one failed file does not
            // stop the rest; other runtime exceptions end the loop.
            try {
                UploadFileResponse response = upload(localPath);
                // A null response means a non-200 reply, and a null fpath means no address came
                // back; either way the file is left out.
                if (response != null && response.getFpath() != null) {
                    fileInfoList.add(new FileInfo(localPath, response.getFpath()));
                }
            } catch (IOException | JSONException e) {
                Logger.e(TAG, "upload " + localPath + " failed: " + e);
            }
        }
        return fileInfoList;
    }

    private static UploadFileResponse upload(String localPath) throws IOException {
        String fileName = new File(localPath).getName();
        // lastIndexOf takes the last dot: IMG_1.jpg gives jpg, a.tar.gz gives gz, and a name with
        // no dot gives an empty suffix.
        int dot = fileName.lastIndexOf('.');
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uploadType", "1");
        params.put("fileType", "image");
        params.put("appKey", "zbmm");
        params.put("fileSource", "android");
        params.put("fileSuffix", dot < 0 ? "" : fileName.substring(dot + 1));
        // NO_WRAP keeps the Base64 text on one line; it is about 4/3 of the file size, so 3000
        // bytes become 4000 characters.
        params.put("base64File", Base64.encodeToString(readFile(localPath), Base64.NO_WRAP));
        byte[] body = JSON.toJSONString(params).getBytes(CHARSET);

        // The system property zbmm.file.url, when set, replaces the default file server address.
        String fileUrl = System.getProperty("zbmm.file.url", Constants.FILESERVER_URL);
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl + Url.UploadFileRequest).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=" + CHARSET);
            // Sets Content-Length to the body size and streams it unbuffered; this must come
            // before getOutputStream.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Any status other than 200 returns null, which uploadList treats as a failed file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e(TAG, "upload " + localPath + ": http " + connection.getResponseCode());
                return null;
            }
            String json = new String(readAll(connection.getInputStream()), CHARSET);
            Logger.d(TAG, json);
            return JSON.parseObject(json, UploadFileResponse.class);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readFile(String path) throws IOException {
        // readAll closes the stream. A missing file throws FileNotFoundException, an IOException
        // that uploadList catches.
        return readAll(new FileInputStream(path));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
