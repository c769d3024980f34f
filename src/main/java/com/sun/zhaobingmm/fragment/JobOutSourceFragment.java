/*
 * Fills the outsourcing job detail screen, all in onCreateView, from the RecruitmentDetailModel
 * that setData stored; data must be set before the view is created. Each view is looked up in the
 * layout and then set from the model, with fallback text where a value is empty. The consult row
 * gets a CellListener built from the consult phone. The know-about row gets a
 * StartBusinessActivityListener carrying the company id.
 */
package com.sun.zhaobingmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.CellListener;
import com.sun.zhaobingmm.callback.StartBusinessActivityListener;
import com.sun.zhaobingmm.util.StringUtils;

public class JobOutSourceFragment extends JobBaseFragment {
    public static final String TAG = "JobOutSourceFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_regis_outsoircing, container, false);
        TextView areaTip = (TextView) rootView.findViewById(R.id.balanceType);
        TextView money = (TextView) rootView.findViewById(R.id.work_pay);
        TextView readCount = (TextView) rootView.findViewById(R.id.read_count);
        TextView completeDate = (TextView) rootView.findViewById(R.id.complete_date);
        TextView person = (TextView) rootView.findViewById(R.id.member_info);
        TextView address = (TextView) rootView.findViewById(R.id.area);
        TextView workContent = (TextView) rootView.findViewById(R.id.tv_detail_address);
        TextView descriptions = (TextView) rootView.findViewById(R.id.tv_detail_content);
        TextView phone = (TextView) rootView.findViewById(R.id.advisory_tel);
        TextView personName = (TextView) rootView.findViewById(R.id.contact);
        TextView taskName = (TextView) rootView.findViewById(R.id.title);
        TextView companyName = (TextView) rootView.findViewById(R.id.tv_regis_outsource1_label);
        TextView jr1Name = (TextView) rootView.findViewById(R.id.adapter_recruitment_jr1name);
        TextView jr2Name = (TextView) rootView.findViewById(R.id.adapter_recruitment_jr2name);
        TextView jr3Name = (TextView) rootView.findViewById(R.id.adapter_recruitment_jr3name);
        LinearLayout jrLayout = (LinearLayout) rootView.findViewById(R.id.adapter_recruitment_jr_layout);
        // The JR block keeps the layout's visibility unless a slot's id is non-empty. Each such
        // slot shows the block and its own name, so the block appears if any of the three ids is
        // set.
        if (!TextUtils.isEmpty(data.getJr1Id())){
            jrLayout.setVisibility(View.VISIBLE);
            jr1Name.setVisibility(View.VISIBLE);
            jr1Name.setText(data.getJr1Name());
        }
        if (!TextUtils.isEmpty(data.getJr2Id())){
            jrLayout.setVisibility(View.VISIBLE);
            jr2Name.setVisibility(View.VISIBLE);
            jr2Name.setText(data.getJr2Name());
        }
        if (!TextUtils.isEmpty(data.getJr3Id())){
            jrLayout.setVisibility(View.VISIBLE);
            jr3Name.setVisibility(View.VISIBLE);
            jr3Name.setText(data.getJr3Name());
        }
        View advisoryRl = rootView.findViewById(R.id.rl_10);
        advisoryRl.setOnClickListener(new CellListener(data.getConsultPhone(), getActivity()));

        // Customer type "2" hides the consult row entirely, so for those users the click listener
        // set above is never reached.
        if ("2".equals(getBaseActivity().getZbmmApplication().getCustomerType())) {
            advisoryRl.setVisibility(View.GONE);

        }
        //标题
        taskName.setText(StringUtils.isEmpty(data.getActivityTitle()) ? data.getRecruitmentTitle() : data.getActivityTitle());
        //工作结算方式
        areaTip.setText(TextUtils.isEmpty(data.getBalanceType()) ? "不限" : data.getBalanceType());
        //浏览量
        readCount.setText(String.format(getString(R.string.recruitment_read_count), StringUtils.isEmpty(data.getPageView()) ? 0 : Integer.parseInt(data.getPageView())));
        // Built by plain concatenation; for example, pay 150 and unit 天 give ￥150/天.
        String workMoney = ("￥" + data.getWorkPay() + "/" + data.getPayUnit());
        money.setText(workMoney);
        completeDate.setText(data.getDeadlineTime());
        // level stays empty for any status outside 0 to 4, including null. The summary then shows
        // 评分不限, the same text that status 0 produces.
        String level = "";

        if ("0".equals(data.getScoreLevelStatus())) {
            //0：不限
            level = "不限";
        } else if ("1".equals(data.getScoreLevelStatus())) {
            //1：1-2、
            level = "1-2";
        } else if ("2".equals(data.getScoreLevelStatus())) {//2：2-3、
            level = "2-3";
        } else if ("3".equals(data.getScoreLevelStatus())) {
            //3：3-4
            level = "3-4";
        } else if ("4".equals(data.getScoreLevelStatus())) {
            //4：4-5
            level = "4-5";
        }
        // Example: member level 3, score status 2 and an empty sex give 等级3,评分2-3,男女不限.
        person.setText((TextUtils.isEmpty(data.getMemberLevel()) ? "等级不限" : "等级" + data.getMemberLevel()) + ","
                + (TextUtils.isEmpty(level) ? "评分不限" : "评分" + level) + ","
                + (TextUtils.isEmpty(data.getRecruitmentSex()) ? "男女不限" : data.getRecruitmentSex()));
        // The remaining fields copy model strings straight into their views, with no fallback
        // text.
        address.setText(data.getWorkAreaName());
        workContent.setText(data.getWorkAddress());
        descriptions.setText(data.getRequireContent());

        phone.setText(data.getConsultPhone());
        personName.setText(data.getConsultLinkman());
        companyName.setText(data.getCompanyName());
        // The company id goes to StartBusinessActivityListener, which handles taps on the
        // know-about row.
        rootView.findViewById(R.id.know_about).setOnClickListener(new StartBusinessActivityListener(getActivity()
                , data.getCompanyId()));
        return rootView;
    }
}
