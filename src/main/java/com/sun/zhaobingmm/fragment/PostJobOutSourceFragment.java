/*
 * Builds and submits the outsourced-job posting form, both for a new post and for editing an
 * existing one. onCreateView binds the views and queues a parameter request. Its reply arrives in
 * onResponse, which fills the pay-unit spinner and attaches pickers for charge type, member level,
 * score level and sex. When recruitmentDetailResponse holds an existing post, onResponse also
 * prefills every field through setEditInfo. Picker results live in view tags, which readySubmit
 * validates and copies into the base class's postJobRequest. Local pictures are uploaded first by
 * FileUploadRequest, and its uploadFinish callback merges the new URLs with the existing ones
 * before queuing the request.
 */
package com.sun.zhaobingmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.rey.material.widget.Spinner;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SampleTextAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.IsTopListener;
import com.sun.zhaobingmm.callback.SelectPostJobParameterListener;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.request.PublishOutSourceRequest;
import com.sun.zhaobingmm.network.request.PublishParameterInitRequest;
import com.sun.zhaobingmm.network.request.UpdateOutSourceRequest;
import com.sun.zhaobingmm.network.response.PublishParameterInitResponse;
import com.sun.zhaobingmm.util.DateTimeSelect;
import com.sun.zhaobingmm.util.SelectCity;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ImageListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 外采岗位
 */
public class PostJobOutSourceFragment extends PostJobBaseFragment<PublishOutSourceRequest> implements Response.Listener<PublishParameterInitResponse>,View.OnClickListener,FileUploadRequest.UploadFile{

    public static final String TAG = "PostJobOutSourceFragment";


    private EditText titleEditText;//标题
    /**
     * The text only shows the name. The district picker and readySubmit read the CityBean in the
     * tag, so text and tag must always be set together.
     */
    private TextView workCityTextView;//工作城市
    private TextView workDistrictTextView;//工作区
    private EditText addressEditText;//详细地址
    private TextView endWorkTimeTextView;//项目完成时间
    private EditText claimEditText;//详细要求
    private EditText phoneNumEditText;//咨询电话
    private EditText consultantsEditText;//咨询联系人
    private EditText payWorkEditText;//工作薪资
    private Spinner payUnitSpinner;//薪资单位
    private ImageListLayout imageListLayout;//图片
    /**
     * Like the other picker TextViews, its tag holds the chosen PostJobParameterBean, and
     * submission takes the id and name from the tag, not from the displayed text.
     */
    private TextView chargeTextView;//结算方式
    private TextView staffLevelTextView;//用户级别选择
    private TextView sexTextView;//性别选择

    private TextView scoreTextView;//经验选择

    private EditText personnelRequirementsEditText;//个人要求
    private Switch isTopSwitch;//是否置顶
    private Switch isLongSwitch;//是否长期有效

    /**
     * The root view is kept so that the expand-button branch of onClick can reach its first child
     * group.
     */
    private View view;

