package com.sun.zhaobingmm.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 通用工具：提示、等待框、页面跳转、单位换算
 */
public class Utils {
    public static final String TAG = "Utils";

    /**
     * 标签背景色，第 i 个标签用第 i 个颜色；白色文字在每个颜色上都清晰可读
     */
    public static final int[] backgrouds = {
            Color.parseColor("#F5A623"),
            Color.parseColor("#4A90E2"),
            Color.parseColor("#7ED321"),
            Color.parseColor("#D0021B"),
            Color.parseColor("#9013FE"),
            Color.parseColor("#50B7C1"),
            Color.parseColor("#F8759A"),
            Color.parseColor("#8B572A"),
            Color.parseColor("#417505"),
            Color.parseColor("#4A4A4A")
    };

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 当前显示的等待框，一次只有一个
     */
    private static ProgressDialog progressDialog;

    /**
     * 11 位大陆手机号
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static void makeToastAndShow(Context context, String msg) {
        makeToastAndShow(context, msg, Toast.LENGTH_SHORT);
    }

    public static void makeToastAndShow(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "加载中...");
    }

    /**
     * Replaces the dialog still showing, if any.
     */
    public static void showProgressDialog(Context context, String msg) {
        closeDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True for a path to an existing local file, false for a url or an empty value.
     */
    public static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isX86CPU() {
        return Build.SUPPORTED_ABIS.length > 0 && Build.SUPPORTED_ABIS[0].contains("x86");
    }

    public static void moveTo(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
