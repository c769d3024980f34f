/*
 * Collects a user's profile (avatar, name, gender, birthday, education, school, dates, cities,
 * photo, declaration) into requestUserInfo and hands it to AddCertificateAcitivity. Every picker
 * callback writes both the visible text and the matching requestUserInfo field, so the object
 * always mirrors what the screen shows. The object is either blank, for a user who is not logged
 * in and whose id, ssid, username and pwd arrive as intent extras, or pre-filled by fillData when
 * the "activity.MinePersonalInfoActivity" marker is passed. rightTextClick runs checkAll before
 * forwarding anything. uploadFinish maps uploaded file paths back to URLs on a RegisterRequest and
 * queues it.
 */
package com.sun.zhaobingmm.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.callback.LoginCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.db.UniversityBean;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.LoginRequest;
import com.sun.zhaobingmm.network.request.RegisterRequest;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.WheelItem;
import com.sun.zhaobingmm.view.WheelViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * As a FileUploadRequest.UploadFile it receives the results of file uploads through uploadFinish.
 */
public class PersonalInformationActivity  extends BaseActivity implements FileUploadRequest.UploadFile {

    private ImageView avatar;
    private EditText actualName;
    private TextView gender;
    private TextView birthday;
    private Switch switchGraduate;
    private TextView topGraduate;
    private TextView graduatedSchool;
    private TextView tvGraduatedSchool;
    private TextView schoolClass;
    private TextView graduatedTime;
    private TextView jobStartTime;
    private TextView city;
    private TextView accountAddress;
    private ImageView tackPhoto;
    private EditText jobDeclaration;


    /**
     * Picker labels; a stored code is the index into its array, and index 0 (未知) counts as "not
     * chosen" in checkAll.
     */
    private String[] sexArray = {"未知","男","女"};
    private String[] topGraduateArray =    {"未知","小学","初中","高中","中专","大专","本科","硕士","博士"};
    private String[] schoolClassArray = {"未知","在校一年级","在校二年级","在校三年级","在校四年级","应届毕业生"};

    private Group groupSchoolClass;
    private Group groupGraduatedTime;
    private Group groupJobStartTime;

    /**
     * The one object every handler writes to; rightTextClick copies the remaining text fields into
     * it and passes it on in the intent.
     */
    private UserInfo requestUserInfo;

