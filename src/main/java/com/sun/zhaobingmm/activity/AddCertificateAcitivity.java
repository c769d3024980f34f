/*
 * Lets the user collect certificate images and then submits the whole applicant profile along with
 * them. onCreate seeds the shared mUrls list from the logged-in user's existing certificate
 * entries. The add button appends picked local paths to that list, and Adapter draws and deletes
 * rows from the same list. Tapping the header's right button builds an UpdateApplyerDetailRequest
 * from the userinfo passed in the Intent, then hands it to FileUploadRequest together with the
 * head picture, the ID-card front and every list entry. The uploadFinish callback swaps each
 * uploaded path for its returned URL and only then queues the request. The response either saves
 * the updated login info and restarts at MainActivity or, when nobody is logged in, moves on to
 * SubscribeActivity.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.UpdateApplyerDetailRequest;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加荣誉证书
 */
public class AddCertificateAcitivity extends BaseActivity implements View.OnClickListener, FileUploadRequest.UploadFile {

    /**
     * Request code used when starting SubscribeActivity; onActivityResult finishes this screen
     * when a result with this code arrives.
     */
    public static final int REQUEST_CODE = 100;

    private TextView mTitle;
    private TextView mHeadRight;
    private ListView mListView;
    /**
     * Shared by the picker callback, Adapter, updataInfoRequest and uploadFinish; entries are
     * either http URLs from the saved profile or local file paths from the picker.
     */
    private ArrayList<String> mUrls;
    private Adapter mAdapter;
    /**
     * Profile handed in under "userinfo"; every field the update request sends comes from it, and
     * updataInfoRequest reads it without a null check, so callers must supply it.
     */
    private UserInfo requestUserInfo;
    /**
     * Kept in a field so the response lambda can read back the values that were sent, including
     * those replaced in uploadFinish.
     */
    private UpdateApplyerDetailRequest request;
    private String username, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_certificate);

        // username and pwd are only used to forward to SubscribeActivity in the not-logged-in
        // branch of the response.
        username = getIntent().getStringExtra("username");
        pwd = getIntent().getStringExtra("pwd");
        requestUserInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        mTitle = (TextView) findViewById(R.id.head_title);
        mHeadRight = (TextView) findViewById(R.id.head_right);
        mListView = (ListView) findViewById(R.id.listview);
        mTitle.setText("添加荣誉证书");
        mHeadRight.setText("下一步");
        mHeadRight.setOnClickListener(this);
        findViewById(R.id.add_btn).setOnClickListener(this);
        mUrls = new ArrayList<>();
        // Only a logged-in user's existing certificates seed the list; empty strings are skipped
        // so no blank rows appear, and getCertHonors() is expected to be non-null whenever a user
        // exists.
        if (getZbmmApplication().getUserInfo() != null
                && getZbmmApplication().getUserInfo().getCertHonors().size() > 0) {
            List<String> imageUrls = getZbmmApplication().getUserInfo().getCertHonors();
            for (int i = 0; i < imageUrls.size(); i++) {
                if (!TextUtils.isEmpty(imageUrls.get(i)))
                    mUrls.add(imageUrls.get(i));
            }
        }

        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                // The ImageView given to ImageUriCallback is a fresh view that is never attached
                // to the layout; the override keeps the returned local path in mUrls and redraws
                // the list.
                getImageGet().getImageForSystem(1.0f,1.0f,new ImageUriCallback(new ImageView(this)){

                    @Override
                    public void onResultURI(Bitmap bitmap, String finalPath) {
                        super.onResultURI(bitmap, finalPath);
                        mUrls.add(finalPath);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.head_right:
                updataInfoRequest();
                break;
        }
    }

    /**
     * One row per entry of mUrls; getCount treats a null list as empty.
     */
    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return mUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view = convertView;
            if (view == null) {
                holder = new Holder();
                view = LayoutInflater.from(AddCertificateAcitivity.this).inflate(R.layout.adapter_certificate_item, null);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            // Both views are looked up again on every call, so a recycled row is always rebound to
            // the entry at the current position.
            holder.imgItem = (ImageView) view.findViewById(R.id.img_item);
            if (mUrls.get(position) != null && mUrls.get(position).startsWith("http")) {
                Key.loadImage(
                        mUrls.get(position), holder.imgItem, R.drawable.default_upload_img);
            } else {
                Key.loadImage(
                        "file://" + mUrls.get(position), holder.imgItem, R.drawable.default_upload_img);
            }
            holder.deleteBtn = (ImageView) view.findViewById(R.id.red_delete_btn);
            // Removal is by value, so if the same path was added twice, the first occurrence goes;
            // notifyDataSetChanged rebinds every row, so each listener's captured position matches
            // the list again.
            holder.deleteBtn.setOnClickListener(v -> {
                mUrls.remove(mUrls.get(position));
                Adapter.this.notifyDataSetChanged();
            });
            return view;
        }

        class Holder {
            public ImageView imgItem;
            public ImageView deleteBtn;
        }
    }


    /**
     * Builds the update request from requestUserInfo and starts the file upload; the request
     * itself is only queued later, in uploadFinish.
     */
    private void updataInfoRequest() {
        // When logged in, the values held by the request, including the uploaded URLs set in
        // uploadFinish, are copied into the shared UserInfo, which is marked complete, saved, and
        // replaced by a fresh MainActivity task.
        request = new UpdateApplyerDetailRequest(response -> {
            Utils.closeDialog();
            if (getZbmmApplication().isLogin()) {
                UserInfo userInfo = getZbmmApplication().getUserInfo();
                userInfo.setCustomerName(request.getCustomerName());
                userInfo.setCustomerSex(request.getCustomerSex());
                userInfo.setSchoolId(request.getSchoolId());
                userInfo.setSchoolName(request.getSchoolName());
                userInfo.setHeadPic(request.getHeadPic());
                userInfo.setManifesto(request.getManifesto());
                userInfo.setBirthday(request.getBirthday());

                userInfo.setHighestEducation(request.getHighestEducation());
                userInfo.setIsGraduate(request.getIsGraduate());
                userInfo.setGraduateYear(request.getGraduateYear());
                userInfo.setResidentCityId(request.getResidentCityId());
                userInfo.setResidentCityName(request.getResidentCityName());
                userInfo.setHometownCityName(request.getHometownCityName());
                userInfo.setHometownCityId(request.getHometownCityId());
                userInfo.setFirstJoinWork(request.getFirstJoinWork());
                userInfo.setSchoolClass(request.getSchoolClass());
                userInfo.setHeadPic(request.getHeadPic());
                userInfo.setIdcardPicFront(request.getIdcardPicFront());
                userInfo.setCertHonors(request.getCertHonors());
                userInfo.setCheckUserComplete(true);

                getZbmmApplication().saveLoginInfo(userInfo);
                Intent intent = new Intent(AddCertificateAcitivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                // Not logged in: this is the registration path, so ids and credentials go on to
                // SubscribeActivity and this screen finishes.
                Intent intent = new Intent(AddCertificateAcitivity.this, SubscribeActivity.class);
                intent.putExtra("kindFrom", "register");
                intent.putExtra("id", requestUserInfo.getUserId());
                intent.putExtra("ssid", requestUserInfo.getSsid());
                intent.putExtra("username", username);
                intent.putExtra("pwd", pwd);
                startActivityForResult(intent, REQUEST_CODE);
                finish();
            }
        }, new CommonErrorCallback(this));
        // Customer type, app and type are fixed literals; the remaining fields are copied one by
        // one from requestUserInfo.
        request.setCustomerType("1");
        request.setUserId(requestUserInfo.getUserId());
        request.setSsid(requestUserInfo.getSsid());
        request.setApp("2");
        request.setCustomerName(requestUserInfo.getCustomerName());
        request.setCustomerSex(requestUserInfo.getCustomerSex());
        request.setSchoolId(requestUserInfo.getSchoolId());
        request.setSchoolName(requestUserInfo.getSchoolName());
        request.setHeadPic(requestUserInfo.getHeadPic());
        request.setType("0");
        request.setManifesto(requestUserInfo.getManifesto());
        request.setBirthday(requestUserInfo.getBirthday());
        request.setHighestEducation(requestUserInfo.getHighestEducation());
        request.setIsGraduate(requestUserInfo.getIsGraduate());
        request.setGraduateYear(requestUserInfo.getGraduateYear());
        request.setResidentCityId(requestUserInfo.getResidentCityId());
        request.setResidentCityName(requestUserInfo.getResidentCityName());
        request.setHometownCityName(requestUserInfo.getHometownCityName());
        request.setHometownCityId(requestUserInfo.getHometownCityId());
        request.setFirstJoinWork(requestUserInfo.getFirstJoinWork());
        request.setSchoolClass(requestUserInfo.getSchoolClass());
        // The head picture and ID-card front are added only when non-null; every certificate entry
        // is appended, including http URLs already on the server.
        List<String> fileList = new ArrayList<>();
        if (requestUserInfo.getHeadPic() != null) {
            fileList.add(requestUserInfo.getHeadPic());
        }
        if (requestUserInfo.getIdcardPicFront() != null) {
            fileList.add(requestUserInfo.getIdcardPicFront());
        }
        if (mUrls.size() > 0) {
            fileList.addAll(mUrls);
        }
        // This activity is both the context and the UploadFile listener, so uploadFinish receives
        // this same request once the files are processed.
        new FileUploadRequest(this, request, this, fileList).start();
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> list) {
        ArrayList<String> urls = new ArrayList<>();
        UpdateApplyerDetailRequest updateApplyerDetailRequest = (UpdateApplyerDetailRequest) request;
        for (FileInfo fileInfo : list) {
            if (fileInfo.getFilePath().equals(requestUserInfo.getHeadPic())) {
                updateApplyerDetailRequest.setHeadPic(fileInfo.getFileUrl());
            }
            if (fileInfo.getFilePath().equals(requestUserInfo.getIdcardPicFront())) {
                updateApplyerDetailRequest.setIdcardPicFront(fileInfo.getFileUrl());
            }
            for (String url : mUrls) {
                if (fileInfo.getFilePath().equals(url)) {
                    urls.add(fileInfo.getFileUrl());
                }
            }
        }
        updateApplyerDetailRequest.setCertHonors(urls);
        // The request is queued only after the paths have been replaced, so the server receives
        // uploaded URLs rather than local paths.
        VolleyManager.addToQueue(updateApplyerDetailRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                finish();
                break;
            default:
                break;
        }
    }
}
