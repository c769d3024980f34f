package com.sun.zhaobingmm.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.GeneralAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ShowDataView;
import com.sun.zhaobingmm.callback.StartShareListener;
import com.sun.zhaobingmm.network.model.ApplierBean;
import com.sun.zhaobingmm.network.model.ApplierData;
import com.sun.zhaobingmm.network.request.EmployManageRequest;
import com.sun.zhaobingmm.network.request.QueryApplyAndSignUpRequest;
import com.sun.zhaobingmm.network.response.EmployManageResponse;
import com.sun.zhaobingmm.network.response.QueryApplyAndSignUpResponse;
import com.sun.zhaobingmm.util.ToastUtil;

import java.util.ArrayList;

/**
 * 招聘管理对应的列表fragment
 */
public class ApplyManageListFragment extends BaseFragment {

    public static final String TYPE = "apply_interview_type";
    public static final String ID = "jid";

    public static final int TYPE_APPLY = 1;//从未应聘进行转发和申请人员
    public static final int TYPE_INTERVIEW = 2;//已应聘成功人数

    public static final int FORWARD_EMPLOY = 2;//转发招聘动作
    public static final int AGREE = 1;//同意动作
    public static final int REFUSE = 3;//拒绝动作

    private PullToRefreshListView mPtrListView;

    private int mCurrentpage = 0;//查询的开始页面
    private int mCurrentnum = 15;//页面放回动态条数
    private int mType;//l列表显示类型，1未应聘人员，2已应聘人员
    private String mTotalnum;//第一页返回总列表长度
    private String mPageTime;//返回的当前第一页查询记录时间
    private GeneralAdapter mAdapterRight;
    private GeneralAdapter mAdapterLeft;

    private ArrayList<ApplierBean> mDatas;
    private String mId;

    private int[] ids = new int[] {
            R.id.head_img, R.id.name, R.id.university_name,//姓名头像等基本信息
            R.id.apply_person_layout,//未应聘人员布局
            R.id.forward_employ_btn, R.id.percentage_complete//完善度与转发
    };

    private int[] ids1 = new int[] {
            R.id.head_img, R.id.name, R.id.university_name,//姓名头像等基本信息
            R.id.apply_interview_layout,//已应聘人员布局
            R.id.employ_agree, R.id.employ_refuse//同意与拒绝
    };

    //招聘管理员工状态，与服务器接口定
    private int[] erStatusName = new int[]{
            R.string.er_name0, R.string.er_name1, R.string.er_name2, R.string.er_name3,
            R.string.er_name4, R.string.er_name5, R.string.er_name6, R.string.er_name7,
            R.string.er_name8, R.string.er_name9, R.string.er_name10, R.string.er_name11,
            R.string.er_name12
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_manager_list,null);

        Bundle bundle = getArguments();
        mType = bundle.getInt(TYPE);
        mId = bundle.getString(ID);

        mPtrListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        initPullToRefresh(mPtrListView);

        mDatas = new ArrayList<>();

        requestdata();
        if (mType == TYPE_INTERVIEW){
            mAdapterLeft = new GeneralAdapter<ApplierBean>(R.layout.adapter_apply_person_item,
                    getActivity(), mDatas, new ItemShowData());
            mAdapterLeft.setIds(ids1);
            mPtrListView.setAdapter(mAdapterLeft);
        } else {
            mAdapterRight = new GeneralAdapter<ApplierBean>(R.layout.adapter_apply_person_item,
                    getActivity(), mDatas, new ItemShowData());
            mAdapterRight.setIds(ids);
            mPtrListView.setAdapter(mAdapterRight);
        }

