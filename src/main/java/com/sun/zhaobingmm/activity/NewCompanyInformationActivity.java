/*
 * Shows a company's profile form, read-only at first, and lets the user edit and resubmit it. If
 * the intent carries no registerInfoModel, onCreate fills the fields from the application's
 * UserInfo and also starts a request for the company nature, size and job options. The first tap
 * on head_button1 unlocks the fields and pickers, and the next tap runs save(). save() checks the
 * input, copies it into a RegisterBean, and passes it to submitData(). submitData() either queues
 * an UpdateRecruiterDetailRequest right away, or first uploads the local images through
 * FileUploadRequest, whose uploadFinish callback swaps file paths for uploaded URLs and then
 * queues the request.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.callback.InitCompanyParamsListener;
import com.sun.zhaobingmm.callback.UpdateRecruiterDetailListener;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.model.ImageViewInfoBean;
import com.sun.zhaobingmm.model.RegisterInfoModel;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.model.RegisterBean;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.InitCompanyParamsRequest;
import com.sun.zhaobingmm.network.request.RegisterRequest;
import com.sun.zhaobingmm.network.request.UpdateRecruiterDetailRequest;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ImageListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息
 */
public class NewCompanyInformationActivity extends BaseActivity implements View.OnClickListener, FileUploadRequest.UploadFile {
    /**
     * Built in onCreate around the three picker TextViews; onClick later asks it to show the
     * nature, size or job choices through selectData.
     */
    private InitCompanyParamsListener initCompanyParamsListener;
    private ImageView logoImage;
    private EditText nameEditText;
    private EditText addressEditText, peopleEditText, introductionEditText, urlEditText, quotationsEditText;
    private TextView cpNaturesTextView, cpSizesTextView, cpJobsTextView, cityTextView;
    /**
     * Stays null until the prefill path or a city pick sets it; save() refuses to continue while
     * it is null, and its id and name become both the location and the district.
     */
    private CityBean allCity;
    private TextView headBtn1, headBtn2;
    /**
     * Layout 1 holds the ID card front, layout 2 the scene photos and layout 3 the license photos,
     * judging by how save() and submitData() read them.
     */
    private ImageListLayout imageListLayout1, imageListLayout2, imageListLayout3;
    private RegisterInfoModel registerInfoModel;//往后传的数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_information_new);
        ((TextView) findViewById(R.id.head_title)).setText("基本信息");
        registerInfoModel = (RegisterInfoModel) getIntent().getSerializableExtra("registerInfoModel");
        nameEditText = ((EditText) findViewById(R.id.activity_company_information_edit3));
        addressEditText = ((EditText) findViewById(R.id.activity_company_information_edit6));
        peopleEditText = ((EditText) findViewById(R.id.activity_company_information_edit7));
        introductionEditText = ((EditText) findViewById(R.id.activity_company_information_edit8));
        urlEditText = ((EditText) findViewById(R.id.activity_company_information_edit9));
        quotationsEditText = ((EditText) findViewById(R.id.activity_company_information_edit10));

        logoImage = ((ImageView) findViewById(R.id.activity_company_information_imageView1));

        cpNaturesTextView = ((TextView) findViewById(R.id.activity_company_information_select4));
        cpSizesTextView = ((TextView) findViewById(R.id.activity_company_information_select5));
        cpJobsTextView = ((TextView) findViewById(R.id.activity_company_information_select11));
        cityTextView = ((TextView) findViewById(R.id.activity_company_information_select2));


        headBtn1 = (TextView) findViewById(R.id.head_button1);
        headBtn2 = (TextView) findViewById(R.id.head_button2);
        imageListLayout1 = (ImageListLayout) findViewById(R.id.activity_company_information_next_imageListLayout1);
        imageListLayout2 = (ImageListLayout) findViewById(R.id.activity_company_information_next_imageListLayout2);
        imageListLayout3 = (ImageListLayout) findViewById(R.id.activity_company_information_next_imageListLayout3);
        imageListLayout1.bindActivity(this);
        imageListLayout2.bindActivity(this);
        imageListLayout3.bindActivity(this);
        // All three image lists start non-clickable, and the edit branch of onClick turns them
        // back on.
        imageListLayout1.setClickEnble(false);
        imageListLayout2.setClickEnble(false);
        imageListLayout3.setClickEnble(false);
        // The ID card list is sized to a single image here, while the sizes of the other two are
        // set from the user's existing photos below.
        imageListLayout1.setImageNum(1);

