/*
 * A form screen for posting or editing a part-time or internship job, built on
 * PostJobBaseFragment. onCreateView inflates the form, wires the pickers and switches, and queues
 * a parameter request; onResponse fills the option lists from the reply and, in edit mode
 * (recruitmentDetailResponse set), calls setEditInfo to copy the stored job into the controls.
 * Most selections are kept as view tags rather than text, and readySubmit reads those tags to fill
 * the inherited postJobRequest before queueing it. checkRequestInfo repeats the required-field
 * checks without building a request. The switches show or hide dependent form rows through
 * onCheckedChanged.
 */
package com.sun.zhaobingmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Spinner;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SampleTextAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.IsTopListener;
import com.sun.zhaobingmm.callback.SelectPostJobParameterListener;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.request.PublishJobRequest;
import com.sun.zhaobingmm.network.request.PublishParameterInitRequest;
import com.sun.zhaobingmm.network.request.UpdateJobRequest;
import com.sun.zhaobingmm.network.response.PublishParameterInitResponse;
import com.sun.zhaobingmm.util.DateTimeSelect;
import com.sun.zhaobingmm.util.SelectCity;
import com.sun.zhaobingmm.view.LabelListView;

import java.util.List;

/**
 * Acts as its own listener for the parameter-init reply, for clicks on the picker fields and the
 * show-more button, and for the face-pay and long-term switches.
 */
