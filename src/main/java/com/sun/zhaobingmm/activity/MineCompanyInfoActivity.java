/*
 * Lets a recruiter edit a company profile. The form is prefilled from the application's cached
 * user info, a city is picked through CityListActivity, and images are chosen through the image
 * picker. Saving builds an UpdateRecruiterDetailRequest. If any local image must be uploaded, the
 * request goes to a FileUploadRequest, whose uploadFinish callback adds the uploaded urls and
 * queues it; otherwise it is queued directly. On success the cache is updated and saved, and the
 * screen closes, with the id card image's local uri and uploaded url carried between steps in view
 * tags.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.request.UpdateRecruiterDetailRequest;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ImageListLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCompanyInfoActivity extends BaseActivity implements View.OnClickListener, FileUploadRequest.UploadFile {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int CITY_SELECT = 0x374;
    private EditText companyName;
    private TextView city;
    private EditText address;
    private EditText contact;
    private EditText briefIntroduction;
    private ImageView idcardPicFront;
    private RelativeLayout idCard;
    private ImageListLayout imageListLayout;
    /**
     * cityId and cityName start from the cached profile and are replaced by a city selection; both
     * are sent on save but written back to the cache only when non-empty.
     */
    private String cityId;
    private String cityName;
    /**
     * Stays null until uploadFinish runs, so a save without uploads leaves the cached scene photos
     * untouched.
     */
    private List<String> upUrlList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_company_info);

        companyName = (EditText) findViewById(R.id.companyName);
        city = (TextView) findViewById(R.id.city);
        address = (EditText) findViewById(R.id.address);
        contact = (EditText) findViewById(R.id.contact);
        briefIntroduction = (EditText) findViewById(R.id.brief_introduction);
        idcardPicFront = (ImageView) findViewById(R.id.idcardPicFront);
        idCard = (RelativeLayout) findViewById(R.id.ID_card);

        imageListLayout = (ImageListLayout) findViewById(R.id.activity_mine_company_info_imageListLayout);
        imageListLayout.bindActivity(this);
        city.setOnClickListener(this);
        idcardPicFront.setOnClickListener(this);

        displayScene();

        companyName.setText(getZbmmApplication().getUserInfo().getCompanyName());
        city.setText(getZbmmApplication().getUserInfo().getCompanyLocationName());
        address.setText(getZbmmApplication().getUserInfo().getCompanyAddress());
        contact.setText(getZbmmApplication().getUserInfo().getContactName());
        briefIntroduction.setText(getZbmmApplication().getUserInfo().getCompanyAbout());

        cityId = getZbmmApplication().getUserInfo().getCompanyLocationId();
        cityName = getZbmmApplication().getUserInfo().getCompanyLocationName();

        // tag -11 holds the uploaded image url, tag -10 the local image uri
        if (getZbmmApplication().getUserInfo().getIdcardPicFront() != null && !"".equals(getZbmmApplication().getUserInfo().getIdcardPicFront())) {
            // The -11 tag is seeded here so an unchanged id card image keeps its cached url when
            // saveToDB runs.
            Key.loadImage(getZbmmApplication().getUserInfo().getIdcardPicFront(), idcardPicFront, R.drawable.default_upload_img);
            idcardPicFront.setTag(-11, getZbmmApplication().getUserInfo().getIdcardPicFront());
        }

        // For enterprise status "2", name and contact lose focusability and the id card section is
        // hidden, but their current values are still sent on save.
        if ("2".equals(getZbmmApplication().getUserInfo().getEnterpriseStatus())) {
            companyName.setFocusable(false);
            contact.setFocusable(false);
            idCard.setVisibility(View.GONE);
        }
    }

    private void displayScene() {
        if (getZbmmApplication().getUserInfo().getScenePhotos() != null && getZbmmApplication().getUserInfo().getScenePhotos().size() != 0) {
            imageListLayout.addUrl(getZbmmApplication().getUserInfo().getScenePhotos());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code are ignored, so the previously chosen city stays.
        if (resultCode == 20001) {
            switch (requestCode) {
                case CITY_SELECT:
                    // Assumes the city list always returns a "SELECTCITY" extra with 20001; a
                    // missing extra would throw on the next line.
                    CityBean cityBean = data.getParcelableExtra("SELECTCITY");
                    city.setText(cityBean.getDivisionName());
                    cityId = cityBean.getId();
                    cityName = cityBean.getDivisionName();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void rightTextClick() {
        // Nothing is sent when validation fails; check has already shown a toast.
        if (check()) {
            doSave();
        }
    }

    private void doSave() {
        UpdateRecruiterDetailRequest request = new UpdateRecruiterDetailRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
                // Closes the progress dialog opened at the end of doSave; failures go to
                // CommonErrorCallback instead.
                Utils.closeDialog();
                Utils.makeToastAndShow(getApplicationContext(), "保存成功");
                // saveToDB reads the form views, so it must run before finish.
                saveToDB();
                finish();
            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCompanyAbout(briefIntroduction.getText().toString());
        request.setCompanyAddress(address.getText().toString());
        request.setCompanyLocationId(cityId);
        request.setCompanyLocationName(cityName);
        request.setCompanyName(companyName.getText().toString());
        request.setContactName(contact.getText().toString());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());


        // The id card's local uri is appended to the new scene image uris so one upload covers all
        // new files.
        List<String> urlList = imageListLayout.getFileUriList();
        if (idcardPicFront.getTag(-10) != null) {
            urlList.add((String) idcardPicFront.getTag(-10));
        }

        // For example, two new scene pictures plus a new id card give a size of 3 and take the
        // upload path, with sending deferred to uploadFinish; a size of 0 queues the request at
        // once without any image fields.
        if (urlList.size() != 0) {
            FileUploadRequest fileUploadRequest = new FileUploadRequest(this, request, this, urlList);
            fileUploadRequest.start();
        } else {
            VolleyManager.addToQueue(request);
        }

        // Shown after dispatch and closed by the success listener.
        Utils.showProgressDialog(this);

    }

    private void saveToDB() {
        getZbmmApplication().getUserInfo().setCompanyAbout(briefIntroduction.getText().toString());
        getZbmmApplication().getUserInfo().setCompanyAddress(address.getText().toString());
        // Empty city values never overwrite the cached ones.
        if (StringUtils.isNotEmpty(cityId)) {
            getZbmmApplication().getUserInfo().setCompanyLocationId(cityId);
        }
        if (StringUtils.isNotEmpty(cityName)) {
            getZbmmApplication().getUserInfo().setCompanyLocationName(cityName);
        }
        getZbmmApplication().getUserInfo().setCompanyName(companyName.getText().toString());
        getZbmmApplication().getUserInfo().setContactName(contact.getText().toString());

        // Tag -11 holds either the url loaded in onCreate or the one set in uploadFinish.
        if (idcardPicFront.getTag(-11) != null) {
            getZbmmApplication().getUserInfo().setIdcardPicFront(idcardPicFront.getTag(-11).toString());
        }

        // Null or empty means no scene photos came from an upload, so the cached list is kept.
        if(upUrlList != null && upUrlList.size() > 0){
            getZbmmApplication().getUserInfo().setScenePhotos(upUrlList);
        }

        getZbmmApplication().saveLoginInfo(getZbmmApplication().getUserInfo());
    }

    private boolean check() {
        // Fields are checked in form order, and the first empty one shows its toast and stops the
        // save. The city check uses the displayed text, not cityId.
        if (StringUtils.isEmpty(companyName.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入企业名称");
            return false;
        }

        if (StringUtils.isEmpty(city.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请选择城市");
            return false;
        }

        if (StringUtils.isEmpty(address.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入详细地址");
            return false;
        }

        if (StringUtils.isEmpty(contact.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入联系人");
            return false;
        }

        if (StringUtils.isEmpty(briefIntroduction.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入企业简介");
            return false;
        }

        return true;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.city) {
            Intent intent = new Intent();
            intent.setClass(this, CityListActivity.class);
            startActivityForResult(intent, CITY_SELECT);
        } else if (v.getId() == R.id.idcardPicFront) {
            // The tapped view is handed to ImageUriCallback, along with fixed size and ratio
            // arguments for the picker.
            getImageGet().getImageForSystem(260, 260, 1.0F, 1.0F, new ImageUriCallback((ImageView) v));
        }
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfoList) {
        // Remains null unless an uploaded file's path matches the id card's local uri in tag -10.
        String imageId = null;
        upUrlList = new ArrayList<>();

        // Starts from the remote urls the layout already shows, so the result is the kept photos
        // plus the newly uploaded ones.
        upUrlList.addAll(imageListLayout.getUrlList());

        for (FileInfo fileInfo : fileInfoList) {
            // Files are matched by local path, and every non-matching file counts as a scene
            // photo. For example, with uploads A (scene) and B (tag -10 equals B), imageId becomes
            // B's url and upUrlList becomes the existing urls plus A's url.
            if (fileInfo.getFilePath().equals(idcardPicFront.getTag(-10))) {
                imageId = fileInfo.getFileUrl();
                // Updating tag -11 lets saveToDB cache the newly uploaded url.
                idcardPicFront.setTag(-11, imageId);
            } else {
                upUrlList.add(fileInfo.getFileUrl());
            }
        }

        // The cast holds because doSave handed an UpdateRecruiterDetailRequest to
        // FileUploadRequest.
        UpdateRecruiterDetailRequest updateRecruiterDetailRequest = (UpdateRecruiterDetailRequest) request;
        if (imageId != null) {
            updateRecruiterDetailRequest.setIdcardPicFront(imageId);
        }

        // The full list is sent as new scene photos, with the cached list sent as photos to
        // delete; neither field is set on the direct path.
        if (upUrlList.size() != 0) {
            updateRecruiterDetailRequest.setNewScenePhotos(upUrlList);
            updateRecruiterDetailRequest.setDelScenePhotos(getZbmmApplication().getUserInfo().getScenePhotos());
        }

        // On the upload path the request is queued only here, after which the success listener
        // behaves as on the direct path.
        VolleyManager.addToQueue(request);
    }
}
