/*
 * Builds the partner recruitment form, fills its selectors from a parameter request, and turns the
 * form into a publish or update request. onCreateView binds the views, presets the application's
 * current city and queues a PublishParameterInitRequest. onResponse then wires the three
 * selectors, the labels and the top switch, and only after that, when a recruitment detail is
 * present, setEditInfo copies the stored post into the form. Chosen values live in view tags,
 * which readySubmit reads back into the inherited postJobRequest. Local images go through
 * FileUploadRequest first and uploadFinish queues the request; with no local images the request is
 * queued directly.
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
import com.rey.material.widget.CheckBox;
import com.sun.zhaobingmm.R;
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
import com.sun.zhaobingmm.network.request.PublishParameterInitRequest;
import com.sun.zhaobingmm.network.request.PublishPartnerRequest;
import com.sun.zhaobingmm.network.request.UpdatePartnerRequest;
import com.sun.zhaobingmm.network.response.PublishParameterInitResponse;
import com.sun.zhaobingmm.util.SelectCity;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ImageListLayout;
import com.sun.zhaobingmm.view.LabelListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 招募合伙人
 */
public class PostJobPartnerFragment extends PostJobBaseFragment<PublishPartnerRequest> implements Response.Listener<PublishParameterInitResponse>, View.OnClickListener,FileUploadRequest.UploadFile
{
    public final static String TAG = PostJobPartnerFragment.class.getSimpleName();
    private EditText titleEditText;
    private EditText projectEditText;
    private EditText resourcesEditText;
    private EditText phoneNumEditText;
    private EditText consultantsEditText;
    /**
     * cityTextView keeps the chosen CityBean in its tag, and the three selector TextViews below
     * keep a PostJobParameterBean; readySubmit reads these tags, not the displayed text.
     */
    private TextView cityTextView;
    private TextView staffLevelTextView;
    private TextView scoreTextView;
    private TextView sexTextView;
    private EditText personnelRequirementsEditText;
    private Switch isTopSwitch;
    private Switch isLongSwitch;
    private ImageListLayout imageListLayout;
    private LabelListView labelListView;
    /**
     * Root of the inflated layout; onClick reaches the form container through it because onClick's
     * own parameter shadows this name.
     */
    private View view;

    public PostJobPartnerFragment()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        view = inflater.inflate(R.layout.fragment_partner, null);

        titleEditText = (EditText) view.findViewById(R.id.fragment_partner_editText1);
        projectEditText = (EditText) view.findViewById(R.id.fragment_partner_editText2);
        resourcesEditText = (EditText) view.findViewById(R.id.fragment_partner_editText3);
        phoneNumEditText = (EditText) view.findViewById(R.id.fragment_partner_editText4);
        consultantsEditText = (EditText) view.findViewById(R.id.fragment_partner_editText5);
        personnelRequirementsEditText = (EditText) view.findViewById(R.id.fragment_partner_editText7);
        isTopSwitch = (Switch) view.findViewById(R.id.fragment_partner_switch3);
        isLongSwitch = (Switch) view.findViewById(R.id.fragment_partner_switch2);
        imageListLayout = (ImageListLayout) view.findViewById(R.id.fragment_partner_imageListLayout);
        imageListLayout.bindActivity(getBaseActivity());

        staffLevelTextView = (TextView) view.findViewById(R.id.fragment_partner_textView16);
        scoreTextView = (TextView) view.findViewById(R.id.fragment_partner_textView13);
        sexTextView = (TextView) view.findViewById(R.id.fragment_partner_textView14);
        cityTextView = (TextView) view.findViewById(R.id.fragment_partner_textView1);

        cityTextView.setOnClickListener(this);
        // The current city is preset as both text and tag, so the city check in readySubmit passes
        // without the user opening the picker.
        cityTextView.setText(getZbmmApplication().getCity().getName());
        cityTextView.setTag(getZbmmApplication().getCity());
        Button nextButton = (Button) view.findViewById(R.id.fragment_partner_button);
        // For a new post the button reveals the hidden rows when tapped; when editing, it is
        // clicked at once, so the whole form shows and the button is gone before any parameters
        // arrive.
        if(recruitmentDetailResponse == null)
        {
            nextButton.setOnClickListener(this);
        }
        else
        {
            onClick(nextButton);
        }
        labelListView = (LabelListView) view.findViewById(R.id.fragment_partner_label);
        // The parameter result comes back to this fragment's onResponse, which fills the
        // selectors; errors go to CommonErrorCallback.
        PublishParameterInitRequest request = new PublishParameterInitRequest(PostJobPartnerFragment.this, new CommonErrorCallback(getBaseActivity()));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setType(3);
        VolleyManager.addToQueue(request);