    /**
     * Set only on the not-logged-in path; otherwise these stay null, yet are still put into the
     * next activity's intent.
     */
    private String username;
    private String pwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);

        // The id and ssid come from the application's stored user when logged in, else from the
        // "id" and "ssid" extras.
        requestUserInfo = new UserInfo();
        if(getZbmmApplication().isLogin()){
            requestUserInfo.setUserId(getZbmmApplication().getUserInfo().getUserId());
            requestUserInfo.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }else{
            requestUserInfo.setUserId(getIntent().getStringExtra("id"));
            requestUserInfo.setSsid(getIntent().getStringExtra("ssid"));
            username = getIntent().getStringExtra("username");
            pwd = getIntent().getStringExtra("pwd");
        }

        avatar = findViewById(R.id.avatar);
        actualName = findViewById(R.id.actual_name);
        gender = findViewById(R.id.gender);
        birthday = findViewById(R.id.birthday);
        switchGraduate = findViewById(R.id.switch_graduate);
        topGraduate = findViewById(R.id.top_graduate);
        graduatedSchool = findViewById(R.id.graduated_school);
        tvGraduatedSchool = findViewById(R.id.tv_graduated_school);
        schoolClass = findViewById(R.id.school_class);
        graduatedTime = findViewById(R.id.graduated_time);
        jobStartTime = findViewById(R.id.job_start_time);
        city = findViewById(R.id.city);
        accountAddress = findViewById(R.id.account_address);
        tackPhoto = findViewById(R.id.tack_photo);
        jobDeclaration = findViewById(R.id.job_declaration);

        groupSchoolClass = findViewById(R.id.group_school_class);
        groupGraduatedTime = findViewById(R.id.group_graduated_time);
        groupJobStartTime = findViewById(R.id.group_job_start_time);

        // Only users who are not logged in get a "跳过" action. It logs in directly with the
        // username and pwd from the extras and skips the profile.
        if(!getZbmmApplication().isLogin()){
            TextView tvSubmit = findViewById(R.id.tv_right_sub);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("跳过");
            tvSubmit.setOnClickListener(v -> {
                LoginRequest request = new LoginRequest(new LoginCallback(username, pwd,PersonalInformationActivity.this,true), new CommonErrorCallback(PersonalInformationActivity.this));
                request.setCellphone(username);
                request.setPassword(pwd);
                request.setCustomerType("1");
                request.setType("1");
                VolleyManager.addToQueue(request);
            });
        }

        avatar.setOnClickListener(this::onClickAvatar);
        gender.setOnClickListener(this::onClickGender);
        birthday.setOnClickListener(this::onClickBirthday);
        topGraduate.setOnClickListener(this::onClickTopGraduate);
        graduatedSchool.setOnClickListener(this::onClickGraduatedSchool);
        schoolClass.setOnClickListener(this::onClickSchoolClass);
        graduatedTime.setOnClickListener(this::onClickGraduatedTime);
        jobStartTime.setOnClickListener(this::onClickJobStartTime);
        city.setOnClickListener(this::onClickCity);
        accountAddress.setOnClickListener(this::onClickAccountAddress);
        tackPhoto.setOnClickListener(this::onClickTackPhoto);

        // Graduates see the graduation and first-job date groups and the label "毕业院校"; current
        // students see the grade group and "在读学校". checkAll requires the fields of whichever set
        // is shown.
        switchGraduate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                tvGraduatedSchool.setText("毕业院校");
                groupSchoolClass.setVisibility(View.GONE);
                groupGraduatedTime.setVisibility(View.VISIBLE);
                groupJobStartTime.setVisibility(View.VISIBLE);
            }else{
                tvGraduatedSchool.setText("在读学校");
                groupSchoolClass.setVisibility(View.VISIBLE);
                groupGraduatedTime.setVisibility(View.GONE);
                groupJobStartTime.setVisibility(View.GONE);
            }
        });

        // Runs after the switch listener is registered, so the setChecked in fillData also updates
        // the group visibility. Android fires the listener only when the checked state actually
        // changes.
        fillData();
    }

    /**
     * The picked image is handed to ImageUriCallback with the tapped view. The view's tag under
     * key -10 is what checkAll and uploadFinish later read as the avatar's path or URL.
     */
    private void onClickAvatar(View view){
        Utils.closeSoftInput(this);
        getImageGet().getImageForSystem(1, 1, new ImageUriCallback((ImageView)view));
    }
    /**
     * A fresh wheel is built from sexArray on each tap.
     */
    private void onClickGender(View view){
        List<WheelItem> items = new ArrayList<>();
        Arrays.asList(sexArray).forEach(str->{
            WheelItem item = new WheelItem();
            item.setName(str);
            items.add(item);
        });
        WheelViewHelper<WheelItem> wheelViewHelper = new WheelViewHelper(this);
        wheelViewHelper.setOnWheelViewListener((selected, bean) ->{
            gender.setText(bean.getName());
            // The stored code is the selected value minus one, as a string; for example, selected
            // 2 stores "1". fillData maps a code back through sexArray[code], and checkAll rejects
            // "0".
            requestUserInfo.setCustomerSex(selected-1+"");
        });
        wheelViewHelper.setItems(items);
        wheelViewHelper.show();
    }
    /**
     * The dialog opens on today's date each time, not on a previously chosen birthday.
     */
    private void onClickBirthday(View view){
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                this::onDateSetBirthday, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    public void onDateSetBirthday(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The date is not zero-padded: year 2000, monthOfYear 0 (DatePicker months count from
        // zero) and day 5 give "2000-1-5".
        String s = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        birthday.setText(s);
        requestUserInfo.setBirthday(s);
    }
    private void onClickTopGraduate(View view){
        List<WheelItem> items = new ArrayList<>();
        Arrays.asList(topGraduateArray).forEach(str->{
            WheelItem item = new WheelItem();
            item.setName(str);
            items.add(item);
        });
        WheelViewHelper<WheelItem> wheelViewHelper = new WheelViewHelper(this);
        wheelViewHelper.setOnWheelViewListener((selected, bean) ->{
            topGraduate.setText(bean.getName());
            // Stored as an int, the selected value minus one. checkAll treats 0 as unchosen, and
            // fillData uses the value as an index into topGraduateArray.
            requestUserInfo.setHighestEducation(selected-1);
        });
        wheelViewHelper.setItems(items);
        wheelViewHelper.show();
    }

    /**
     * Backing lists for the three-level school picker. For entry i of options1Items,
     * options2Items.get(i) holds its child cities, and options3Items.get(i).get(j) holds the
     * universities of child city j.
     */
    private OptionsPickerView pvOptions;
    private List<CityBean> options1Items = new ArrayList<>();
    private List<List<CityBean>> options2Items = new ArrayList<>();
    private List<List<List<UniversityBean>>> options3Items = new ArrayList<>();

    /**
     * The lists are filled from DBOperator on the calling thread: first the cities of type "1",
     * then each one's children by pid, then each child's universities.
     */
    private void onClickGraduatedSchool(View view){
        options1Items = DBOperator.getInstance().queryCityByType("1");

        for(CityBean bean : options1Items){
            List<CityBean> options2s = DBOperator.getInstance().queryCityByPid(bean.getId());
            options2Items.add(options2s);

            List<List<UniversityBean>> options3sTemp = new ArrayList<>();
            // The inner list is added before it is filled, so options3Items keeps the same index
            // order as options1Items and options2Items.
            options3Items.add(options3sTemp);

            for(CityBean bean2 : options2s){
                List<UniversityBean> options3s = DBOperator.getInstance().queryByUniversityCity(bean2.getId());
                options3sTemp.add(options3s);
            }
        }

        //返回的分别是三个级别的选中位置
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if(options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0){
                    UniversityBean universityBean = options3Items.get(options1).get(option2).get(options3);
                    graduatedSchool.setText(universityBean.getUnivercityName());
                    // checkAll tests schoolId, not the name, so only this branch or fillData can
                    // satisfy the school check.
                    requestUserInfo.setSchoolId(universityBean.getId());
                    requestUserInfo.setSchoolName(universityBean.getUnivercityName());
                }
            }
        };

        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, listener)
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOptionsSelectChangeListener((options11, options2, options3) -> {
                })
                .build();

        // Passing the three nested lists together lets the picker show level-two and level-three
        // choices that match the current level-one position.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
    private void onClickSchoolClass(View view){
        List<WheelItem> items = new ArrayList<>();
        Arrays.asList(schoolClassArray).forEach(str->{
            WheelItem item = new WheelItem();
            item.setName(str);
            items.add(item);
        });
        WheelViewHelper<WheelItem> wheelViewHelper = new WheelViewHelper(this);
        wheelViewHelper.setOnWheelViewListener((selected, bean) ->{
            schoolClass.setText(bean.getName());
            // As with education, the value is the selected value minus one, and 0 fails the
            // in-school grade check.
            requestUserInfo.setSchoolClass(selected-1);
        });
        wheelViewHelper.setItems(items);
        wheelViewHelper.show();
    }
    private void onClickGraduatedTime(View view){
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                this::onDateSetGraduatedTime, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    public void onDateSetGraduatedTime(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Only year and month are kept: year 2020 with monthOfYear 6 gives "2020-7". The same
        // format is used for the first-job date below.
        String s = year + "-" + (monthOfYear + 1);
        graduatedTime.setText(s);
        requestUserInfo.setGraduateYear(s);
    }
    private void onClickJobStartTime(View view){
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                this::onDateSetJobStartTime, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    public void onDateSetJobStartTime(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        String s = year + "-" + (monthOfYear + 1);
        jobStartTime.setText(s);
        requestUserInfo.setFirstJoinWork(s);
    }
    /**
     * The request codes tell the two city lists apart in onActivityResult: 10002 is the resident
     * city and 10003 is the hometown.
     */
    private void onClickCity(View view){
        Intent intent = new Intent(this,CityListActivity.class);
        startActivityForResult(intent,10002);
    }
    private void onClickAccountAddress(View view){
        Intent intent = new Intent(this,CityListActivity.class);
        startActivityForResult(intent,10003);
    }
    private void onClickTackPhoto(View view){
        Utils.closeSoftInput(this);
        getImageGet().getImageForSystem(1, 1, new ImageUriCallback((ImageView)view));
    }

    /**
     * Pre-fills only when the caller passes the "activity.MinePersonalInfoActivity" marker. Every
     * shown value is copied into requestUserInfo as well, so checkAll passes without the user
     * touching any field.
     */
    private void fillData(){
        if("activity.MinePersonalInfoActivity".equals(getIntent().getStringExtra("activity_name"))){
            UserInfo mUserInfo = getZbmmApplication().getUserInfo();
            Key.loadImage(mUserInfo.getHeadPic(), avatar, R.drawable.default_avatar);
            // The stored head picture URL goes into the same -10 tag a newly picked image would
            // use, so checkAll sees an avatar.
            avatar.setTag(-10,mUserInfo.getHeadPic());

            actualName.setText(mUserInfo.getCustomerName());

            // A sex code that is not a number, or falls outside sexArray, is caught here and reset
            // to 未知 / "0". checkAll will then ask the user to choose a gender.
            try {
                gender.setText(sexArray[Integer.parseInt(mUserInfo.getCustomerSex())]);
                requestUserInfo.setCustomerSex(mUserInfo.getCustomerSex());
            } catch (Exception e) {
                gender.setText(sexArray[0]);
                requestUserInfo.setCustomerSex("0");
            }
            birthday.setText(mUserInfo.getBirthday());
            requestUserInfo.setBirthday(mUserInfo.getBirthday());
            // isGraduate 2 means graduate and anything else means student, matching the 2/1 that
            // rightTextClick writes back.
            switchGraduate.setChecked(mUserInfo.getIsGraduate() == 2 ? true :false);
            topGraduate.setText(topGraduateArray[mUserInfo.getHighestEducation()]);
            requestUserInfo.setHighestEducation(mUserInfo.getHighestEducation());
            schoolClass.setText(schoolClassArray[mUserInfo.getSchoolClass()]);
            requestUserInfo.setSchoolClass(mUserInfo.getSchoolClass());
            graduatedSchool.setText(mUserInfo.getSchoolName());
            requestUserInfo.setSchoolName(mUserInfo.getSchoolName());
            requestUserInfo.setSchoolId(mUserInfo.getSchoolId());
            graduatedTime.setText(mUserInfo.getGraduateYear());
            requestUserInfo.setGraduateYear(mUserInfo.getGraduateYear());
            jobStartTime.setText(mUserInfo.getFirstJoinWork());
            requestUserInfo.setFirstJoinWork(mUserInfo.getFirstJoinWork());
            city.setText(mUserInfo.getResidentCityName());
            requestUserInfo.setResidentCityName(mUserInfo.getResidentCityName());
            requestUserInfo.setResidentCityId(mUserInfo.getResidentCityId());
            accountAddress.setText(mUserInfo.getHometownCityName());
            requestUserInfo.setHometownCityName(mUserInfo.getHometownCityName());
            requestUserInfo.setHometownCityId(mUserInfo.getHometownCityId());
            // The declaration is only shown here; rightTextClick reads it from the field when
            // submitting.
            jobDeclaration.setText(mUserInfo.getManifesto());

            // The stored front ID picture, when present, is shown in the photo view and recorded
            // in its -10 tag, the same way as the avatar.
            if(getZbmmApplication().getUserInfo().getIdcardPicFront() != null){
                String url = getZbmmApplication().getUserInfo().getIdcardPicFront();
                Key.loadImage(url, tackPhoto, R.drawable.default_avatar);
                tackPhoto.setTag(-10,url);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only with resultCode 20001 and non-null data. Any other return, such
        // as backing out of the list, leaves the current city unchanged.
        if(requestCode == 10002 && data != null && resultCode == 20001){
            // The chosen city arrives as a parcelable CityBean under "SELECTCITY"; its id and
            // division name are stored together.
            CityBean cityBean = data.getParcelableExtra("SELECTCITY");
            requestUserInfo.setResidentCityId(cityBean.getId());
            requestUserInfo.setResidentCityName(cityBean.getDivisionName());
            city.setText(cityBean.getDivisionName());
        }
        if(requestCode == 10003 && data != null && resultCode == 20001){
            CityBean cityBean = data.getParcelableExtra("SELECTCITY");
            requestUserInfo.setHometownCityId(cityBean.getId());
            requestUserInfo.setHometownCityName(cityBean.getDivisionName());
            accountAddress.setText(cityBean.getDivisionName());
        }
    }

    /**
     * Nothing is sent from this screen. After validation it copies the text fields, avatar and
     * photo tags and graduate flag into requestUserInfo, then opens AddCertificateAcitivity.
     */
    @Override
    public void rightTextClick() {
        if(checkAll()){
            // checkAll has already guaranteed the avatar tag is non-null; the photo tag is
            // optional and is copied only when present.
            requestUserInfo.setHeadPic(avatar.getTag(-10).toString());
            if(tackPhoto.getTag(-10) != null)
                requestUserInfo.setIdcardPicFront(tackPhoto.getTag(-10).toString());
            requestUserInfo.setCustomerName(actualName.getText().toString());
            requestUserInfo.setManifesto(jobDeclaration.getText().toString());
            // The graduate flag is written as 2 for graduate and 1 for student, the same encoding
            // fillData reads.
            requestUserInfo.setIsGraduate(switchGraduate.isChecked() ? 2 : 1);

            Intent intent = new Intent(PersonalInformationActivity.this,AddCertificateAcitivity.class);
            intent.putExtra("userinfo",requestUserInfo);
            intent.putExtra("username",username);
            intent.putExtra("pwd",pwd);

            // The "updata_info" flag is forwarded only when this screen was opened for editing an
            // existing profile.
            if("activity.MinePersonalInfoActivity".equals(getIntent().getStringExtra("activity_name")) ){
                intent.putExtra("updata_info",true);
            }
            startActivity(intent);
        }
    }

    /**
     * Checks run in screen order, and the first failure shows its toast and returns false, so the
     * user fixes one field at a time. The graduation and first-job dates are required only when
     * the graduate switch is on, and the grade only when it is off.
     */
    private boolean checkAll(){
        if (avatar.getTag(-10) == null) {
            Toast.makeText(this, "请先上传头像", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The trimmed-or-not state of the name depends on StringUtils.isEmpty; whitespace handling
        // is whatever that helper does.
        if (StringUtils.isEmpty(actualName.getText().toString())) {
            Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Gender must be a code other than "0"; a null code means the wheel was never used and
        // nothing was pre-filled.
        if (requestUserInfo.getCustomerSex() == null || "0".equals(requestUserInfo.getCustomerSex())) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (requestUserInfo.getBirthday() == null) {
            Toast.makeText(this, "请选择生日", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The int fields default to 0, which is also the 未知 code, so an untouched education or
        // grade fails the same way as choosing 未知.
        if (requestUserInfo.getHighestEducation() == 0) {
            Toast.makeText(this, "请选择最高学历", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (requestUserInfo.getSchoolId() == null) {
            Toast.makeText(this, "请选择院校", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (switchGraduate.isChecked() && requestUserInfo.getGraduateYear() == null) {
            Toast.makeText(this, "请毕业时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (switchGraduate.isChecked() && requestUserInfo.getFirstJoinWork() == null) {
            Toast.makeText(this, "请首次参加工作时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!switchGraduate.isChecked() && requestUserInfo.getSchoolClass() == 0) {
            Toast.makeText(this, "选择在读年级", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (requestUserInfo.getResidentCityId() == null) {
            Toast.makeText(this, "请选择常驻城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (requestUserInfo.getHometownCityId() == null) {
            Toast.makeText(this, "请选择户口所在城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Each uploaded FileInfo is matched by its file path against the -10 tags of the avatar and
     * photo views. Files that match neither are ignored, and if nothing matches, the request is
     * queued unchanged.
     */
    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfos) {
        String idcard = null;
        String idcardBack = null;

        for(FileInfo fileInfo : fileInfos){
            // A match with the avatar's tag is kept in idcard, which becomes the head picture; a
            // match with the photo's tag is kept in idcardBack.
            if(fileInfo.getFilePath().equals(avatar.getTag(-10))){
                idcard = fileInfo.getFileUrl();
            }
            if(fileInfo.getFilePath().equals(tackPhoto.getTag(-10))){
                idcardBack = fileInfo.getFileUrl();
            }

        }
        // The cast assumes the finished upload belongs to a RegisterRequest; any other request
        // type would throw ClassCastException here.
        RegisterRequest request2 =(RegisterRequest) request;
        if(idcard != null){
            request2.setHeadPic(idcard);
        }
        if(idcardBack != null){
            // The one photo URL is set as both the back and the front ID picture.
            request2.setIdcardPicBack(idcardBack);
            request2.setIdcardPicFront(idcardBack);
        }

        // The register request is queued only after the URL swap, so the server receives uploaded
        // URLs wherever a match was found.
        VolleyManager.addToQueue(request2);

    }
}