        // Every text field and the logo start disabled; the option rows also have no click
        // listener yet, so nothing can change until head_button1 enters edit mode.
        nameEditText.setEnabled(false);
        peopleEditText.setEnabled(false);
        addressEditText.setEnabled(false);
        quotationsEditText.setEnabled(false);
        introductionEditText.setEnabled(false);
        urlEditText.setEnabled(false);
        logoImage.setEnabled(false);

        headBtn1.setOnClickListener(this);
        headBtn2.setOnClickListener(this);
        logoImage.setOnClickListener(this);
        initCompanyParamsListener = new InitCompanyParamsListener(NewCompanyInformationActivity.this, cpJobsTextView, cpNaturesTextView, cpSizesTextView);
        InitCompanyParamsRequest request = new InitCompanyParamsRequest(initCompanyParamsListener, new CommonErrorCallback(NewCompanyInformationActivity.this));
        // This lookup uses the application's customer type, while submitData always sends customer
        // type "2".
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);


        //填充数据
        if (registerInfoModel == null) {
            UserInfo data = getZbmmApplication().getUserInfo();
            Key.loadImage(data.getLogo(), logoImage, R.drawable.default_upload_img);
            // Tag key -11 keeps the existing logo URL, and save() falls back to it when no tag -10
            // is set.
            logoImage.setTag(-11, data.getLogo());
            // A null or empty photo list gives the scene layout an image count of 0 instead of
            // throwing; the license block below follows the same rule.
            if (data.getScenePhotos() != null && data.getScenePhotos().size() > 0) {
                imageListLayout2.setImageNum(data.getScenePhotos().size());
            } else {
                imageListLayout2.setImageNum(0);
            }
            if (data.getLicensePhotos() != null && data.getLicensePhotos().size() > 0) {
                imageListLayout3.setImageNum(data.getLicensePhotos().size());
            } else {
                imageListLayout3.setImageNum(0);
            }
            imageListLayout1.addUrl(data.getIdcardPicFront());
            imageListLayout2.addUrl(data.getScenePhotos());
            imageListLayout3.addUrl(data.getLicensePhotos());
            nameEditText.setText(data.getCompanyName());
            // The picker is filled only for a non-null, non-empty id. The PostJobParameterBean
            // stored as the tag is what save() reads the id back from, and #444444 shows the
            // stored value in dark text.
            if (data.getCpNatureId() != null && !"".equals(data.getCpNatureId())) {
                PostJobParameterBean bean = new PostJobParameterBean();
                bean.setId(data.getCpNatureId());
                bean.setName(data.getCpNatureName());
                cpNaturesTextView.setTag(bean);
                cpNaturesTextView.setText(bean.getName());
                cpNaturesTextView.setTextColor(Color.parseColor("#444444"));
            }
            if (data.getCpSizeId() != null && !"".equals(data.getCpSizeId())) {
                PostJobParameterBean bean = new PostJobParameterBean();
                bean.setId(data.getCpSizeId());
                bean.setName(data.getCpSizeName());
                cpSizesTextView.setTag(bean);
                cpSizesTextView.setText(bean.getName());
                cpSizesTextView.setTextColor(Color.parseColor("#444444"));
            }
            addressEditText.setText(data.getCompanyAddress());
            peopleEditText.setText(data.getContactName());
            introductionEditText.setText(data.getCompanyAbout());
            urlEditText.setText(data.getCpNet());
            quotationsEditText.setText(data.getLeaderTalk());
            if (data.getCpJobId() != null && !"".equals(data.getCpJobId())) {
                PostJobParameterBean bean = new PostJobParameterBean();
                bean.setId(data.getCpJobId());
                bean.setName(data.getCpJobName());
                cpJobsTextView.setTag(bean);
                cpJobsTextView.setText(bean.getName());
                cpJobsTextView.setTextColor(Color.parseColor("#444444"));
            }
            // In this path allCity is always created, even when the stored location id is null, so
            // the city check in save() passes.
            allCity = new CityBean();
            allCity.setId(data.getCompanyLocationId());
            allCity.setDivisionName(data.getCompanyLocationName());
            cityTextView.setTextColor(Color.parseColor("#444444"));
            cityTextView.setText(allCity.getDivisionName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code (111, matching the city picker launch) and a non-null result
        // intent are checked; the result code is not, and the extra is taken as the chosen
        // CityBean.
        if (requestCode == 111 && data != null) {
            allCity = data.getParcelableExtra("SELECTCITY");
            cityTextView.setTextColor(Color.parseColor("#444444"));
            cityTextView.setText(allCity.getDivisionName());
        }
    }


    @Override
    public void onClick(View v) {
        // The four option rows only reach this method after edit mode has set their listeners, so
        // selections happen only while editing.
        if (v.getId() == R.id.activity_company_information_option4) {//选择公司性质
            initCompanyParamsListener.selectData(Key.Company.cpNatures);

        } else if (v.getId() == R.id.activity_company_information_imageView1) {//选择公司logo
            // The picked image is requested at 800 by 800 and delivered through an
            // ImageUriCallback bound to logoImage.
            getImageGet().getImageForSystem(800, 800, new ImageUriCallback(logoImage));
        } else if (v.getId() == R.id.activity_company_information_option5) {//选择公司规模
            initCompanyParamsListener.selectData(Key.Company.cpSizes);
        } else if (v.getId() == R.id.activity_company_information_option11) {
            initCompanyParamsListener.selectData(Key.Company.cpJobs);
        } else if (v.getId() == R.id.activity_company_information_option2) {//城市选择
            startActivityForResult(new Intent(this, CityListActivity.class), 111);
        } else if (v.getId() == R.id.head_button1) {//编辑
            // head_button1 is a two-state toggle keyed on its label: once the label reads "完成"
            // (done), a tap saves instead of entering edit mode again.
            if ("完成".equals(headBtn1.getText().toString())) {
                save();
            } else {
                headBtn1.setText("完成");
                urlEditText.setEnabled(true);
                nameEditText.setEnabled(true);
                addressEditText.setEnabled(true);
                peopleEditText.setEnabled(true);
                introductionEditText.setEnabled(true);
                quotationsEditText.setEnabled(true);
                logoImage.setEnabled(true);
                findViewById(R.id.activity_company_information_option2).setOnClickListener(this);
                findViewById(R.id.activity_company_information_option4).setOnClickListener(this);
                findViewById(R.id.activity_company_information_option5).setOnClickListener(this);
                findViewById(R.id.activity_company_information_option11).setOnClickListener(this);
                imageListLayout1.setClickEnble(true);
                imageListLayout2.setClickEnble(true);
                imageListLayout3.setClickEnble(true);
                // Each list gets one add slot: the ID card list only when empty, and the scene and
                // license lists unless they already hold exactly 4 images.
                if (imageListLayout1.getCount() == 0) {
                    imageListLayout1.addImage();
                }
                if (imageListLayout2.getCount() != 4) {
                    imageListLayout2.addImage();
                }
                if (imageListLayout3.getCount() != 4) {
                    imageListLayout3.addImage();
                }
            }
        } else if (v.getId() == R.id.head_button2) {
            // head_button2 opens the password verification screen, with a title extra that marks
            // it as a password change.
            Intent intent = new Intent(this, RetrievePasswordVerificationActivity.class);
            intent.putExtra("title", "修改密码");
            startActivity(intent);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a long toast and returns without
     * building or sending anything: logo, city, name, address, contact, then the three image
     * lists. The description, website and quote fields are optional.
     */
    public void save() {
        if (logoImage.getTag(-10) == null && logoImage.getTag(-11) == null) {
            Toast.makeText(getApplicationContext(), "请选择公司logo", Toast.LENGTH_LONG).show();
            return;
        } else if (allCity == null) {
            Toast.makeText(getApplicationContext(), "请选择城市", Toast.LENGTH_LONG).show();
            return;
        } else if (nameEditText.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入企业名称", Toast.LENGTH_LONG).show();
            return;
        } else if (addressEditText.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入企业地址", Toast.LENGTH_LONG).show();
            return;
        } else if (peopleEditText.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入联系人", Toast.LENGTH_LONG).show();
            return;
        } else if (imageListLayout1.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "请选择身份证照片", Toast.LENGTH_LONG).show();
            return;
        } else if (imageListLayout2.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "请选择实地照片", Toast.LENGTH_LONG).show();
            return;
        } else if (imageListLayout3.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "营业执照", Toast.LENGTH_LONG).show();
            return;
        }
        RegisterBean data = new RegisterBean();
        // Names are taken from the TextViews' visible text, but ids come only from their tags, so
        // a picker that was never set sends its current text with no id.
        data.setCpJobName(cpJobsTextView.getText().toString());
        data.setCpNatureName(cpNaturesTextView.getText().toString());
        data.setCpSizeName(cpSizesTextView.getText().toString());
        // Company type is always "1" on this form.
        data.setCompanyType("1");
        // A tag -10 logo wins over the stored tag -11 URL; the check at the top of save() makes
        // sure at least one of them is non-null, so toString() has a value.
        data.setLogo((logoImage.getTag(-10) == null ? logoImage.getTag(-11) : logoImage.getTag(-10)).toString());
        data.setCompanyName(nameEditText.getText().toString());
        if (cpNaturesTextView.getTag() != null) {
            data.setCpNatureId(((PostJobParameterBean) cpNaturesTextView.getTag()).getId());
        }
        if (cpSizesTextView.getTag() != null) {
            data.setCpSizeId(((PostJobParameterBean) cpSizesTextView.getTag()).getId());
        }
        data.setCompanyAddress(addressEditText.getText().toString());
        data.setContactName(peopleEditText.getText().toString());
        data.setCompanyAbout(introductionEditText.getText().toString());
        data.setCpNet(urlEditText.getText().toString());
        data.setLeaderTalk(quotationsEditText.getText().toString());
        if (cpJobsTextView.getTag() != null) {
            data.setCpJobId(((PostJobParameterBean) cpJobsTextView.getTag()).getId());
        }
        data.setCompanyLocationId(allCity.getId());
        data.setCompanyLocationName(allCity.getDivisionName());
        // The district fields repeat the city's id and name, because the form has only one
        // location picker.
        data.setCompanyLocationDistrictId(allCity.getId());
        data.setCompanyLocationDistrictName(allCity.getDivisionName());

        // Credentials and invite code are copied only when a registerInfoModel extra came in; for
        // a logged-in user the username stays null.
        if (registerInfoModel != null) {
            data.setUsername(registerInfoModel.getPhone());
            data.setPassword(registerInfoModel.getPwd());
            data.setInviteCode(registerInfoModel.getInvitationCode());
        }
        submitData(data);
    }


    /**
     * 开始提交
     *
     * @param registerBean
     */
    private void submitData(RegisterBean registerBean) {
        // Work is done only when the bean has no username, which covers the logged-in edit path. A
        // bean carrying a username from registerInfoModel leaves this method with nothing queued.
        if (registerBean.getUsername() == null) {
            Utils.showProgressDialog(this);
            // The listener is created without its request and then linked to it through
            // setRecruiterDetailRequest, so the request must be built between these two calls.
            UpdateRecruiterDetailListener listener = new UpdateRecruiterDetailListener(NewCompanyInformationActivity.this, null, null);
            UpdateRecruiterDetailRequest registerRequest = new UpdateRecruiterDetailRequest(listener, new CommonErrorCallback(NewCompanyInformationActivity.this));
            listener.setRecruiterDetailRequest(registerRequest);
            registerRequest.setCustomerType("2");
            // The user id and ssid come from the application's current UserInfo.
            registerRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
            registerRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
            registerRequest.setCompanyType(registerBean.getCompanyType());
            registerRequest.setCompanyName(registerBean.getCompanyName());
            registerRequest.setCpNatureId(registerBean.getCpNatureId());
            registerRequest.setCpSizeId(registerBean.getCpSizeId());
            registerRequest.setCpJobId(registerBean.getCpJobId());
            registerRequest.setCompanyAddress(registerBean.getCompanyAddress());
            registerRequest.setContactName(registerBean.getContactName());
            registerRequest.setCompanyAbout(registerBean.getCompanyAbout());
            registerRequest.setCpNet(registerBean.getCpNet());
            registerRequest.setLeaderTalk(registerBean.getLeaderTalk());
            registerRequest.setCompanyLocationId(registerBean.getCompanyLocationId());
            registerRequest.setCompanyLocationName(registerBean.getCompanyLocationName());
            registerRequest.setCompanyLocationDistrictId(registerBean.getCompanyLocationDistrictId());
            registerRequest.setCompanyLocationDistrictName(registerBean.getCompanyLocationDistrictName());
            registerRequest.setLogo(registerBean.getLogo());
            registerRequest.setCpSizeName(registerBean.getCpSizeName());
            registerRequest.setCpNatureName(registerBean.getCpNatureName());
            registerRequest.setCpJobName(registerBean.getCpJobName());
            // Collects local paths that need uploading before the request can be sent; entries
            // left out are treated as already uploaded URLs.
            List<String> imageUrl = new ArrayList<String>();
            // The logo is queued for upload only when Utils.isFile accepts its value; an existing
            // remote URL goes through unchanged.
            if (Utils.isFile(registerBean.getLogo())) {
                imageUrl.add(registerBean.getLogo());
            }
            List<ImageViewInfoBean> list = imageListLayout1.getListInfo();
            // Only the first ID card entry is used. Its path is stored on the request either way,
            // and uploadFinish later swaps it for the uploaded URL if it was a local file.
            if (!list.get(0).isUrl()) {
                imageUrl.add(list.get(0).getPath());
            }
            registerRequest.setIdcardPicFront(list.get(0).getPath());


            // Whatever getFileUriList returns for the scene and license lists is added to the
            // upload set.
            imageUrl.addAll(imageListLayout2.getFileUriList());
            imageUrl.addAll(imageListLayout3.getFileUriList());
            list = imageListLayout2.getListInfo();
            // New scene photos take every entry's path, URLs and local files alike, in display
            // order, so uploadFinish can later replace local paths in place.
            registerRequest.setNewScenePhotos(new ArrayList<String>());
            for (ImageViewInfoBean imageViewInfoBean : list) {
                registerRequest.getNewScenePhotos().add(imageViewInfoBean.getPath());
            }
            // The delete list is first set to the scene photos the user had before editing.
            registerRequest.setDelScenePhotos(getZbmmApplication().getUserInfo().getScenePhotos());
            list = imageListLayout3.getListInfo();
            registerRequest.setLicensePhotos(new ArrayList<String>());
            for (ImageViewInfoBean imageViewInfoBean : list) {
                registerRequest.getLicensePhotos().add(imageViewInfoBean.getPath());
            }
            // With nothing to upload, the request goes out at once, skipping the upload step.
            if (imageUrl.size() == 0) {
                VolleyManager.addToQueue(registerRequest);
            } else {//上传文件
                // The activity is passed in as the UploadFile callback, so the request is queued
                // only from uploadFinish once the uploads are done.
                FileUploadRequest fileUploadRequest = new FileUploadRequest(NewCompanyInformationActivity.this, registerRequest, this, imageUrl);
                fileUploadRequest.start();
            }
        }
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfos) {
        //数据回填
        if (request instanceof RegisterRequest) {
            RegisterRequest registerRequest = (RegisterRequest) request;
            for (FileInfo fileInfo : fileInfos) {
                // Logo and ID card are single values compared by exact string equality, so a path
                // that appears in neither and in no list is ignored.
                if (fileInfo.getFilePath().equals(registerRequest.getLogo())) {
                    registerRequest.setLogo(fileInfo.getFileUrl());
                } else if (fileInfo.getFilePath().equals(registerRequest.getIdcardPicFront())) {
                    registerRequest.setIdcardPicFront(fileInfo.getFileUrl());
                } else {
                    // Removing at index and inserting at the same index keeps the list order. For
                    // example, a scene list [urlA, /sdcard/b.jpg] with a FileInfo for
                    // /sdcard/b.jpg gives index 1 and becomes [urlA, urlB].
                    int index = registerRequest.getScenePhotos().indexOf(fileInfo.getFilePath());
                    if (index > -1) {
                        registerRequest.getScenePhotos().remove(index);
                        registerRequest.getScenePhotos().add(index, fileInfo.getFileUrl());
                    } else {
                        // The license list is searched only when the path is not in the scene
                        // list; indexOf finds just the first copy, so a path listed twice has only
                        // its first copy replaced by one FileInfo.
                        index = registerRequest.getLicensePhotos().indexOf(fileInfo.getFilePath());
                        if (index > -1) {
                            registerRequest.getLicensePhotos().remove(index);
                            registerRequest.getLicensePhotos().add(index, fileInfo.getFileUrl());
                        }
                    }
                }
            }
        } else {

            UpdateRecruiterDetailRequest registerRequest = (UpdateRecruiterDetailRequest) request;
            for (FileInfo fileInfo : fileInfos) {
                if (fileInfo.getFilePath().equals(registerRequest.getLogo())) {
                    registerRequest.setLogo(fileInfo.getFileUrl());
                } else if (fileInfo.getFilePath().equals(registerRequest.getIdcardPicFront())) {
                    registerRequest.setIdcardPicFront(fileInfo.getFileUrl());
                } else {
                    // This branch works like the RegisterRequest one above, but it rewrites
                    // newScenePhotos, the list submitData filled from the scene layout.
                    int index = registerRequest.getNewScenePhotos().indexOf(fileInfo.getFilePath());
                    if (index > -1) {
                        registerRequest.getNewScenePhotos().remove(index);
                        registerRequest.getNewScenePhotos().add(index, fileInfo.getFileUrl());
                    } else {
                        index = registerRequest.getLicensePhotos().indexOf(fileInfo.getFilePath());
                        if (index > -1) {
                            registerRequest.getLicensePhotos().remove(index);
                            registerRequest.getLicensePhotos().add(index, fileInfo.getFileUrl());
                        }
                    }
                }
            }
        }

        // The request is queued after the rewrite loop whichever branch ran, so every matched
        // local path has already been swapped for its URL.
        VolleyManager.addToQueue(request);
    }

}