        return view;
    }

    private void requestdata() {
        final int requestedPage = mCurrentpage;
        QueryApplyAndSignUpRequest request = new QueryApplyAndSignUpRequest(
                new Response.Listener<QueryApplyAndSignUpResponse>() {
                    @Override
                    public void onResponse(QueryApplyAndSignUpResponse response) {
                        if ("0".equals(response.getStatus())){
                            ApplierData data = response.getData();

                            //报存total num, page time
                            mPageTime = data.getPageTime();
                            mTotalnum = data.getTotalnum();

                            ArrayList<ApplierBean> applierBeanArrayList = data.getInfo();
                            mCurrentpage = requestedPage;

                            //如果是下来刷新，则将数据清空
                            if (mCurrentpage == 0 ){
                                mDatas.clear();
                            }

                            if (applierBeanArrayList != null && applierBeanArrayList.size()>0){
                                mDatas.addAll(applierBeanArrayList);
                                if (mType == TYPE_INTERVIEW){
                                    mAdapterLeft.notifyDataSetChanged();
                                } else {
                                    mAdapterRight.notifyDataSetChanged();
                                }
                            }
                        }
                        mPtrListView.onRefreshComplete();
                    }
                }, new CommonErrorCallback((BaseActivity) getActivity()));

        request.setUserId(((BaseActivity)getActivity()).getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(((BaseActivity)getActivity()).getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(((BaseActivity)getActivity()).getZbmmApplication().getCustomerType());
        request.setApp("2");
        request.setCurrentnum(mCurrentnum);
        request.setCurrentpage(mCurrentpage);
        if (!TextUtils.isEmpty(mPageTime)){
            request.setPageTime(mPageTime);
        }
        if (!TextUtils.isEmpty(mTotalnum)){
            request.setTotalnum(mTotalnum);
        }

        request.setQueryType(String.valueOf(mType));
        request.setJid(mId);
        VolleyManager.addToQueue(request);
    }

    private void employRequest(final int cpType, String id, final int position){
        final ApplierBean item = mDatas.get(position);
        EmployManageRequest request = new EmployManageRequest(new Response.Listener<EmployManageResponse>() {
            @Override
            public void onResponse(EmployManageResponse response) {
                if ("0".equals(response.getStatus())){
                    mDatas.remove(item);
                    if (cpType == FORWARD_EMPLOY) {
                        mAdapterRight.notifyDataSetChanged();
                    } else {
                        mAdapterLeft.notifyDataSetChanged();
                    }
                }
                ToastUtil.show(getActivity(), response.getMsg());
            }
        }, new CommonErrorCallback(getBaseActivity()));

        request.setHandleCustomErr(false);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setApp(2);
        request.setId(id);
        request.setCpType(cpType);

        VolleyManager.addToQueue(request);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        mCurrentpage = 0;
        requestdata();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        mCurrentpage++;
        requestdata();
        mCurrentpage--;
    }

    class ItemShowData implements ShowDataView<ApplierBean>{

        @Override
        public void showDataView(View convertView, final ApplierBean data, final int position) {

            TextView userName = (TextView) convertView.findViewById(R.id.user_name);
            ImageView headImg = (ImageView) convertView.findViewById(R.id.head_img);
            TextView universityName = (TextView) convertView.findViewById(R.id.university_name);
            TextView forwardEmployBtn = (TextView) convertView.findViewById(R.id.forward_employ_btn);
            TextView employAgree = (TextView) convertView.findViewById(R.id.employ_agree);
            TextView employRefuse = (TextView) convertView.findViewById(R.id.employ_refuse);
            TextView percentageComplete = (TextView) convertView.findViewById(R.id.percentage_complete);
            LinearLayout interviewLayout = (LinearLayout) convertView.findViewById(R.id.apply_interview_layout);
            RelativeLayout personLayout = (RelativeLayout) convertView.findViewById(R.id.apply_person_layout);

            //显示入学年份
            ((TextView) convertView.findViewById(R.id.admission_time)).setText("入学年份: " + data.getSchoolYear());

            //赋值姓名和大学
            userName.setText(data.getCustomerName());
            universityName.setText(data.getSchoolName());

            //显示头像
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageForEmptyUri(getActivity().getResources().getDrawable(R.drawable.default_avatar))
                    .showImageOnFail(getActivity().getResources().getDrawable(R.drawable.default_avatar))
                    .showImageOnLoading(getActivity().getResources().getDrawable(R.drawable.default_avatar))
                    .displayer(new RoundedBitmapDisplayer(10,10))
                    .build();
            ImageLoader.getInstance().displayImage(data.getHeadPic(), headImg, options);

            if (mType == 1) {//显示未申请成功或编辑中的招聘专员
                interviewLayout.setVisibility(View.GONE);
                personLayout.setVisibility(View.VISIBLE);

                //显示完善度
                long percent = Math.round(data.getPercent()*100.0);
                String complete = String.format(getActivity().getResources().getString(R.string.percentage_complete), percent);
                SpannableString percent_str = new SpannableString(complete + "%");
                percent_str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_gray_nick)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                percentageComplete.setText(percent_str);
            } else {
                interviewLayout.setVisibility(View.VISIBLE);
                personLayout.setVisibility(View.GONE);
            }

            //设置性别
            Drawable femaleDrawable = getActivity().getResources().getDrawable(R.drawable.female);
            Drawable maleDrawable = getActivity().getResources().getDrawable(R.drawable.male);

            femaleDrawable.setBounds(0,0,femaleDrawable.getMinimumWidth(),femaleDrawable.getMinimumHeight());
            maleDrawable.setBounds(0,0,maleDrawable.getMinimumWidth(), maleDrawable.getMinimumHeight());

            if("2".equals(data.getCustomerSex())){
                userName.setCompoundDrawables(null,null,femaleDrawable,null);
            }else if("1".equals(data.getCustomerSex())){
                userName.setCompoundDrawables(null,null,maleDrawable,null);
            }

            //设置点击同意事件
            employAgree.setOnClickListener(v -> employRequest(AGREE, data.getId(), position));

            //设置点击拒绝事件
            employRefuse.setOnClickListener(v -> employRequest(REFUSE, data.getId(), position));

            //设置点击头像事件
            headImg.setOnClickListener(new StartShareListener(((BaseActivity)getActivity()), data.getUid()));

            //显示转发按钮
            String erStatus = data.getErStatus();//招聘申请状态
            forwardEmployBtn.setText(erStatusName[Integer.parseInt(erStatus)]);
            if ("1".equals(erStatus)){//只有第一种状态才有转发
                forwardEmployBtn.setOnClickListener(v -> employRequest(FORWARD_EMPLOY, data.getId(), position));
            } else {
                forwardEmployBtn.setOnClickListener(null);
            }
        }
    }
}