public class PostJobPartAndPracticeFragment extends PostJobBaseFragment<PublishJobRequest> implements Response.Listener<PublishParameterInitResponse>, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Identifies this fragment as a constant string.
     */
    public static final String TAG = "PostJobPartAndPracticeFragment";
    /**
     * 整体宽局
     */
    private View view;
    /**
     * 活动标题
     */
    private EditText activityTitleEditText;
    /**
     * 开始时间
     */
    private TextView startDateTextView;
    /**
     * 结束时间
     */
    private TextView endDateTextView;
    /**
     * 开始时分
     */
    private TextView startTimeTextView;
    /**
     * 结束时分
     */
    private TextView endTimeTextView;
    /**
     * 工作地点
     */
    private TextView workCityTextView;
    /**
     * Shows the chosen district; its tag holds the district's CityBean, which readySubmit reads
     * for the area id and name.
     */
    private TextView workDistrictTextView;
    /**
     * 工作详细地点
     */
    private EditText addressEditText;
	/**
	 * 招聘要求
	 */
	private EditText contextRequirementsEditText;
    /**
     * 当面结算
     */
    private Switch isFaceSwitch;
    /**
     * 工作薪资
     */
    private EditText payWorkEditText;
    /**
     * 薪资单位
     */
    private Spinner payUnitSpinner;
    /**
     * 结算方式
     */
    private TextView balanceTextView;
    /**
     * 用工方式
     */
    private TextView chargeTextView;
    /**
     * 长期招聘
     */
    private Switch isLongSwitch;
    /**
     * 报名截止时间
     */
    private TextView endWorkTimeTextView;
    /**
     * 团队人数
     */
    private EditText peopleNumEditText;
    /**
     * 性别要求
     */
    private TextView sexTextView;
    /**
     * 最低会员
     */
    private TextView memberLevelMinTextView;
    /**
     * 最高会员
     */
    private TextView memberLevelMaxTextView;
    /**
     * 显示更多
     */
    private Button showMoreButton;
    /**
     * 咨询电话
     */
    private EditText phoneNumEditText;
    /**
     * 咨询联系人
     */
    private EditText consultantsEditText;
    /**
     * 是否置顶
     */
    private Switch isTopSwitch;

    /**
     * 标签列表
     */
    private LabelListView labelListView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters come from the host rather
        // than from a container.
        view = inflater.inflate(R.layout.fragment_part, null);
        // The heading reads 兼职 only when the launching intent's JobInfo_id equals this fixed id;
        // any other value, including a missing extra, shows 实习.
        if ("402889815253b6d0015253c59ddc0002".equals(getActivity().getIntent().getStringExtra("JobInfo_id"))) {
            ((TextView) view.findViewById(R.id.fragment_part_textView1)).setText("兼职");
        } else {
            ((TextView) view.findViewById(R.id.fragment_part_textView1)).setText("实习");
        }
        activityTitleEditText = (EditText) view.findViewById(R.id.fragment_part_editText1);
        addressEditText = (EditText) view.findViewById(R.id.fragment_part_editText2);
		contextRequirementsEditText = (EditText) view.findViewById(R.id.fragment_part_editText3);
        phoneNumEditText = (EditText) view.findViewById(R.id.fragment_part_editText4);
        consultantsEditText = (EditText) view.findViewById(R.id.fragment_part_editText5);
        payWorkEditText = (EditText) view.findViewById(R.id.fragment_part_editText6);
        peopleNumEditText = (EditText) view.findViewById(R.id.fragment_part_editText7);

        startDateTextView = (TextView) view.findViewById(R.id.fragment_part_textView4);
        endDateTextView = (TextView) view.findViewById(R.id.fragment_part_textView5);
        startTimeTextView = (TextView) view.findViewById(R.id.fragment_part_textView6);
        endTimeTextView = (TextView) view.findViewById(R.id.fragment_part_textView7);
        balanceTextView = (TextView) view.findViewById(R.id.fragment_part_textView13);
        chargeTextView = (TextView) view.findViewById(R.id.fragment_part_textView14);
        // Date and time fields open pickers through onClick; readySubmit later reads the chosen
        // value from each view's tag, so a field counts as filled only once its tag is set.
        startDateTextView.setOnClickListener(this);
        endDateTextView.setOnClickListener(this);
        startTimeTextView.setOnClickListener(this);
        endTimeTextView.setOnClickListener(this);

        sexTextView = (TextView) view.findViewById(R.id.fragment_part_textView18);
        memberLevelMinTextView = (TextView) view.findViewById(R.id.fragment_part_textView19);
        memberLevelMaxTextView = (TextView) view.findViewById(R.id.fragment_part_textView20);

        workCityTextView = (TextView) view.findViewById(R.id.fragment_part_textView8);
        workDistrictTextView = (TextView) view.findViewById(R.id.fragment_part_textView9);
        // Defaults the work city to the application's current city; the CityBean tag is what
        // readySubmit and the district picker use, while the text is only for display.
        workCityTextView.setText(getZbmmApplication().getCity().getName());
        workCityTextView.setTag(getZbmmApplication().getCity());
        workCityTextView.setOnClickListener(this);
        workDistrictTextView.setOnClickListener(this);

        // All three switches start with this fragment as their listener; onResponse later replaces
        // the top switch's listener with an IsTopListener.
        isFaceSwitch = (Switch) view.findViewById(R.id.fragment_part_switch1);
        isLongSwitch = (Switch) view.findViewById(R.id.fragment_part_switch2);
        isTopSwitch = (Switch) view.findViewById(R.id.fragment_part_switch3);
        isFaceSwitch.setOnCheckedChangeListener(this);
        isLongSwitch.setOnCheckedChangeListener(this);
        isTopSwitch.setOnCheckedChangeListener(this);

        endWorkTimeTextView = (TextView) view.findViewById(R.id.fragment_part_textView16);
        endWorkTimeTextView.setOnClickListener(this);

        labelListView = (LabelListView) view.findViewById(R.id.fragment_part_label);

        showMoreButton = (Button) view.findViewById(R.id.fragment_part_button);
        // With no job detail loaded this is a new posting, and the extra rows wait for the button.
        // In edit mode the expansion runs at once, so every stored field has a visible row to
        // fill.
        if (recruitmentDetailResponse == null) {
            showMoreButton.setOnClickListener(this);
        } else {
            this.onClick(showMoreButton);
        }

        // The reply arrives in onResponse, and failures go to CommonErrorCallback. The customer
        // type and type 1 select which option lists the server returns. The option listeners and
        // the pay-unit spinner exist only after that reply.
        PublishParameterInitRequest parameterInitRequest = new PublishParameterInitRequest(this, new CommonErrorCallback(getBaseActivity()));
        parameterInitRequest.setCustomerType(getZbmmApplication().getCustomerType());
        parameterInitRequest.setType(1);
        VolleyManager.addToQueue(parameterInitRequest);

        return view;
    }

    @Override
    public void onResponse(PublishParameterInitResponse response) {
        // The spinner is looked up and given its adapter only here, so it stays null until the
        // reply arrives; readySubmit checks for null before reading it.
        payUnitSpinner = (Spinner) view.findViewById(R.id.fragment_part_spinner1);
        payUnitSpinner.setAdapter(new SampleTextAdapter(response.getData().getPayUnits()));
        // Each SelectPostJobParameterListener gets its option list and the TextView to update, and
        // balance, charge, sex and VIP reads in readySubmit take the chosen bean from that
        // TextView's tag.
        balanceTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getBalanceTypes(), balanceTextView));
        chargeTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getChargeTypes(), chargeTextView));

        sexTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getRecruitmentSexes(), sexTextView));
        isTopSwitch
                .setOnCheckedChangeListener(new IsTopListener(response.getData().getDeductPointsForTop()));
        // Rewrites each VIP level in place: the original name becomes the id and the label gets an
        // LV prefix. For example, name "3" becomes id "3" and name "LV3". setEditInfo matches
        // stored levels against these ids.
        for (PostJobParameterBean postJobParameterBean : response.getData().getVipLevels()) {
            postJobParameterBean.setId(postJobParameterBean.getName());
            postJobParameterBean.setName("LV" + postJobParameterBean.getName());
        }
        // A 不限 entry with id "-1" goes at index 0. Both member-level pickers share this one list,
        // so both show it first.
        PostJobParameterBean all = new PostJobParameterBean();
        all.setId("-1");
        all.setName("不限");
        response.getData().getVipLevels().add(0, all);

        memberLevelMinTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getVipLevels(), memberLevelMinTextView));
        memberLevelMaxTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getVipLevels(), memberLevelMaxTextView));

        // The label checkboxes are created from the reply here; setEditInfo ticks them by name, so
        // it must run after this line.
        labelListView.addListPostView(response.getData().getLabels());

        // Edit-mode filling waits for the reply because it needs the spinner, the option lists and
        // the label checkboxes built above.
        if (recruitmentDetailResponse != null) {
            this.setEditInfo(response);
        }
    }

    /**
     * 设置修改时的选项
     *
     * @param parameterInit
     */
    public void setEditInfo(PublishParameterInitResponse parameterInit) {
        // Copies the loaded job into the form. Date and time strings go into both the text and the
        // tag, because readySubmit reads only the tag.
        activityTitleEditText.setText(recruitmentDetailResponse.getData().getActivityTitle());
        startDateTextView.setText(recruitmentDetailResponse.getData().getWorkStartDate());
        startDateTextView.setTag(recruitmentDetailResponse.getData().getWorkStartDate());
        endDateTextView.setText(recruitmentDetailResponse.getData().getWorkEndDate());
        endDateTextView.setTag(recruitmentDetailResponse.getData().getWorkEndDate());
        startTimeTextView.setText(recruitmentDetailResponse.getData().getWorkStartTime());
        startTimeTextView.setTag(recruitmentDetailResponse.getData().getWorkStartTime());
        endTimeTextView.setText(recruitmentDetailResponse.getData().getWorkEndTime());
        endTimeTextView.setTag(recruitmentDetailResponse.getData().getWorkEndTime());
        workCityTextView.setText(recruitmentDetailResponse.getData().getWorkCityName());
        // City and district tags are rebuilt as CityBean objects from the local database by id,
        // since the detail carries only ids and names and readySubmit needs CityBean tags.
        DBOperator dbOperator = DBOperator.getInstance();
        CityBean city = dbOperator.getSingleCity(recruitmentDetailResponse.getData().getWorkCityId());
        workCityTextView.setTag(city);
        workDistrictTextView.setText(recruitmentDetailResponse.getData().getWorkAreaName());
        city = dbOperator.getSingleCity(recruitmentDetailResponse.getData().getWorkAreaId());
        workDistrictTextView.setTag(city);
        addressEditText.setText(recruitmentDetailResponse.getData().getWorkAddress());
        contextRequirementsEditText.setText(recruitmentDetailResponse.getData().getRequireContent());
        phoneNumEditText.setText(recruitmentDetailResponse.getData().getConsultPhone());
        consultantsEditText.setText(recruitmentDetailResponse.getData().getConsultLinkman());
        // A pay status of "1" means face-to-face settlement, so no pay amount or unit is loaded.
        // The direct onCheckedChanged call applies row visibility even when setChecked leaves the
        // state unchanged and fires no listener.
        if (recruitmentDetailResponse.getData().getWorkPayStatus().equals("1")) {
            isFaceSwitch.setChecked(true);
            onCheckedChanged(isFaceSwitch, true);
        } else {
            isFaceSwitch.setChecked(false);
            onCheckedChanged(isFaceSwitch, false);
            payWorkEditText.setText(recruitmentDetailResponse.getData().getWorkPay());
            // Selects the first pay unit whose name equals the stored unit name; if none matches,
            // the spinner keeps its default selection.
            for (int i = 0; i < parameterInit.getData().getPayUnits().size(); i++) {
                if (parameterInit.getData().getPayUnits().get(i).getName().equals(recruitmentDetailResponse.getData().getPayUnit())) {
                    payUnitSpinner.setSelection(i);
                    break;
                }
            }
        }
        // Option pickers are restored by matching the stored name against the option list, with
        // the matching bean stored as the tag. If nothing matches, the text and tag stay unset and
        // readySubmit skips that field.
        for (PostJobParameterBean postJobParameterBean : parameterInit.getData().getBalanceTypes()) {
            if (postJobParameterBean.getName().equals(recruitmentDetailResponse.getData().getBalanceTypeName())) {
                balanceTextView.setText(recruitmentDetailResponse.getData().getBalanceTypeName());
                balanceTextView.setTag(postJobParameterBean);
                break;
            }
        }

        // The charge-type options are matched by name against the detail's getBalanceType value,
        // and that value becomes the displayed text.
        for (PostJobParameterBean postJobParameterBean : parameterInit.getData().getChargeTypes()) {
            if (postJobParameterBean.getName().equals(recruitmentDetailResponse.getData().getBalanceType())) {
                chargeTextView.setText(recruitmentDetailResponse.getData().getBalanceType());
                chargeTextView.setTag(postJobParameterBean);
                break;
            }
        }

        // Recruitment status "1" marks long-term hiring, which hides the deadline row. Otherwise
        // the row is shown, and the stored deadline is filled in when present.
        if (recruitmentDetailResponse.getData().getRecruitmentStatus().equals("1")) {
            isLongSwitch.setChecked(true);
            onCheckedChanged(isLongSwitch, true);
        } else {
            isLongSwitch.setChecked(false);
            onCheckedChanged(isLongSwitch, false);
            if (recruitmentDetailResponse.getData().getDeadlineTime() != null) {
                endWorkTimeTextView.setText(recruitmentDetailResponse.getData().getDeadlineTime());
            }
        }
        peopleNumEditText.setText(recruitmentDetailResponse.getData().getRecruitmentNumber());
        for (PostJobParameterBean postJobParameterBean : parameterInit.getData().getRecruitmentSexes()) {
            if (postJobParameterBean.getName().equals(recruitmentDetailResponse.getData().getRecruitmentSex())) {
                sexTextView.setText(recruitmentDetailResponse.getData().getRecruitmentSex());
                sexTextView.setTag(postJobParameterBean);
                break;
            }
        }
        // Levels are matched by id, which onResponse set to the bare level name. A stored
        // vipLevelMin of "3" matches id "3" and shows "LV3". Min and max are checked separately,
        // so one bean can match both.
        for (PostJobParameterBean postJobParameterBean : parameterInit.getData().getVipLevels()) {
            if (postJobParameterBean.getId().equals(recruitmentDetailResponse.getData().getVipLevelMin())) {
                memberLevelMinTextView.setText("LV" + recruitmentDetailResponse.getData().getVipLevelMin());
                memberLevelMinTextView.setTag(postJobParameterBean);
            }
            if (postJobParameterBean.getId().equals(recruitmentDetailResponse.getData().getVipLevelMax())) {
                memberLevelMaxTextView.setText("LV" + recruitmentDetailResponse.getData().getVipLevelMax());
                memberLevelMaxTextView.setTag(postJobParameterBean);
            }
        }
        // Walks the label list's children and ticks every CheckBox whose tag bean name appears in
        // the stored label names; other child views are skipped.
        if (recruitmentDetailResponse.getData().getLabelNames() != null) {
            for (int i = 0; i < labelListView.getChildCount(); i++) {
                View view = labelListView.getChildAt(i);
                if (view instanceof com.rey.material.widget.CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    for (String label : recruitmentDetailResponse.getData().getLabelNames()) {
                        if (((PostJobParameterBean) checkBox.getTag()).getName().equals(label)) {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
        }
        // Restores the top flag; status "1" turns the switch on.
        isTopSwitch
                .setChecked(recruitmentDetailResponse.getData().getTopStatus().equals("1") ? true : false);
        onCheckedChanged(isTopSwitch,
                recruitmentDetailResponse.getData().getTopStatus().equals("1") ? true : false);
    }

    /**
     * Fills postJobRequest field by field and queues it. The first missing required value shows a
     * toast and returns, so nothing is sent. The list holds the chosen job dimensions, and up to
     * three of them become Jr ids.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void readySubmit(List list) {
        // The base class runs first with the dimension list, and its behavior is defined there.
        super.readySubmit(list);

        if (activityTitleEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入活动标题", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setActivityTitle(activityTitleEditText.getText().toString());
        }
        if (startDateTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Dates and times come from the tags set by the pickers or by setEditInfo, not from
            // the displayed text.
            postJobRequest.setWorkStartDate((String) startDateTextView.getTag());
        }
        if (endDateTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择结束日期", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setWorkEndDate((String) endDateTextView.getTag());
        }
        if (startTimeTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setWorkStartTime((String) startTimeTextView.getTag());
        }
        if (endTimeTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setWorkEndTime((String) endTimeTextView.getTag());
        }
        if (workCityTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The city's own id and division name go into the request before the province lookup
            // reuses this variable.
            CityBean currentCity = (CityBean) workCityTextView.getTag();
            postJobRequest.setWorkCityId(currentCity.getId());
            postJobRequest.setWorkCityName(currentCity.getDivisionName());

            // 查询市的上级区域并赋给省
            List<CityBean> cityNames = DBOperator.getInstance().queryCityByType("1");
            // Searches the type "1" rows for the one whose id equals the city's pid. If none
            // matches, currentCity is still the city, so the province id and name are sent as the
            // city's own id and name.
            for (CityBean cityBean : cityNames) {
                if (cityBean.getId().equals(currentCity.getPid())) {
                    currentCity = cityBean;
                    break;
                }
            }
            postJobRequest.setWorkProvinceId(currentCity.getId());
            postJobRequest.setWorkProvinceName(currentCity.getDivisionName());
        }
        if (workDistrictTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择区", Toast.LENGTH_SHORT).show();
            return;
        } else {
            CityBean currentDistrict = (CityBean) workDistrictTextView.getTag();
            postJobRequest.setWorkAreaId(currentDistrict.getId());
            postJobRequest.setWorkAreaName(currentDistrict.getDivisionName());
        }
        if (addressEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setWorkAddress(addressEditText.getText().toString());
        }
		if (contextRequirementsEditText.getText().toString().equals("")) {
			Toast.makeText(getActivity().getApplicationContext(), "请输入详细内容地址", Toast.LENGTH_SHORT).show();
			return;
		} else {
			postJobRequest.setRequireContent(contextRequirementsEditText.getText().toString());
		}
        if (phoneNumEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询电话", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setConsultPhone(phoneNumEditText.getText().toString());
        }
        if (consultantsEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询联系人", Toast.LENGTH_SHORT).show();
            return;
        } else {
            postJobRequest.setConsultLinkman(consultantsEditText.getText().toString());
        }
        // Face-to-face settlement sends status "1" and clears the pay, unit id and unit name.
        // Otherwise pay is required, and the unit is sent only when the spinner exists and has a
        // selection.
        postJobRequest.setWorkPayStatus(isFaceSwitch.isChecked() ? "1" : "0");
        if (isFaceSwitch.isChecked()) {
            postJobRequest.setWorkPay(null);
            postJobRequest.setPayUnitId(null);
            postJobRequest.setPayUnitName(null);
        } else {
            if (payWorkEditText.getText().toString().equals("")) {
                Toast.makeText(getActivity().getApplicationContext(), "请输入工作薪资", Toast.LENGTH_SHORT).show();
                return;
            } else {
                postJobRequest.setWorkPay(payWorkEditText.getText().toString());
                if (payUnitSpinner != null && payUnitSpinner.getSelectedItem() != null) {
                    PostJobParameterBean payUnit = (PostJobParameterBean) payUnitSpinner.getSelectedItem();
                    postJobRequest.setPayUnitId(payUnit.getId());
                    postJobRequest.setPayUnitName(payUnit.getName());
                }

            }
        }
        // Balance and charge types are optional; they are sent only when a picker, or setEditInfo,
        // has stored a bean in the tag.
        if (balanceTextView.getTag() != null) {
            PostJobParameterBean balanceType = (PostJobParameterBean) balanceTextView.getTag();
            postJobRequest.setBalanceTypeId(balanceType.getId());
            postJobRequest.setBalanceTypeName(balanceType.getName());
        }
        if (chargeTextView.getTag() != null) {
            PostJobParameterBean chargeType = (PostJobParameterBean) chargeTextView.getTag();
            postJobRequest.setChargeTypeId(chargeType.getId());
            postJobRequest.setChargeTypeName(chargeType.getName());
        }

        // Long-term sends "1". The deadline is sent only when its text is longer than 15
        // characters, so empty or shorter text leaves the deadline unset on the request.
        postJobRequest.setRecruitmentStatus(isLongSwitch.isChecked() ? "1" : "0");
        if (endWorkTimeTextView.getText().length() > 15) {
            postJobRequest.setDeadlineTime(endWorkTimeTextView.getText().toString());
        }

        // The head count is sent as typed, including an empty string, since no check applies to
        // it.
        postJobRequest.setRecruitmentNumber(peopleNumEditText.getText().toString());
        if (sexTextView.getTag() != null) {
            PostJobParameterBean recruitmentSex = (PostJobParameterBean) sexTextView.getTag();
            postJobRequest.setRecruitmentSexCode(recruitmentSex.getId());
        }

        // Member levels send the bean id. Choosing 不限 sends "-1", and a level entry sends its bare
        // number, such as "3".
        if (memberLevelMinTextView.getTag() != null) {
            PostJobParameterBean currentVipLevel = (PostJobParameterBean) memberLevelMinTextView.getTag();
            postJobRequest.setVipLevelMin(currentVipLevel.getId());
        }
        if (memberLevelMaxTextView.getTag() != null) {
            PostJobParameterBean currentVipLevel = (PostJobParameterBean) memberLevelMaxTextView.getTag();
            postJobRequest.setVipLevelMax(currentVipLevel.getId());
        }
        // An empty label list is sent as null rather than as an empty list.
        if (labelListView.getLabelList().size() != 0) {
            postJobRequest.setLabelIds(labelListView.getLabelList());
        } else {
            postJobRequest.setLabelIds(null);
        }

        postJobRequest.setTopStatus(isTopSwitch.isChecked() ? "1" : "0");

        // In edit mode the request is cast to UpdateJobRequest so the existing job's id can be
        // attached.
        if (recruitmentDetailResponse != null) {
            ((UpdateJobRequest) postJobRequest).setId(recruitmentDetailResponse.getData().getId());
        }

        // Maps list positions 0, 1 and 2 to Jr1, Jr2 and Jr3, sending "" for a null entry. A list
        // of size 0 or more than 3 sets no Jr ids at all.
        if (list.size() == 1) {
            postJobRequest.setJr1Id(list.get(0) == null ? "" : ((JobDimensionMode) list.get(0)).getId());
        } else if (list.size() == 2) {
            postJobRequest.setJr1Id(list.get(0) == null ? "" : ((JobDimensionMode) list.get(0)).getId());
            postJobRequest.setJr2Id(list.get(1) == null ? "" : ((JobDimensionMode) list.get(1)).getId());
        } else if (list.size() == 3) {
            postJobRequest.setJr1Id(list.get(0) == null ? "" : ((JobDimensionMode) list.get(0)).getId());
            postJobRequest.setJr2Id(list.get(1) == null ? "" : ((JobDimensionMode) list.get(1)).getId());
            postJobRequest.setJr3Id(list.get(2) == null ? "" : ((JobDimensionMode) list.get(2)).getId());
        }

        // Only reached when every required check above passed.
        VolleyManager.addToQueue(postJobRequest);
    }

    /**
     * Runs the same required-field checks as readySubmit in the same order, returning false at the
     * first failure after showing its toast. It also requires a deadline when long-term hiring is
     * off, checking only that the text is non-empty.
     */
    @Override
    public boolean checkRequestInfo() {
        // The base class result is ignored; only this method's own checks decide the return value.
        super.checkRequestInfo();
        if (activityTitleEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入活动标题", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (startDateTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择开始日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (endDateTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择结束日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (startTimeTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (endTimeTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (workCityTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (workDistrictTextView.getTag() == null) {
            Toast.makeText(getActivity().getApplicationContext(), "请选择区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (addressEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
		if (contextRequirementsEditText.getText().toString().equals("")) {
			Toast.makeText(getActivity().getApplicationContext(), "请输入详细内容地址", Toast.LENGTH_SHORT).show();
			return false;
		}
        if (phoneNumEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (consultantsEditText.getText().toString().equals("")) {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询联系人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isFaceSwitch.isChecked()) {
            if (payWorkEditText.getText().toString().equals("")) {
                Toast.makeText(getActivity().getApplicationContext(), "请输入工作薪资", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (!isLongSwitch.isChecked() && TextUtils.isEmpty(endWorkTimeTextView.getText().toString())) {
            Toast.makeText(getActivity().getApplicationContext(), "非长期招聘报名截止时间必填", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Start and end date fields share one date picker, and start and end time fields share one
        // time picker, each writing into the clicked TextView.
        if (v.getId() == R.id.fragment_part_textView4 || v.getId() == R.id.fragment_part_textView5) {
            DateTimeSelect.selectDate((TextView) v, getBaseActivity().getSupportFragmentManager());
        } else if (v.getId() == R.id.fragment_part_textView6 || v.getId() == R.id.fragment_part_textView7) {
            DateTimeSelect.selectTime((TextView) v, getBaseActivity().getSupportFragmentManager());
        } else if (v.getId() == R.id.fragment_part_textView8) {
            SelectCity selectCity = new SelectCity(getBaseActivity(), workCityTextView);
            selectCity.show();
        } else if (v.getId() == R.id.fragment_part_textView9) {
            // The district picker needs the city's CityBean tag to know which districts to offer,
            // so it refuses with a toast when no city is set.
            if (workCityTextView.getTag() == null) {
                Toast.makeText(getActivity(), "请选择城市", Toast.LENGTH_SHORT).show();
                return;
            } else {
                SelectCity.selectDistrict(getBaseActivity(), (CityBean) workCityTextView.getTag(), workDistrictTextView);
            }
        } else if (v.getId() == R.id.fragment_part_textView16) {
            // The deadline field uses a combined DateTimeSelect dialog bound to the clicked view.
            DateTimeSelect dialog = new DateTimeSelect(getBaseActivity().getSupportFragmentManager(), (TextView) v);
            dialog.show();
        } else if (v.getId() == R.id.fragment_part_button) {
            // Expands the form by making every direct child of the root's first ViewGroup visible
            // except the deadline row, which stays hidden until the long-term switch is turned
            // off. The button then hides itself, so this runs at most once per view unless the
            // button is shown again.
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView.getId() == R.id.fragment_part_registration_time) {
                    childView.setVisibility(View.GONE);
                } else {
                    childView.setVisibility(View.VISIBLE);
                }
            }
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Only the face-pay and long-term switches are handled here; any other button, including the
     * top switch, falls through with no effect.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.fragment_part_switch1) {
            // The dependent row is found once and cached in the switch's keyed tag, so later
            // toggles reuse the same view.
            if (buttonView.getTag(R.id.fragment_part_is_face) == null) {
                buttonView.setTag(R.id.fragment_part_is_face, view.findViewById(R.id.fragment_part_is_face));
            }
            // Face-to-face settlement hides the pay row and turning it off shows the row again;
            // readySubmit checks the same switch to decide whether pay is required.
            if (isChecked) {
                ((View) buttonView.getTag(R.id.fragment_part_is_face)).setVisibility(View.GONE);
            } else {
                ((View) buttonView.getTag(R.id.fragment_part_is_face)).setVisibility(View.VISIBLE);
            }
        } else if (buttonView.getId() == R.id.fragment_part_switch2) {
            // The deadline row is cached the same way, keyed by its own id.
            if (buttonView.getTag(R.id.fragment_part_registration_time) == null) {
                buttonView.setTag(R.id.fragment_part_registration_time,
                        view.findViewById(R.id.fragment_part_registration_time));
            }
            // Long-term hiring hides the deadline row. Turning it off shows the row, and
            // checkRequestInfo then requires a deadline.
            if (isChecked) {
                ((View) buttonView.getTag(R.id.fragment_part_registration_time)).setVisibility(View.GONE);
            } else {
                ((View) buttonView.getTag(R.id.fragment_part_registration_time)).setVisibility(View.VISIBLE);
            }
        }
    }
}
