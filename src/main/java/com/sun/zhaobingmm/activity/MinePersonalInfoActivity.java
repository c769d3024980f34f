/*
 * Shows the signed-in user's stored profile and lets them change it, then writes the changes back
 * to the same user record. onCreate fills every view from the application's user info and, when
 * the certification status is "2", greys out or hides the identity and school controls. Clicks
 * open wheel pickers, a date dialog or image pickers; their callbacks write the choice into both a
 * view and a backing field such as genderId, inSchoolYear, schoolLocationCity or
 * currentUniversities. saveToDb then copies those fields and the edited texts into the user info
 * and saves it. Picking a school location is two steps: a province, then a city, both through
 * onSelected.
 */
package com.sun.zhaobingmm.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.callback.UploadHeadCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.db.UniversityBean;
import com.sun.zhaobingmm.model.RegisterInfoModel;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.request.UpdateApplyerDetailRequest;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.WheelItem;
import com.sun.zhaobingmm.view.WheelViewHelper;
import com.sun.zhaobingmm.view.WheelViewWithItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the listener for the province and city wheels, handles every click in the screen, and
 * receives the result of a file upload.
 */
public class MinePersonalInfoActivity extends BaseActivity implements WheelViewWithItem.OnWheelViewListener<CityBean>, View.OnClickListener, FileUploadRequest.UploadFile {
    //头像
    private ImageView avatar;
    //姓名
    private TextView name;
    //手机号码
    private EditText phoneNumber;
    //性别
    private TextView gender;
    //开始年份
    private TextView startYear;
    //入学年份
    private String inSchoolYear;
    //现在学校
    private TextView currentSchool;
    //当前学校位置
    private TextView schoolLocation;
    //学校位置的Id 和名字
    private CityBean schoolLocationCity;
    //学号
    private EditText studentID;
    //求职宣言
    private EditText jobDeclaration;
    /**
     * Province rows (division type "1"), loaded once in onCreate and shown by the school location
     * picker.
     */
    private List<CityBean> provinces = new ArrayList<>();
    /**
     * Universities for the current school location; loaded from the saved location id in onCreate
     * and reloaded when a city is picked.
     */
    private List<UniversityBean> items;
    //入学的学校
    private UniversityBean currentUniversities;
    //图片路径参数
    private String picIdPath;
    //添加图片
    private ImageView tackPhoto;
    //性别id
    private String genderId;
    /**
     * Strip of certificate and honour thumbnails; fillHorizontalImg rebuilds it and a tap on it
     * opens the full photo list.
     */
    private LinearLayout horizontalImgs;
    /**
     * Used only to read the screen width when sizing the thumbnails.
     */
    private WindowManager mWm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_personal_info);
        mWm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        avatar = (ImageView) findViewById(R.id.avatar);
        name = (TextView) findViewById(R.id.name);
        phoneNumber = (EditText) findViewById(R.id.phone_number);
        gender = (TextView) findViewById(R.id.gender);
        startYear = (TextView) findViewById(R.id.start_year);
        currentSchool = (TextView) findViewById(R.id.current_school);
        schoolLocation = (TextView) findViewById(R.id.current_school_location);
        studentID = (EditText) findViewById(R.id.student_ID);
        jobDeclaration = (EditText) findViewById(R.id.job_declaration);
        tackPhoto = (ImageView) findViewById(R.id.tack_photo);
        ImageView gender_right_arrow = (ImageView) findViewById(R.id.gender_right_arrow);
        ///////////////////////////////隐藏按钮
        RelativeLayout document_declaration_rl = (RelativeLayout) findViewById(R.id.document_declaration_rl);
        ImageView current_school_arrow = (ImageView) findViewById(R.id.current_school_arrow);
        ImageView current_school_location_arrow = (ImageView) findViewById(R.id.current_school_location_arrow);
        ImageView student_idCard_arrow = (ImageView) findViewById(R.id.student_ID_arrow);
        RelativeLayout current_school_rl = (RelativeLayout) findViewById(R.id.current_school_rl);
        RelativeLayout location_rl = (RelativeLayout) findViewById(R.id.location_rl);

        ImageView idcardImg = (ImageView) findViewById(R.id.idcard_img);
        horizontalImgs = (LinearLayout) findViewById(R.id.horizontal_imgs);
        horizontalImgs.setOnClickListener(this);
        //修改密码
        findViewById(R.id.modify_pwd).setOnClickListener(this);
        name.setEnabled(false);
        phoneNumber.setEnabled(false);
        // Starts from the saved year so saveToDb writes back the same value when the date picker
        // is never used.
        inSchoolYear = getZbmmApplication().getUserInfo().getSchoolYear();
        //头像
        Key.loadImage(getZbmmApplication().getUserInfo().getHeadPic(), avatar, R.drawable.default_avatar);
        //姓名
        name.setText("姓名： " + getZbmmApplication().getUserInfo().getCustomerName());
        //学生证照片
        Key.loadImage(getZbmmApplication().getUserInfo().getIdcardPicFront(), idcardImg, R.drawable.default_avatar);
        //手机号码
        phoneNumber.setText(getZbmmApplication().getUserInfo().getPhone());
        //入学年限
        startYear.setText(getZbmmApplication().getUserInfo().getSchoolYear());
        getZbmmApplication().getUserInfo();
        //入学学校名称
        currentSchool.setText(getZbmmApplication().getUserInfo().getSchoolName());
        //学号
        studentID.setText(getZbmmApplication().getUserInfo().getStudentNumber());
        Key.loadImage(getZbmmApplication().getUserInfo().getIdcardPicFront(), tackPhoto, R.drawable.default_avatar);
        //入学学校所在位置
        items = DBOperator.getInstance().queryByUniversityPlace(getZbmmApplication().getUserInfo().getSchoolLocationId());
        //性别
        getZbmmApplication().getUserInfo();
        // Sex code "1" shows 男, "2" shows 女, and any other value, null included, shows 未知.
        if ("1".equals(getZbmmApplication().getUserInfo().getCustomerSex())) {
            gender.setText("男");
        } else if ("2".equals(getZbmmApplication().getUserInfo().getCustomerSex())) {
            gender.setText("女");
        } else {
            gender.setText("未知");
        }
        //入学学校位置
        schoolLocation.setText(getZbmmApplication().getUserInfo().getSchoolLocationName());
        //求职宣言
        jobDeclaration.setText(getZbmmApplication().getUserInfo().getManifesto());
        // Certification status "2" locks the identity and school fields: greyed text, hidden
        // arrows, rows no longer clickable and the document section removed.
        if ("2".equals(getZbmmApplication().getUserInfo().getCertificationStatus())) {
            name.setFocusable(false);
            phoneNumber.setFocusable(false);
            gender.setTextColor(Color.GRAY);
            gender_right_arrow.setClickable(false);
            startYear.setClickable(false);
            startYear.setFocusable(false);
            schoolLocation.setTextColor(Color.GRAY);
            current_school_location_arrow.setVisibility(View.INVISIBLE);
            current_school_rl.setClickable(false);
            currentSchool.setTextColor(Color.GRAY);
            current_school_arrow.setVisibility(View.INVISIBLE);
            location_rl.setClickable(false);
            studentID.setFocusable(false);
            student_idCard_arrow.setVisibility(View.INVISIBLE);
            document_declaration_rl.setVisibility(View.GONE);
        }

        // Top level of the location picker; onSelected looks up the cities under whichever of
        // these is chosen.
        provinces = DBOperator.getInstance().queryCityByType("1");
        // Thumbnails are built after mWm is set, since fillHorizontalImg needs it for the screen
        // width.
        fillHorizontalImg(getZbmmApplication().getUserInfo().getCertHonors());

    }

    @Override
    public void rightTextClick() {
        // Hands the stored phone and password to PersonalInformationActivity, with this activity's
        // class name under "activity_name" so the target can tell which screen opened it.
        RegisterInfoModel infoModel = new RegisterInfoModel();
        infoModel.setPhone(getZbmmApplication().getUserInfo().getPhone());
        infoModel.setPwd(getZbmmApplication().getUserInfo().getEasemobPassword());
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        intent.putExtra("activity_name", this.getLocalClassName());
        intent.putExtra("registerInfoModel", infoModel);
        startActivity(intent);
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one toast for it; returns
     * true only when name, a valid phone number, start year, location, school and job declaration
     * are all filled.
     */
    private boolean check() {
        if (StringUtils.isEmpty(name.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请填写姓名");
            return false;
        }
        if (StringUtils.isEmpty(phoneNumber.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请填写手机号码");
            return false;
        } else if (!Utils.checkPhoneNum(phoneNumber.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "手机号码不合法");
            return false;
        }
        if (StringUtils.isEmpty(startYear.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入入学年份");
            return false;
        }
        if (StringUtils.isEmpty(schoolLocation.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请选择学校地址");
            return false;
        }
        if (StringUtils.isEmpty(currentSchool.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请选择学校名称");
            return false;
        }
        if (StringUtils.isEmpty(jobDeclaration.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入求职宣言");
            return false;
        }
        return true;
    }

    /**
     * Copies edits into the shared user info and persists it; a field left untouched keeps its
     * stored value.
     */
    private void saveToDb() {
        // genderId and picIdPath stay null until a gender is picked or an upload finishes, so the
        // old sex and ID photo are kept otherwise.
        if (StringUtils.isNotEmpty(genderId)) {
            getZbmmApplication().getUserInfo().setCustomerSex(genderId);
        }
        if (StringUtils.isNotEmpty(picIdPath)) {
            getZbmmApplication().getUserInfo().setIdcardPicFront(picIdPath);
        }
        getZbmmApplication().getUserInfo().setManifesto(jobDeclaration.getText().toString());
        // The school text from the view feeds both the attendance and the name fields.
        getZbmmApplication().getUserInfo().setSchoolAttendance(currentSchool.getText().toString());
        getZbmmApplication().getUserInfo().setSchoolName(currentSchool.getText().toString());
        // currentUniversities is set only when a school is chosen from the school wheel, so the
        // stored school id changes only then, even if picking a city changed the displayed school
        // name.
        if (this.currentUniversities != null) {
            getZbmmApplication().getUserInfo().setSchoolId(currentUniversities.getId());
        }

        if (this.schoolLocationCity != null) {
            getZbmmApplication().getUserInfo().setSchoolLocationId(this.schoolLocationCity.getId());
            getZbmmApplication().getUserInfo().setSchoolLocationName(this.schoolLocationCity.getDivisionName());
        }
        getZbmmApplication().getUserInfo().setCustomerName(name.getText().toString());
        // Saves the year number alone (for example "2015"), not the full date shown in startYear.
        getZbmmApplication().getUserInfo().setSchoolYear(inSchoolYear);
        getZbmmApplication().getUserInfo().setStudentNumber(studentID.getText().toString());

        getZbmmApplication().saveLoginInfo(getZbmmApplication().getUserInfo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSelected(int position, CityBean item) {
        // A province ("1") opens a second wheel of its cities with this same listener, so the city
        // choice comes back here as type "2"; any other type is ignored.
        if (item.getDivisionType().equals("1")) {
            WheelViewHelper<CityBean> helper = new WheelViewHelper<>(this);
            helper.setOnWheelViewListener(this);
            helper.setItems(DBOperator.getInstance().queryCityByPid(item.getId()));

            helper.show();
        } else if (item.getDivisionType().equals("2")) {
            schoolLocationCity = item;
            schoolLocation.setText(schoolLocationCity.getDivisionName());
            // Changing the city swaps the school list and clears the school text, then prefills
            // the first school of that city; with no schools the field stays empty.
            items = DBOperator.getInstance().queryByUniversityCity(schoolLocationCity.getId());
            currentSchool.setText("");
            if (items != null && items.size() > 0) {
                currentSchool.setText(items.get(0).getUnivercityName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modify_pwd) {
            Intent intent1 = new Intent(this, RetrievePasswordVerificationActivity.class);
            intent1.putExtra("title", "修改密码");
            startActivity(intent1);
        } else if (v.getId() == R.id.gender) {
            WheelViewHelper<WheelItem> helper = new WheelViewHelper<>(this);
            helper.setOnWheelViewListener(new WheelViewWithItem.OnWheelViewListener<WheelItem>() {
                @Override
                public void onSelected(int position, WheelItem item) {
                    gender.setText(item.getName());
                    genderId = item.getId();
                }
            });
            List<WheelItem> items = new ArrayList<>();
            WheelItem item = new WheelItem();
            item.setId("1");
            item.setName("男");
            WheelItem item1 = new WheelItem();
            item1.setId("2");
            item1.setName("女");
            items.add(item);
            items.add(item1);
            helper.setItems(items);
            helper.show();
        } else if (v.getId() == R.id.location_rl) {
            WheelViewHelper<CityBean> helper = new WheelViewHelper<>(this);
            helper.setOnWheelViewListener(this);
            helper.setItems(provinces);
            helper.show();
        } else if (v.getId() == R.id.current_school_rl) {
            WheelViewHelper<UniversityBean> helper = new WheelViewHelper<>(this);
            // No wheel is shown when the chosen location has no universities; a toast is shown
            // instead.
            if (items == null || items.size() <= 0) {
                Utils.makeToastAndShow(getApplicationContext(), "所选地区 无学校");
                return;
            }
            helper.setOnWheelViewListener(new WheelViewWithItem.OnWheelViewListener<UniversityBean>() {
                @Override
                public void onSelected(int position, UniversityBean item) {
                    currentSchool.setText(item.getName());
                    currentUniversities = item;
                }
            });
            helper.setItems(items);
            helper.show();
        } else if (v.getId() == R.id.start_year) {
            // The dialog opens on today's date; any day can be chosen.
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // 获取当前年份
            int mMonth = c.get(Calendar.MONTH);// 获取当前月份
            int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
            DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months start at 0, hence the +1: picking 1 September 2015 shows
                    // "2015-9-1" while inSchoolYear becomes "2015".
                    startYear.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    inSchoolYear = String.valueOf(year);
                }
            }, mYear, mMonth, mDay);
            dialog.show();
        } else if (v.getId() == R.id.avatar) {
            // Avatar is picked at 280x280 with a 1:1 crop; UploadHeadCallback uploads it and
            // sends the head picture update itself.
            getImageGet().getImageForSystem(280, 280, 1.0f, 1.0f, new UploadHeadCallback(avatar, this, "UpdateApplyerDetailRequest"));
        } else if (v.getId() == R.id.tack_photo) {
            // Same square picker at 260x260, but only shows the chosen image in the tapped view.
            getImageGet().getImageForSystem(260, 260, 1.0f, 1.0f, new ImageUriCallback((ImageView) v));
        } else if (v.getId() == R.id.horizontal_imgs) {
            // Does nothing when there are no certificate URLs; empty URLs are skipped exactly as
            // fillHorizontalImg skips them, so the photo list matches the visible thumbnails.
            if (getZbmmApplication().getUserInfo().getCertHonors() != null && getZbmmApplication().getUserInfo().getCertHonors().size() != 0) {
                List<String> urls = getZbmmApplication().getUserInfo().getCertHonors();
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    if (TextUtils.isEmpty(urls.get(i))) {
                        continue;
                    }
                    strings.add(urls.get(i));
                }
                Intent intent = new Intent(this, PhotoListActivity.class);
                intent.putStringArrayListExtra("urls", strings);
                startActivity(intent);
            }
        }
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfos) {
        picIdPath = fileInfos.get(0).getFileUrl();
        UpdateApplyerDetailRequest applyerDetailRequest = (UpdateApplyerDetailRequest) request;
        applyerDetailRequest.setIdcardPicFront(fileInfos.get(0).getFileUrl());
        VolleyManager.addToQueue(applyerDetailRequest);

    }

    public void fillHorizontalImg(List<String> imgs) {
        // Clearing runs before the null check, so passing null empties the strip instead of
        // keeping old thumbnails.
        horizontalImgs.removeAllViews();
        int width = mWm.getDefaultDisplay().getWidth();
        if (imgs == null) {
            return;
        }
        for (int i = 0; i < imgs.size(); i++) {
            if (TextUtils.isEmpty(imgs.get(i))) {
                continue;
            }
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Three thumbnails fit across the screen: on a 1080 px screen with density 3, 40 dp is
            // 120 px, so each is (1080 - 120) / 3 = 320 px wide and 70 dp (210 px) high, with a 10
            // dp right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width - Utils.dip2px(this, 40)) / 3, Utils.dip2px(this, 70));
            params.rightMargin = Utils.dip2px(this, 10);
            imageView.setLayoutParams(params);
            Key.loadImage(imgs.get(i), imageView, R.drawable.default_upload_img);
            horizontalImgs.addView(imageView);
        }
    }
}
