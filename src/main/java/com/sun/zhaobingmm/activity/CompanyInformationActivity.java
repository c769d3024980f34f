/*
 * Collects a company's basic profile (logo, city, name, address, contact and the optional nature,
 * size, industry, introduction, website and leader words) and hands it to
 * CompanyInformationNextActivity. onCreate asks the server for the picker options through
 * InitCompanyParamsListener and, for a logged-in user, fills the form from UserInfo. Chosen values
 * are kept on the views themselves: PostJobParameterBean tags on three text views, logo tags on
 * the image, and the city in allCity. onUp checks the required fields in order, builds a
 * RegisterBean from these values and starts the next screen with request 300. A RESULT_OK from
 * that screen closes this one too.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ImageUriCallback;
import com.sun.zhaobingmm.callback.InitCompanyParamsListener;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.model.RegisterBean;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.InitCompanyParamsRequest;
import com.sun.zhaobingmm.util.Key;

/**
 * 公司信息
 */
public class CompanyInformationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView logoImage;
    private TextView cpNaturesTextView;
    private TextView cpSizesTextView;
    private TextView cpJobsTextView;
    private TextView cityTextView;

    private EditText nameEditText;
    private EditText addressEditText;
    private EditText peopleEditText;
    private EditText introductionEditText;
    private EditText urlEditText;
    private EditText quotationsEditText;

    /**
     * Shared by the options request in onCreate and the three pickers in onClick; it was given the
     * three text views so it can write the chosen option into them.
     */
    private InitCompanyParamsListener initCompanyParamsListener;

    private RadioGroup radioGroup;

    /**
     * The left button; in onUp its checked state gives companyType "1", otherwise "0", matching
     * how onCreate checks it for a stored "1".
     */
    private RadioButton radioButton;

    /**
     * Chosen city; null until picked or filled in from the logged-in user, and onUp refuses to go
     * on while it is null.
     */
    private CityBean allCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_information);
        TextView head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("基本信息");
        radioGroup = (RadioGroup) findViewById(R.id.activity_company_information_radioGroup);
        radioButton = (RadioButton) findViewById(R.id.activity_company_information_radio_left);
        findViewById(R.id.activity_company_information_option1).setOnClickListener(this);
        findViewById(R.id.activity_company_information_option2).setOnClickListener(this);
        findViewById(R.id.activity_company_information_option4).setOnClickListener(this);
        findViewById(R.id.activity_company_information_option5).setOnClickListener(this);
        findViewById(R.id.activity_company_information_option11).setOnClickListener(this);
        nameEditText = (EditText) findViewById(R.id.activity_company_information_edit3);
        addressEditText = (EditText) findViewById(R.id.activity_company_information_edit6);
        peopleEditText = (EditText) findViewById(R.id.activity_company_information_edit7);
        introductionEditText = (EditText) findViewById(R.id.activity_company_information_edit8);
        urlEditText = (EditText) findViewById(R.id.activity_company_information_edit9);
        quotationsEditText = (EditText) findViewById(R.id.activity_company_information_edit10);
        logoImage = (ImageView) findViewById(R.id.activity_company_information_imageView1);
        cpNaturesTextView = (TextView) findViewById(R.id.activity_company_information_select4);
        cpSizesTextView = (TextView) findViewById(R.id.activity_company_information_select5);
        cpJobsTextView = (TextView) findViewById(R.id.activity_company_information_select11);
        cityTextView = (TextView) findViewById(R.id.activity_company_information_select2);
        initCompanyParamsListener = new InitCompanyParamsListener(this, cpJobsTextView, cpNaturesTextView, cpSizesTextView);
        // Sends only the customer type and runs whether or not the user is logged in.
        InitCompanyParamsRequest request = new InitCompanyParamsRequest(initCompanyParamsListener, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);
        if (getZbmmApplication().isLogin()) {
            UserInfo info = getZbmmApplication().getUserInfo();
            // Any companyType other than "1", null included, checks the right-hand button.
            if ("1".equals(info.getCompanyType())) {
                radioGroup.check(R.id.activity_company_information_radio_left);
            } else {
                radioGroup.check(R.id.activity_company_information_radio_right);
            }
            Key.loadImage(info.getLogo(), logoImage, R.drawable.default_upload_img);
            // tag -11 holds the saved logo, tag -10 a newly picked one
            logoImage.setTag(-11, info.getLogo());
            nameEditText.setText(info.getCompanyName());
            // An optional picker is filled in only when its stored id is non-empty; the tag keeps
            // id and name so onUp can read the id back, and #444444 shows a set value.
            if (info.getCpNatureId() != null && !"".equals(info.getCpNatureId())) {
                PostJobParameterBean parameterBean = new PostJobParameterBean();
                parameterBean.setId(info.getCpNatureId());
                parameterBean.setName(info.getCpNatureName());
                cpNaturesTextView.setTag(parameterBean);
                cpNaturesTextView.setText(parameterBean.getName());
                cpNaturesTextView.setTextColor(Color.parseColor("#444444"));
            }
            if (info.getCpSizeId() != null && !"".equals(info.getCpSizeId())) {
                PostJobParameterBean parameterBean = new PostJobParameterBean();
                parameterBean.setId(info.getCpSizeId());
                parameterBean.setName(info.getCpSizeName());
                cpSizesTextView.setTag(parameterBean);
                cpSizesTextView.setText(parameterBean.getName());
                cpSizesTextView.setTextColor(Color.parseColor("#444444"));
            }
            addressEditText.setText(info.getCompanyAddress());
            peopleEditText.setText(info.getContactName());
            introductionEditText.setText(info.getCompanyAbout());
            urlEditText.setText(info.getCpNet());
            quotationsEditText.setText(info.getLeaderTalk());
            if (info.getCpJobId() != null && !"".equals(info.getCpJobId())) {
                PostJobParameterBean parameterBean = new PostJobParameterBean();
                parameterBean.setId(info.getCpJobId());
                parameterBean.setName(info.getCpJobName());
                cpJobsTextView.setTag(parameterBean);
                cpJobsTextView.setText(parameterBean.getName());
                cpJobsTextView.setTextColor(Color.parseColor("#444444"));
            }
            // The city is filled in only when the stored location id is non-empty, so otherwise
            // the city check in onUp still asks for one.
            if (info.getCompanyLocationId() != null && !"".equals(info.getCompanyLocationId())) {
                allCity = new CityBean();
                allCity.setId(info.getCompanyLocationId());
                allCity.setDivisionName(info.getCompanyLocationName());
                cityTextView.setTextColor(Color.parseColor("#444444"));
                cityTextView.setText(allCity.getDivisionName());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is accepted whatever its resultCode; with null data the
        // earlier city stays.
        if (requestCode == 111 && data != null) {
            allCity = data.getParcelableExtra("SELECTCITY");
            cityTextView.setTextColor(Color.parseColor("#444444"));
            cityTextView.setText(allCity.getDivisionName());
        }
        // Closing this screen when the next one succeeds means going back does not return to the
        // filled form.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_company_information_option1) {
            // Requests an 800 by 800 image from the image helper; the callback is given logoImage
            // to show the result.
            getImageGet().getImageForSystem(800, 800, new ImageUriCallback(logoImage));
        } else if (v.getId() == R.id.activity_company_information_option4) {
            //公司性质
            initCompanyParamsListener.selectData(Key.Company.cpNatures);
        } else if (v.getId() == R.id.activity_company_information_option5) {
            //公司规模
            initCompanyParamsListener.selectData(Key.Company.cpSizes);
        } else if (v.getId() == R.id.activity_company_information_option11) {
            //行业
            initCompanyParamsListener.selectData(Key.Company.cpJobs);
        } else if (v.getId() == R.id.activity_company_information_option2) {
            // Request code 111 is what onActivityResult checks to read the chosen city.
            startActivityForResult(new Intent(this, CityListActivity.class), 111);
        }
    }

    public void onUp(View view) {
        // Checks run in this order and only the first failing one shows its toast; for example,
        // with a logo but no city and an empty name, only the city message appears.
        if (logoImage.getTag(-10) == null && logoImage.getTag(-11) == null) {
            Toast.makeText(getApplicationContext(), "请选择公司logo", Toast.LENGTH_LONG).show();
        } else if (allCity == null) {
            Toast.makeText(getApplicationContext(), "请选择城市", Toast.LENGTH_LONG).show();
        } else if (nameEditText.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入企业名称", Toast.LENGTH_LONG).show();
        } else if (addressEditText.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入企业地址", Toast.LENGTH_LONG).show();
        } else if (peopleEditText.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请输入联系人", Toast.LENGTH_LONG).show();
        } else {
            RegisterBean bean = new RegisterBean();
            bean.setCompanyType(radioButton.isChecked() ? "1" : "0");
            // A newly picked logo wins over the saved one; the first check ensures one of them is
            // set, so toString has a value.
            Object logo = logoImage.getTag(-10) == null ? logoImage.getTag(-11) : logoImage.getTag(-10);
            bean.setLogo(logo.toString());
            bean.setCompanyName(nameEditText.getText().toString());
            // An optional picker never chosen leaves its id unset in the bean.
            if (cpNaturesTextView.getTag() != null) {
                bean.setCpNatureId(((PostJobParameterBean) cpNaturesTextView.getTag()).getId());
            }
            if (cpSizesTextView.getTag() != null) {
                bean.setCpSizeId(((PostJobParameterBean) cpSizesTextView.getTag()).getId());
            }
            bean.setCompanyAddress(addressEditText.getText().toString());
            bean.setContactName(peopleEditText.getText().toString());
            bean.setCompanyAbout(introductionEditText.getText().toString());
            bean.setCpNet(urlEditText.getText().toString());
            bean.setLeaderTalk(quotationsEditText.getText().toString());
            if (cpJobsTextView.getTag() != null) {
                bean.setCpJobId(((PostJobParameterBean) cpJobsTextView.getTag()).getId());
            }
            bean.setCompanyLocationId(allCity.getId());
            bean.setCompanyLocationName(allCity.getDivisionName());
            // The same city id and name fill both the location and the district fields.
            bean.setCompanyLocationDistrictId(allCity.getId());
            bean.setCompanyLocationDistrictName(allCity.getDivisionName());
            // A logged-in user's ssid and id come from the application; otherwise username,
            // password, ssid and id come from extras on the intent that started this screen.
            if (getZbmmApplication().isLogin()) {
                bean.setSsid(getZbmmApplication().getUserInfo().getSsid());
                bean.setUserId(getZbmmApplication().getUserInfo().getUserId());
            } else {
                bean.setUsername(getIntent().getStringExtra("username"));
                bean.setPassword(getIntent().getStringExtra("pwd"));
                bean.setSsid(getIntent().getStringExtra("ssid"));
                bean.setUserId(getIntent().getStringExtra("id"));
            }
            Intent intent = new Intent(this, CompanyInformationNextActivity.class);
            intent.putExtra("data", bean);
            // Request code 300 is the one whose RESULT_OK closes this screen in onActivityResult.
            startActivityForResult(intent, 300);
        }
    }
}
