/*
 * Collects the three photo groups of a recruiter's company profile (one ID card front picture,
 * site photos and licence photos) and submits them together with the company fields carried in the
 * intent's RegisterBean. onCreate fills the layouts from the logged-in user when the bean has no
 * username, and offers a skip action that logs in with the bean's credentials. onClick validates
 * the groups and builds an UpdateRecruiterDetailRequest. It then either queues the request at once
 * or passes it, with the local files, to FileUploadRequest. That upload's callback, uploadFinish,
 * swaps each local path for its uploaded URL before queuing the request.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.LoginCallback;
import com.sun.zhaobingmm.callback.UpdateRecruiterDetailListener;
import com.sun.zhaobingmm.model.ImageViewInfoBean;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.RegisterBean;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.LoginRequest;
import com.sun.zhaobingmm.network.request.RegisterRequest;
import com.sun.zhaobingmm.network.request.UpdateRecruiterDetailRequest;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ImageListLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyInformationNextActivity extends BaseActivity implements View.OnClickListener, FileUploadRequest.UploadFile {
    public static final String TAG = "CompanyInformationNextActivity";

    /**
     * Carries the company fields and credentials from the previous step. onCreate and onClick both
     * dereference it, so the starting intent must supply a non-null "data" extra.
     */
    private RegisterBean registerBean;

    private ImageListLayout imageListLayout1;
    private ImageListLayout imageListLayout2;
    private ImageListLayout imageListLayout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_information_next);

        ((TextView) findViewById(R.id.head_title)).setText("企业资料");

        registerBean = getIntent().getParcelableExtra("data");

        // Only a user who is not yet logged in gets the skip action, which logs in with the
        // credentials just entered instead of submitting the photos.
        if (!getZbmmApplication().isLogin()) {
            TextView tvRightSub = findViewById(R.id.tv_right_sub);
            tvRightSub.setVisibility(View.VISIBLE);
            tvRightSub.setText("跳过");
            tvRightSub.setOnClickListener(v -> {
                // The login uses the bean's username as the cellphone, so it depends on the bean
                // carrying both username and password.
                LoginRequest loginRequest = new LoginRequest(new LoginCallback(registerBean.getUsername(), registerBean.getPassword(), CompanyInformationNextActivity.this,
                        true), new CommonErrorCallback(this));
                loginRequest.setCellphone(registerBean.getUsername());
                loginRequest.setPassword(registerBean.getPassword());
                loginRequest.setCustomerType("1");
                loginRequest.setType("1");
                VolleyManager.addToQueue(loginRequest);
            });
        }

        ((TextView) findViewById(R.id.head_right)).setText(registerBean.getName() == null ? "完成" : "注册");
        // The header's right button is the submit action. Its label depends only on whether the
        // bean carries a name, while onClick builds the same request either way.
        findViewById(R.id.head_right).setOnClickListener(this);

        imageListLayout1 = (ImageListLayout) findViewById(R.id.activity_company_information_next_imageListLayout1);
        imageListLayout2 = (ImageListLayout) findViewById(R.id.activity_company_information_next_imageListLayout2);
        imageListLayout3 = (ImageListLayout) findViewById(R.id.activity_company_information_next_imageListLayout3);
        imageListLayout1.bindActivity(this);
        imageListLayout2.bindActivity(this);
        imageListLayout3.bindActivity(this);
        // The ID card group is limited to one picture, which is why onClick reads only element 0
        // of its list.
        imageListLayout1.setImageNum(1);

        // A bean without a username means an existing profile is being edited, so the layouts
        // start with the user's stored picture addresses instead of local files.
        if (registerBean.getUsername() == null) {
            // 修改资料
            UserInfo ui = getZbmmApplication().getUserInfo();
            imageListLayout1.addUrl(ui.getIdcardPicFront());
            imageListLayout2.addUrl(ui.getScenePhotos());
            imageListLayout3.addUrl(ui.getLicensePhotos());
        }
    }

    @Override
    public void onClick(View v) {
        // The checks run in the order ID card, site, licence, and only the first empty group is
        // reported. Nothing is sent until all three groups hold at least one picture.
        if (imageListLayout1.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "请选择身份证照片", Toast.LENGTH_LONG).show();
        } else if (imageListLayout2.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "请选择实地照片", Toast.LENGTH_LONG).show();
        } else if (imageListLayout3.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "营业执照", Toast.LENGTH_LONG).show();
        } else {
            // The listener is handed the request it answers before anything is queued, and it
            // receives the bean's password and username.
            UpdateRecruiterDetailListener updateRecruiterDetailListener = new UpdateRecruiterDetailListener(this, registerBean.getPassword(), registerBean.getUsername());
            UpdateRecruiterDetailRequest updateRecruiterDetailRequest = new UpdateRecruiterDetailRequest(updateRecruiterDetailListener, new CommonErrorCallback(this));
            updateRecruiterDetailListener.setRecruiterDetailRequest(updateRecruiterDetailRequest);
            updateRecruiterDetailRequest.setCustomerType("2");
            updateRecruiterDetailRequest.setUserId(registerBean.getUserId());
            updateRecruiterDetailRequest.setSsid(registerBean.getSsid());

            updateRecruiterDetailRequest.setCompanyType(registerBean.getCompanyType());
            updateRecruiterDetailRequest.setCompanyName(registerBean.getCompanyName());
            updateRecruiterDetailRequest.setCpNatureId(registerBean.getCpNatureId());
            updateRecruiterDetailRequest.setCpSizeId(registerBean.getCpSizeId());
            updateRecruiterDetailRequest.setCpJobId(registerBean.getCpJobId());
            updateRecruiterDetailRequest.setCompanyAddress(registerBean.getCompanyAddress());
            updateRecruiterDetailRequest.setContactName(registerBean.getContactName());
            updateRecruiterDetailRequest.setCompanyAbout(registerBean.getCompanyAbout());

            updateRecruiterDetailRequest.setCpNet(registerBean.getCpNet());
            updateRecruiterDetailRequest.setLeaderTalk(registerBean.getLeaderTalk());

            updateRecruiterDetailRequest.setCompanyLocationId(registerBean.getCompanyLocationId());
            updateRecruiterDetailRequest.setCompanyLocationName(registerBean.getCompanyLocationName());
            updateRecruiterDetailRequest.setCompanyLocationDistrictId(registerBean.getCompanyLocationDistrictId());
            updateRecruiterDetailRequest.setCompanyLocationDistrictName(registerBean.getCompanyLocationDistrictName());
            updateRecruiterDetailRequest.setLogo(registerBean.getLogo());
            // sources gathers only the local files that must be uploaded first. The request fields
            // keep their local paths until uploadFinish replaces them with URLs.
            List<String> sources = new ArrayList<>();
            if (Utils.isFile(registerBean.getLogo())) {
                sources.add(registerBean.getLogo());
            }

            List<ImageViewInfoBean> idcardPic = imageListLayout1.getListInfo();
            // The ID card path is always stored on the request, but it joins the upload list only
            // when it is not already a URL.
            if (!idcardPic.get(0).isUrl()) {
                sources.add(idcardPic.get(0).getPath());
            }
            updateRecruiterDetailRequest.setIdcardPicFront(idcardPic.get(0).getPath());

            sources.addAll(imageListLayout2.getFileUriList());
            sources.addAll(imageListLayout3.getFileUriList());


            List<ImageViewInfoBean> scenePhotos = imageListLayout2.getListInfo();
            // A fresh list is set before filling because the loop adds through the getter. Each
            // photo keeps its position, so URLs and local paths can be mixed, for example [url A,
            // /x.jpg].
            updateRecruiterDetailRequest.setNewScenePhotos(new ArrayList<String>());
            for (ImageViewInfoBean photo :
                    scenePhotos) {
                updateRecruiterDetailRequest.getNewScenePhotos().add(photo.getPath());
            }
            // 需要删除的实地照片
            updateRecruiterDetailRequest.setDelScenePhotos(getZbmmApplication().isLogin() ? getZbmmApplication().getUserInfo().getScenePhotos() : null);

            List<ImageViewInfoBean> licensePhotos = imageListLayout3.getListInfo();
            updateRecruiterDetailRequest.setLicensePhotos(new ArrayList<String>());
            for (ImageViewInfoBean photo : licensePhotos) {
                updateRecruiterDetailRequest.getLicensePhotos().add(photo.getPath());
            }
            // With nothing to upload, the request goes out at once.
            if (sources.size() == 0) {
                VolleyManager.addToQueue(updateRecruiterDetailRequest);
            } else {
                // This activity is passed as the upload callback, so sending continues in
                // uploadFinish rather than here.
                new FileUploadRequest(CompanyInformationNextActivity.this, updateRecruiterDetailRequest, CompanyInformationNextActivity.this, sources).start();
            }
        }
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> list) {
        // Both request types get the same substitution. Each uploaded file's local path is matched
        // against the logo, then the ID card, then the site list, then the licence list, and the
        // first match wins. A path equal to both logo and ID card therefore replaces only the
        // logo.
        if (request instanceof RegisterRequest) {
            // 注册，将本地文件路径替换为上传后的访问路径
            RegisterRequest registerRequest = (RegisterRequest) request;
            for (FileInfo file :
                    list) {
                if (file.getFilePath().equals(registerRequest.getLogo())) {
                    registerRequest.setLogo(file.getFileUrl());
                } else if (file.getFilePath().equals(registerRequest.getIdcardPicFront())) {
                    registerRequest.setIdcardPicFront(file.getFileUrl());
                } else {
                    // Removing and then inserting at the same index keeps the order. With [url A,
                    // /x.jpg] and /x.jpg uploaded to url B, index is 1 and the list becomes [url
                    // A, url B].
                    int index = registerRequest.getScenePhotos().indexOf(file.getFilePath());
                    if (index > -1) {
                        registerRequest.getScenePhotos().remove(index);
                        registerRequest.getScenePhotos().add(index, file.getFileUrl());
                    } else {
                        index = registerRequest.getLicensePhotos().indexOf(file.getFilePath());
                        if (index > -1) {
                            registerRequest.getLicensePhotos().remove(index);
                            registerRequest.getLicensePhotos().add(index, file.getFileUrl());
                        }
                    }
                }
            }
        } else {
            // 修改资料
            UpdateRecruiterDetailRequest updateRecruiterDetailRequest = (UpdateRecruiterDetailRequest) request;
            // Any request that is not a RegisterRequest is cast to UpdateRecruiterDetailRequest,
            // so only these two request types may reach this callback.
            for (FileInfo file :
                    list) {
                if (file.getFilePath().equals(updateRecruiterDetailRequest.getLogo())) {
                    updateRecruiterDetailRequest.setLogo(file.getFileUrl());
                } else if (file.getFilePath().equals(updateRecruiterDetailRequest.getIdcardPicFront())) {
                    updateRecruiterDetailRequest.setIdcardPicFront(file.getFileUrl());
                } else {
                    int index = updateRecruiterDetailRequest.getNewScenePhotos().indexOf(file.getFilePath());
                    if (index > -1) {
                        updateRecruiterDetailRequest.getNewScenePhotos().remove(index);
                        updateRecruiterDetailRequest.getNewScenePhotos().add(index, file.getFileUrl());
                    } else {
                        index = updateRecruiterDetailRequest.getLicensePhotos().indexOf(file.getFilePath());
                        if (index > -1) {
                            updateRecruiterDetailRequest.getLicensePhotos().remove(index);
                            updateRecruiterDetailRequest.getLicensePhotos().add(index, file.getFileUrl());
                        }
                    }
                }
            }
        }
        // The request is queued only after all substitutions, so every uploaded file goes out as
        // its URL. A path with no matching FileInfo stays local.
        VolleyManager.addToQueue(request);
    }
}