        return view;
    }

    /**
     * Copies the stored post into the form; r supplies the option lists so each selector tag holds
     * the same bean a fresh pick would. It runs from onResponse after the labels are added,
     * because the label check boxes must exist before they can be ticked.
     */
    public void setEditInfo(PublishParameterInitResponse r)
    {
        //启动的目的不是新增
        titleEditText.setText(recruitmentDetailResponse.getData().getRecruitmentTitle());
        projectEditText.setText(recruitmentDetailResponse.getData().getProjectContent());
        resourcesEditText.setText(recruitmentDetailResponse.getData().getRequireContent());
        phoneNumEditText.setText(recruitmentDetailResponse.getData().getConsultPhone());
        consultantsEditText.setText(recruitmentDetailResponse.getData().getConsultLinkman());
        cityTextView.setText(recruitmentDetailResponse.getData().getWorkCityName());


        // The tag is looked up from the local database by id, so readySubmit later gets a full
        // CityBean, including the pid used for the province lookup.
        CityBean city = DBOperator.getInstance().getSingleCity(recruitmentDetailResponse.getData().getWorkCityId());
        cityTextView.setTag(city);

        // Matching is by the raw value kept in the id, so a stored member level of "0" finds the
        // option renamed to 不限.
        for(PostJobParameterBean p : r.getData().getMemberLevels())
        {
            if(p.getId().equals(recruitmentDetailResponse.getData().getMemberLevel()))
            {
                staffLevelTextView.setText(recruitmentDetailResponse.getData().getMemberLevel());
                staffLevelTextView.setTag(p);
            }
        }

        // Score level and sex are matched by display name, not id; the member level and score
        // loops have no break, so with duplicate matches the last bean ends up in the tag, while
        // the sex loop keeps the first.
        for(PostJobParameterBean p : r.getData().getScoreLevels())
        {
            if(p.getName().equals(recruitmentDetailResponse.getData().getScoreLevelStatus()))
            {
                scoreTextView.setText(recruitmentDetailResponse.getData().getScoreLevelStatus());
                scoreTextView.setTag(p);
            }
        }

        for(PostJobParameterBean p : r.getData().getRecruitmentSexes())
        {
            if(p.getName().equals(recruitmentDetailResponse.getData().getRecruitmentSex()))
            {
                sexTextView.setText(recruitmentDetailResponse.getData().getRecruitmentSex());
                sexTextView.setTag(p);
                break;
            }
        }


        personnelRequirementsEditText.setText(recruitmentDetailResponse.getData().getExpectThisYou());
        // Only the string "1" turns a switch on and any other value leaves it off, matching the
        // "1"/"0" that readySubmit writes.
        boolean isLong = recruitmentDetailResponse.getData().getRecruitmentStatus().equals("1") ? true : false;
        isLongSwitch.setChecked(isLong);
        boolean isTop = recruitmentDetailResponse.getData().getTopStatus().equals("1") ? true : false;
        isTopSwitch.setChecked(isTop);
        if(recruitmentDetailResponse.getData().getLabelNames() != null)
        {
            // Only CheckBox children are considered, and each is ticked when the name of its tag
            // bean equals any stored label name.
            for(int i = 0; i < labelListView.getChildCount(); i++)
            {
                View tempView = labelListView.getChildAt(i);
                if(tempView instanceof CheckBox)
                {
                    CheckBox checkBox = (CheckBox) tempView;
                    for(String label : recruitmentDetailResponse.getData().getLabelNames())
                    {
                        if(((PostJobParameterBean) checkBox.getTag()).getName().equals(label))
                        {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
        }
        // Stored photos come back as URLs; on submit they are sent again, after any newly uploaded
        // files.
        imageListLayout.addUrl(recruitmentDetailResponse.getData().getScreenPhotos());

    }

    @Override
    public void onResponse(PublishParameterInitResponse response)
    {

        // Each member level gets its raw name copied into id before the display name changes, so
        // the submit step sends the raw value. Example: name "0" becomes id "0" and name 不限; name
        // "2" keeps id "2" and name "2".
        for(PostJobParameterBean bean : response.getData().getMemberLevels())
        {
            bean.setId(bean.getName());
            if(bean.getName().equals("0"))
            {
                bean.setName("不限");
            }
        }
        //招募合伙人-招募等级
        staffLevelTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getMemberLevels(), staffLevelTextView));


        //招募合伙人-吾空等级
        scoreTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getScoreLevels(), scoreTextView));


        //招募合伙人-招募性别
        sexTextView.setOnClickListener(new SelectPostJobParameterListener(getActivity(), response.getData().getRecruitmentSexes(), sexTextView));

        //根据请求，添加标签
        labelListView.addListPostView(response.getData().getLabels());

        // IsTopListener receives the point cost for a top post from this response.
        isTopSwitch.setOnCheckedChangeListener(new IsTopListener(response.getData().getDeductPointsForTop()));

        // Edit data is applied last, after the member levels have ids and the label views exist.
        if(recruitmentDetailResponse != null)
        {
            setEditInfo(response);
        }
    }


    @Override
    public void onClick(View view)
    {
        // A tap on the city text opens the city picker bound to cityTextView.
        if(view.getId() == R.id.fragment_partner_textView1)
        {
            new SelectCity(getBaseActivity(), cityTextView).show();
        }
        else if(view.getId() == R.id.fragment_partner_button)
        {
            // The first child of the root holds the form rows. All of them are made visible and
            // the clicked button is then hidden, so it cannot be tapped a second time.
            ViewGroup group = (ViewGroup) ((ViewGroup) this.view).getChildAt(0);
            for(int i = 0; i < group.getChildCount(); i++)
            {
                group.getChildAt(i).setVisibility(View.VISIBLE);
            }
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the required fields in order and copies each into postJobRequest as it passes; the
     * first empty one shows a toast and returns, leaving the earlier values already set on the
     * request. The optional selectors, text and labels follow, and then the request is sent with
     * or without an image upload.
     */
    @Override
    public void readySubmit(List jobDimensions)
    {
        //标题校验
        if(titleEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setRecruitmentTitle(titleEditText.getText().toString());

        //项目内容校验
        if(projectEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入项目介绍", Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setProjectContent(projectEditText.getText().toString());

        //资源信息校验
        if(resourcesEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入资源信息", Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setRequireContent(resourcesEditText.getText().toString());

        //联系电话校验
        if(phoneNumEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询电话", Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setConsultPhone(phoneNumEditText.getText().toString());


        if(consultantsEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        postJobRequest.setConsultLinkman(consultantsEditText.getText().toString());

        if(cityTextView.getTag() == null)
        {
            Toast.makeText(getActivity().getApplicationContext(), "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        CityBean city = (CityBean) cityTextView.getTag();
        postJobRequest.setWorkCityId(city.getId());
        postJobRequest.setWorkCityName(city.getDivisionName());

        // The province is the type "1" entry whose id equals the city's pid. If none matches, city
        // stays the selected city, so the province fields repeat the city's own id and name.
        List<CityBean> cities = DBOperator.getInstance().queryCityByType("1");
        for(CityBean c : cities)
        {
            if(c.getId().equals(city.getPid()))
            {
                city = c;
                break;
            }
        }
        postJobRequest.setWorkProvinceId(city.getId());
        postJobRequest.setWorkProvinceName(city.getDivisionName());

        //行业要求
        if(jobDimensions != null)
        {
            // A list of 1 to 3 entries fills that many industry ids and clears the rest to "", and
            // a null entry also becomes "", so [A, null] gives A's id, "", "". An empty list or
            // one longer than 3 leaves all three ids unchanged.
            if(jobDimensions.size() == 1)
            {
                postJobRequest.setJr1Id(jobDimensions.get(0) != null ? ((JobDimensionMode) jobDimensions.get(0)).getId() : "");
                postJobRequest.setJr2Id("");
                postJobRequest.setJr3Id("");
            }
            else if(jobDimensions.size() == 2)
            {
                postJobRequest.setJr1Id(jobDimensions.get(0) != null ? ((JobDimensionMode) jobDimensions.get(0)).getId() : "");
                postJobRequest.setJr2Id(jobDimensions.get(1) != null ? ((JobDimensionMode) jobDimensions.get(1)).getId() : "");
                postJobRequest.setJr3Id("");
            }
            else if(jobDimensions.size() == 3)
            {
                postJobRequest.setJr1Id(jobDimensions.get(0) != null ? ((JobDimensionMode) jobDimensions.get(0)).getId() : "");
                postJobRequest.setJr2Id(jobDimensions.get(1) != null ? ((JobDimensionMode) jobDimensions.get(1)).getId() : "");
                postJobRequest.setJr3Id(jobDimensions.get(2) != null ? ((JobDimensionMode) jobDimensions.get(2)).getId() : "");
            }
        }
        else
        {
            postJobRequest.setJr1Id("");
            postJobRequest.setJr2Id("");
            postJobRequest.setJr3Id("");
        }

        // An unselected option is skipped, so the request keeps whatever it held before. Member
        // level sends the raw id set in onResponse, score sends both id and name, and sex sends
        // only its id.
        if(staffLevelTextView.getTag() != null)
        {
            PostJobParameterBean bean = (PostJobParameterBean) staffLevelTextView.getTag();
            postJobRequest.setMemberLevel(bean.getId());
        }

        if(scoreTextView.getTag() != null)
        {
            PostJobParameterBean bean = (PostJobParameterBean) scoreTextView.getTag();
            postJobRequest.setScoreLevelId(bean.getId());
            postJobRequest.setScoreLevelName(bean.getName());
        }

        if(sexTextView.getTag() != null)
        {
            PostJobParameterBean bean = (PostJobParameterBean) sexTextView.getTag();
            postJobRequest.setRecruitmentSex(bean.getId());
        }
        // An empty requirement text is not sent as ""; the field is left as it was.
        if(!personnelRequirementsEditText.getText().toString().equals(""))
        {
            postJobRequest.setExpectThisYou(personnelRequirementsEditText.getText().toString());
        }

        // Each switch maps to "1" when on and "0" when off.
        postJobRequest.setTopStatus(isTopSwitch.isChecked() ? "1" : "0");
        postJobRequest.setRecruitmentStatus(isLongSwitch.isChecked() ? "1" : "0");

        // When no label is ticked, null is sent instead of an empty list.
        if(labelListView.getLabelList().size() != 0)
        {
            postJobRequest.setLabelIds(labelListView.getLabelList());
        }
        else
        {
            postJobRequest.setLabelIds(null);
        }

        // When editing, the request is cast to UpdatePartnerRequest to set the post id; a request
        // of any other type here throws ClassCastException.
        if(recruitmentDetailResponse != null)
        {
            ((UpdatePartnerRequest) postJobRequest).setId(recruitmentDetailResponse.getData().getId());
        }

        List<String> list = imageListLayout.getFileUriList();//获取本地的图片路径
        // The progress dialog opens before either path and is not closed anywhere in this class.
        Utils.showProgressDialog(getActivity());
        // With local files the upload runs first and uploadFinish queues postJobRequest with all
        // URLs; without them only the already known URLs are attached and the request is queued
        // now.
        if(list.size() != 0)
        {
            //启动文件上传
            FileUploadRequest fileUploadRequest = new FileUploadRequest(getBaseActivity(), postJobRequest, this, list);
            fileUploadRequest.start();
        }
        else
        {
            //直接去请求
            postJobRequest.setScreenPhotos(imageListLayout.getUrlList());
            VolleyManager.addToQueue(postJobRequest);
        }
    }

    /**
     * Runs the same required-field checks as readySubmit, in the same order and with the same
     * toasts, but writes nothing to the request; it returns false at the first failure and true
     * when all pass.
     */
    @Override
    public boolean checkRequestInfo()
    {
        super.checkRequestInfo();
        //标题校验
        if(titleEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return false;
        }
        //项目内容校验
        if(projectEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入项目介绍", Toast.LENGTH_SHORT).show();
            return false;
        }

        //资源信息校验
        if(resourcesEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入资源信息", Toast.LENGTH_SHORT).show();
            return false;
        }

        //联系电话校验
        if(phoneNumEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询电话", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(consultantsEditText.getText().toString().equals(""))
        {
            Toast.makeText(getActivity().getApplicationContext(), "请输入咨询联系人", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(cityTextView.getTag() == null)
        {
            Toast.makeText(getActivity().getApplicationContext(), "请选择城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Callback from FileUploadRequest. New URLs come first and the stored ones after, so uploads
     * [a, b] with stored [x] give [a, b, x].
     */
    @Override
    public void uploadFinish(Request request, List<FileInfo> infoList)
    {
        List<String> urlList = new ArrayList<>();
        for(FileInfo info : infoList)
        {
            urlList.add(info.getFileUrl());
        }
        //添加原来的图片地址
        urlList.addAll(imageListLayout.getUrlList());
        ((PublishPartnerRequest) postJobRequest).setScreenPhotos(urlList);
        VolleyManager.addToQueue(postJobRequest);
    }
}