    /**
     * Binds every input, seeds the city with the application's current city and decides whether
     * the form starts collapsed. It then queues the parameter request whose reply drives
     * onResponse, so all views must be bound before that reply can arrive.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_out_source,null);

        titleEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText1);
        addressEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText2);
        claimEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText3);
        phoneNumEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText4);
        consultantsEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText5);
        payWorkEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText6);
        imageListLayout = (ImageListLayout) view.findViewById(R.id.fragment_out_source_imageListLayout);
        imageListLayout.bindActivity(getBaseActivity());
        personnelRequirementsEditText = (EditText) view.findViewById(R.id.fragment_out_source_editText7);


        workCityTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView8);
        workDistrictTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView9);
        // Defaults the work city to the application's city and stores the CityBean in the tag, so
        // the district picker works without a manual city choice.
        workCityTextView.setText(getZbmmApplication().getCity().getName());
        workCityTextView.setTag(getZbmmApplication().getCity());
        workCityTextView.setOnClickListener(this);
        workDistrictTextView.setOnClickListener(this);

        endWorkTimeTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView7);
        endWorkTimeTextView.setOnClickListener(this);

        payUnitSpinner = (Spinner) view.findViewById(R.id.fragment_out_source_spinner1);

        chargeTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView4);

        staffLevelTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView16);
        scoreTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView13);

        sexTextView = (TextView) view.findViewById(R.id.fragment_out_source_textView14);

        isTopSwitch = (Switch) view.findViewById(R.id.fragment_out_source_switch3);
        isLongSwitch = (Switch) view.findViewById(R.id.fragment_out_source_switch2);


        Button button = (Button) view.findViewById(R.id.fragment_out_source_button);
        // A new post waits for the user to press the button. When editing, onClick is called
        // directly with the button, so the whole form opens expanded and the button is hidden at
        // once.
        if (recruitmentDetailResponse == null){
            button.setOnClickListener(this);
        }else {
            onClick(button);
        }


        //请求数据
        PublishParameterInitRequest request = new PublishParameterInitRequest(this, new CommonErrorCallback(getBaseActivity()));
        // The request carries the customer type and type 2. Success is delivered to onResponse and
        // errors go to CommonErrorCallback.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setType(2);
        VolleyManager.addToQueue(request);
        return view;

    }

    /**
     * Prefills the form from recruitmentDetailResponse and uses the parameter lists in response to
     * turn stored names back into spinner positions and picker tags. It is only called from
     * onResponse, after the adapter, the listeners and the rewritten member-level ids are in
     * place.
     */
    public void setEditInfo(PublishParameterInitResponse response){
        titleEditText.setText(recruitmentDetailResponse.getData().getRecruitmentTitle());//标题

        workCityTextView.setText(recruitmentDetailResponse.getData().getWorkCityName());//工作城市
        // City and district tags are loaded from the local database by id, because readySubmit and
        // the district picker read the CityBean in the tag, not the displayed name.
        CityBean city = DBOperator.getInstance().getSingleCity(recruitmentDetailResponse.getData().getWorkCityId());
        workCityTextView.setTag(city);
        workDistrictTextView.setText(recruitmentDetailResponse.getData().getWorkAreaName());//工作区
        CityBean district = DBOperator.getInstance().getSingleCity(recruitmentDetailResponse.getData().getWorkAreaId());
        workDistrictTextView.setTag(district);


        addressEditText.setText(recruitmentDetailResponse.getData().getWorkAddress());//详细地址

        endWorkTimeTextView.setText(recruitmentDetailResponse.getData().getWorkEndTime());//项目完成时间
        // Text and tag get the same stored string, and readySubmit validates and sends the text.
        endWorkTimeTextView.setTag(recruitmentDetailResponse.getData().getWorkEndTime());

        claimEditText.setText(recruitmentDetailResponse.getData().getRequireContent());//详细要求

        phoneNumEditText.setText(recruitmentDetailResponse.getData().getConsultPhone());//咨询电话

        consultantsEditText.setText(recruitmentDetailResponse.getData().getConsultLinkman());//咨询联系人
        payWorkEditText.setText(recruitmentDetailResponse.getData().getWorkPay());//工作薪资


        // Finds the stored pay unit by name and selects its index. For example, units named A, B
        // and C with a stored B select index 1. With no match, the spinner keeps its current
        // selection.
        for (int i = 0;i <response.getData().getPayUnits().size();i++){
            if (response.getData().getPayUnits().get(i).getName().equals(recruitmentDetailResponse.getData().getPayUnit())){
                payUnitSpinner.setSelection(i);
                break;
            }
        }//薪资单位


        // The first charge type whose name equals the stored balance type becomes the text and the
        // tag. With no match both stay unset, and readySubmit then sends no charge type.
        for (PostJobParameterBean bean : response.getData().getChargeTypes()){
            if (bean.getName().equals(recruitmentDetailResponse.getData().getBalanceType())){
                chargeTextView.setText(recruitmentDetailResponse.getData().getBalanceType());//结算方式
                chargeTextView.setTag(bean);
                break;
            }

        }


        for (PostJobParameterBean bean : response.getData().getMemberLevels()){
            // Compares the server value with the raw value kept in the id, since onResponse has
            // already rewritten the name "0" to "不限". This loop has no break, so the last match wins.
            if (bean.getId().equals(recruitmentDetailResponse.getData().getMemberLevel())){
                staffLevelTextView.setText(recruitmentDetailResponse.getData().getMemberLevel());//用户级别选择
                staffLevelTextView.setTag(bean);
            }
        }


        // Levels are matched by name with no break, so if two score levels share a name, the last
        // one becomes the tag.
        for (PostJobParameterBean bean : response.getData().getScoreLevels()){//经验要求
            if (bean.getName().equals(recruitmentDetailResponse.getData().getScoreLevelStatus())){
                scoreTextView.setText(recruitmentDetailResponse.getData().getScoreLevelStatus());
                scoreTextView.setTag(bean);
            }
        }


        // Stops at the first sex option whose name matches, and readySubmit later sends that
        // bean's id.
        for (PostJobParameterBean bean : response.getData().getRecruitmentSexes()){
            if (bean.getName().equals(recruitmentDetailResponse.getData().getRecruitmentSex())){//性别
                sexTextView.setText(recruitmentDetailResponse.getData().getRecruitmentSex());
                sexTextView.setTag(bean);
                break;
            }
        }


        personnelRequirementsEditText.setText(recruitmentDetailResponse.getData().getMemberRequirement());//个人要求

        // Each switch is on only when the stored status string is exactly "1", the same "1"/"0"
        // encoding that readySubmit writes back.
        boolean b = recruitmentDetailResponse.getData().getRecruitmentStatus().equals("1");
        isLongSwitch.setChecked(b);//是否长期有效
        isTopSwitch.setChecked(recruitmentDetailResponse.getData().getTopStatus().equals("1"));//是否置顶
        // Stored picture URLs are handed to the image list, from which readySubmit and
        // uploadFinish later read URL lists through getUrlList.
        imageListLayout.addUrl(recruitmentDetailResponse.getData().getScreenPhotos());//图片
    }


