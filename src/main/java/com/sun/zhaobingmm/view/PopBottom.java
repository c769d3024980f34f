/*
 * Shows a bottom panel over the current activity with three actions: pick an image from the
 * gallery, take a photo, or close. show builds a full-screen translucent backdrop once, puts the
 * inflated panel at its bottom, adds both to the activity's content view and slides the panel up.
 * dismiss detaches the backdrop again. The gallery and camera actions check runtime permissions
 * first; if one is missing they ask for it and stop, so the user must tap again once it is
 * granted. Results come back to the hosting activity under the request codes given to the
 * constructor.
 */
package com.sun.zhaobingmm.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.RequestPermissionCallBack;

public class PopBottom implements View.OnClickListener {

    public static final String TAG = PopBottom.class.getSimpleName();
    private Activity activity;
    private View view;
    private RelativeLayout rootView;
    /**
     * The hosting activity's onActivityResult tells gallery results from camera results by these
     * two codes.
     */
    private int imageRequestCode;
    private int cameraRequestCode;
    private TranslateAnimation translateAnimation;
    /**
     * The camera app is asked to write the full-size photo to this Uri, and the same Uri is reused
     * for every capture.
     */
    private Uri fileCapture;

    public PopBottom(Activity context, int imageRequestCode, int cameraRequestCode, Uri fileCapture) {
        this.activity = context;
        this.imageRequestCode = imageRequestCode;
        this.cameraRequestCode = cameraRequestCode;
        this.fileCapture = fileCapture;
        // Moves the panel from one full own-height below its place up to its layout position over
        // 500 ms, with no horizontal movement.
        translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);// 创建Animation对象
        translateAnimation.setDuration(500);
    }

    /**
     * Views are built on the first call only and reused after that. Call dismiss before showing
     * again, because adding a view that already has a parent throws IllegalStateException.
     */
    public View show() {
        if (rootView == null) {
            if (view == null) {
                view = activity.getLayoutInflater().inflate(R.layout.pop_get_image, null);
                // 防止触屏穿透 解决 弹出框有一定透明度 弹出框背后可以触碰屏幕事件
            }
            RelativeLayout.LayoutParams contentsParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(contentsParams);
            // Because the panel is clickable it consumes its own taps, so they never reach the
            // backdrop's listener and close the panel.
            view.setClickable(true);

            rootView = new RelativeLayout(activity.getApplicationContext());
            // A tap anywhere on the translucent area outside the panel closes it.
            rootView.setOnClickListener((v) -> dismiss());
            rootView.setClickable(true);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(Color.parseColor("#66000000"));

            view.findViewById(R.id.pop_head_button1).setOnClickListener(this);
            view.findViewById(R.id.pop_head_button2).setOnClickListener(this);
            view.findViewById(R.id.pop_head_button3).setOnClickListener(this);
            rootView.addView(view);
        }
        ViewGroup content = (ViewGroup) activity
                .findViewById(android.R.id.content);
        content.addView(rootView);
        view.startAnimation(translateAnimation);

        return rootView;
    }

    public void pickFromGallery() {
        // When READ_EXTERNAL_STORAGE is missing, the request goes out with code 30001 and nothing
        // is launched.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            // 需要申请的系统权限
            String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
            // 是否已经拥有读取权限
            if (ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(permission, "需要读取权限", 30001);
                return;
            }
        }
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        // 打开android所有的图片
        intent.setType("image/*");
        // 使用Intent.ACTION_GET_CONTENT这个Action
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 取得相片后返回本画面
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, imageRequestCode);
    }

    /**
     * Read storage is checked before camera, and at most one missing permission is asked for per
     * call, both under code 30002. The capture intent starts only when both are held.
     */
    public void pickFromCamer() {

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            // 需要申请的系统权限
            String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;

            // 是否已经拥有读取权限
            if (ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(permission, "需要读取权限", 30002);
                return;
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            // 需要申请的系统权限
            String permission = android.Manifest.permission.CAMERA;
            // 是否已经拥有照相机权限
            if (ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(permission, "需要照相机权限", 30002);
                return;
            }
        }
        Intent imageCaptureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileCapture);
        activity.startActivityForResult(imageCaptureIntent, cameraRequestCode);
    }


    /**
     * Asks for the permission directly unless the system says a rationale should be shown. In that
     * case a dialog explains why, and only its negative action, handled by
     * RequestPermissionCallBack, goes on to the request.
     */
    public void requestPermission(String permission,
                                  String permissionDescription, int requestCode) {
        boolean shouldShowRequestPermissionRationale = ActivityCompat.
                shouldShowRequestPermissionRationale(activity, permission);
        // 需要说明原因时先弹框，确认后再申请
        if (shouldShowRequestPermissionRationale) {
            MaterialDialog materialDialog =
                    new MaterialDialog.Builder(activity)
                            .theme(Theme.LIGHT)
                            .title("需要权限")
                            .content(permissionDescription)
                            .negativeText("确定")
                            .positiveText("取消")
                            .onNegative(new RequestPermissionCallBack(activity,
                                    permission, requestCode))
                            .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission},
                    requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pop_head_button1) {
            pickFromGallery();
        } else if (v.getId() == R.id.pop_head_button2) {
            pickFromCamer();
        } else if (v.getId() == R.id.pop_head_button3) {
            dismiss();
        }
    }

    /**
     * Does nothing if the panel is already detached. show must have run at least once, because
     * rootView is only built there.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

}
