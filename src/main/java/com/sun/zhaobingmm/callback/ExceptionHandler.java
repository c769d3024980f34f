/*
 * Logs the stack trace of an uncaught exception to logcat and writes it to a new file in a
 * ZmbbBugList folder on external storage. It then hands the exception on to the default handler
 * that existed when this instance was built.
 */
package com.sun.zhaobingmm.callback;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获得错误信息并生成错误文件
 * 错误存储在外部存储的ZmbbBugList目录下
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler{

    public static final String TAG = ExceptionHandler.class.getSimpleName();

    /**
     * Read at construction, so the instance has to be created before it is installed as the
     * default. If it is installed first, it captures itself, and the check in uncaughtException
     * skips forwarding.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File file = Environment.getExternalStorageDirectory();
        File originalFile = new File(file, "ZmbbBugList");
        originalFile.mkdirs();
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = s.format(new Date(System.currentTimeMillis()));
        // The name joins "bug", the current milliseconds and the formatted date, so two crashes in
        // the same second still get different files.
        File f = new File(originalFile, "bug" + System.currentTimeMillis() + date);
        String errorString = Log.getStackTraceString(ex);
        Log.e("ZbmmBug", errorString);
        saveAsFileWriter(errorString, f);
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveAsFileWriter(String content, File file) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.write(content);
        } catch (IOException e) {
            // Write and close errors are only printed, so uncaughtException still goes on to the
            // default handler.
            e.printStackTrace();
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.flush();
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