    /**
     * Volley success callback for the parameter request. The form cannot be submitted until this
     * has run, because the spinner adapter and every picker listener are set only here.
     */
    @Override
    public void onResponse(PublishParameterInitResponse response) {
        //设置spinner
        payUnitSpinner.setAdapter(new SampleTextAdapter(response.getData().getPayUnits()));
        //设置结算方式点击监听
        chargeTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(),response.getData().getChargeTypes(),chargeTextView));

        // 级别的 id 取原始名称，名称 "0" 显示为不限
        for (PostJobParameterBean bean : response.getData().getMemberLevels()){
            // For example, names "0" and "2" become id "0" with name "不限" and id "2" with name
            // "2". readySubmit sends the id, so the server gets back the raw value while the user
            // sees the label. This must run before setEditInfo, which matches member levels by id.
            bean.setId(bean.getName());
            if (bean.getName().equals("0")){
                bean.setName("不限");
            }
        }

        // The listener gets the rewritten list, so the picker offers "不限" in place of "0".
        staffLevelTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(),response.getData().getMemberLevels(),staffLevelTextView));

        scoreTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(),response.getData().getScoreLevels(),scoreTextView));

        sexTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(),response.getData().getRecruitmentSexes(),sexTextView));

        // IsTopListener receives the point cost for pinning from the same response.
        isTopSwitch.setOnCheckedChangeListener(new IsTopListener(response.getData().getDeductPointsForTop()));//置顶切换监听

        // Prefilling comes last because setSelection needs the adapter and the member-level ids
        // must already be rewritten.
        if (recruitmentDetailResponse != null){
            setEditInfo(response);
        }


    }

    /**
     * Dispatches by view id. In edit mode the same method also runs directly from onCreateView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_out_source_textView8){
            new SelectCity(getBaseActivity(),workCityTextView).show();
        }else if (v.getId() == R.id.fragment_out_source_textView9){
            // The district list depends on the city held in the tag, so without a city only a
            // toast is shown.
            if (workCityTextView.getTag() == null){
                Toast.makeText(getActivity(),"请选择城市",Toast.LENGTH_SHORT).show();
            }else{
                SelectCity.selectDistrict(getBaseActivity(), (CityBean)workCityTextView.getTag(), workDistrictTextView);
            }
        }else if (v.getId() == R.id.fragment_out_source_textView7){
            // The clicked TextView is passed to DateTimeSelect, and readySubmit later checks that
            // view's text by length.
            new DateTimeSelect(getBaseActivity().getSupportFragmentManager(),(TextView)v).show();
        }else if (v.getId() == R.id.fragment_out_source_button){
            // Assumes the root's first child is a ViewGroup holding all form rows. Every row is
            // made visible and the button is removed, so this branch can run only once per view.
            ViewGroup layout = (ViewGroup)((ViewGroup) view).getChildAt(0);
            for (int i = 0;i<layout.getChildCount();i++){
                layout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Checks required fields in screen order and copies each value into postJobRequest as soon as
     * it passes. The first failure shows a toast and returns, and the fields copied so far stay on
     * the request until the next attempt overwrites them. jobList holds up to three
     * JobDimensionMode entries.
     */
    @Override
    public void readySubmit(List jobList) {
        //标题
        if (titleEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入标题",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setRecruitmentTitle(titleEditText.getText().toString());

        //工作城市
        CityBean city;
        if (workCityTextView.getTag() == null){
            Toast.makeText(getActivity().getApplicationContext(),"请选择城市",Toast.LENGTH_SHORT).show();
            return;
        }else{
            city = (CityBean)workCityTextView.getTag();
        }
        postJobRequest.setWorkCityId(city.getId());
        postJobRequest.setWorkCityName(city.getDivisionName());

        // Replaces city with its parent from the type "1" list to fill the province fields. For
        // example, a city whose pid is "10" becomes the entry with id "10". With no match, city
        // stays the work city, and its own id and name are sent as the province.
        List<CityBean> cities = DBOperator.getInstance().queryCityByType("1");
        for (CityBean cityBean : cities){
            if (cityBean.getId().equals(city.getPid())){
                city = cityBean;
                break;
            }
        }

        postJobRequest.setWorkProvinceId(city.getId());
        postJobRequest.setWorkProvinceName(city.getDivisionName());

        //工作区域
        CityBean district = null;
        if (workDistrictTextView.getTag() == null){
            Toast.makeText(getActivity().getApplicationContext(),"请选择区",Toast.LENGTH_SHORT).show();
            return;
        }else{
            district = (CityBean)workDistrictTextView.getTag();
        }
        postJobRequest.setWorkAreaId(district.getId());
        postJobRequest.setWorkAreaName(district.getDivisionName());

        //工作地址
        if (addressEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入详细地址",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setWorkAddress(addressEditText.getText().toString());

        //项目完成时间
        if (endWorkTimeTextView.getText().length() < 15){
            Toast.makeText(getActivity().getApplicationContext(),"请选择完成时间",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setWorkEndTime((String) endWorkTimeTextView.getText());

        //详细要求
        if (claimEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入详细要求",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setRequireContent(claimEditText.getText().toString());
        //咨询电话
        if (phoneNumEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入咨询电话",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setConsultPhone(phoneNumEditText.getText().toString());

        //联系人
        if (consultantsEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入咨询联系人",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setConsultLinkman(consultantsEditText.getText().toString());
        //工作薪资
        if (payWorkEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入工作薪资",Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setWorkPay(payWorkEditText.getText().toString());

        //薪资单位
        PostJobParameterBean payUnit = (PostJobParameterBean) payUnitSpinner.getSelectedItem();
        postJobRequest.setPayUnitId(payUnit.getId());
        postJobRequest.setPayUnitName(payUnit.getName());


        //行业职务
        if (jobList.size() > 0){
            postJobRequest.setJr1Id(jobList.get(0) != null ? ((JobDimensionMode) jobList.get(0)).getId() : "");
            postJobRequest.setJr2Id(jobList.size() > 1 && jobList.get(1) != null ? ((JobDimensionMode) jobList.get(1)).getId() : "");
            postJobRequest.setJr3Id(jobList.size() > 2 && jobList.get(2) != null ? ((JobDimensionMode) jobList.get(2)).getId() : "");
        }
        //结算方式
        if (chargeTextView.getTag() != null){
            PostJobParameterBean charge = (PostJobParameterBean) chargeTextView.getTag();
            postJobRequest.setChargeTypeId(charge.getId());
            postJobRequest.setChargeTypeName(charge.getName());
        }


        //人员级别 非必填
        if (staffLevelTextView.getTag() != null){
            PostJobParameterBean level = (PostJobParameterBean) staffLevelTextView.getTag();
            postJobRequest.setMemberLevel(level.getId());
        }
        //经验积分 非必填
        if (scoreTextView.getTag() != null){
            PostJobParameterBean scoreLevel = (PostJobParameterBean) scoreTextView.getTag();

            postJobRequest.setScoreLevelId(scoreLevel.getId());
            postJobRequest.setScoreLevelName(scoreLevel.getName());
        }
        //性别 非必填
        if (sexTextView.getTag() != null){
            PostJobParameterBean sex = (PostJobParameterBean) sexTextView.getTag();
            postJobRequest.setRecruitmentSex(sex.getId());
        }
        //人员要求 非必填
        if (!personnelRequirementsEditText.getText().toString().equals("")){
            postJobRequest.setMemberRequirement(personnelRequirementsEditText.getText().toString());
        }
        //置顶
        postJobRequest.setTopStatus(isTopSwitch.isChecked() ? "1" : "0");
        //长期
        postJobRequest.setRecruitmentStatus(isLongSwitch.isChecked() ? "1" : "0");


        // In edit mode postJobRequest must be an UpdateOutSourceRequest. Because the branches
        // below also cast it to PublishOutSourceRequest, the object must be assignable to both
        // types.
        if (recruitmentDetailResponse != null){
            ((UpdateOutSourceRequest)postJobRequest).setId(recruitmentDetailResponse.getData().getId());
        }

        // With local files, FileUploadRequest calls back into uploadFinish, which sends the
        // request. Without any, only the already-uploaded URLs are attached and the request is
        // queued at once. The progress dialog is shown in both cases.
        List<String> fileList = imageListLayout.getFileUriList();
        Utils.showProgressDialog(getActivity());
        if (fileList.size() != 0){

            new FileUploadRequest(getBaseActivity(), postJobRequest, this, fileList).start();
        }else {
            ((PublishOutSourceRequest)postJobRequest).setScreenPhotos(imageListLayout.getUrlList());
            VolleyManager.addToQueue(postJobRequest);
        }


    }

    /**
     * Runs the same required-field checks and toasts as readySubmit, in the same order, but copies
     * nothing into the request, and optional fields are not checked. The base check runs first,
     * and its return value plays no part in the result.
     */
    @Override
    public boolean checkRequestInfo() {
        super.checkRequestInfo();
        if (titleEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入标题",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (workCityTextView.getTag() == null){
            Toast.makeText(getActivity().getApplicationContext(),"请选择城市",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (workDistrictTextView.getTag() == null){
            Toast.makeText(getActivity().getApplicationContext(),"请选择区",Toast.LENGTH_SHORT).show();
            return false;
        }


        if (addressEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入详细地址",Toast.LENGTH_SHORT).show();
            return false;
        }

        // Uses the same 15-character rule as readySubmit.
        if (endWorkTimeTextView.getText().length() < 15){
            Toast.makeText(getActivity().getApplicationContext(),"请选择完成时间",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (claimEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入详细要求",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phoneNumEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入咨询电话",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (consultantsEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入咨询联系人",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (payWorkEditText.getText().toString().equals("")){
            Toast.makeText(getActivity().getApplicationContext(),"请输入工作薪资",Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * FileUploadRequest callback. Uploaded URLs come first, in fileInfoList order, followed by the
     * URLs already in the image list. For example, new u1 and u2 with existing e1 give [u1, u2,
     * e1], and only then is the request queued.
     */
    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfoList) {
        List<String> list = new ArrayList<>();
        for (FileInfo fileInfo : fileInfoList){
            list.add(fileInfo.getFileUrl());
        }
        list.addAll(imageListLayout.getUrlList());
        ((PublishOutSourceRequest)postJobRequest).setScreenPhotos(list);
        VolleyManager.addToQueue(postJobRequest);
    }
}
