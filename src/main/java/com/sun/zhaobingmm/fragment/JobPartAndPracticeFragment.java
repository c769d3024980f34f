/*
 * Fills the part-time or practice job detail screen from the RecruitmentDetailModel set through
 * setData. All views are found first. If data is null, the bare layout is returned so nothing
 * below touches the model. Otherwise each field is set from the model, with empty values or status
 * codes turned into fallback text. The JR and label blocks show only when the model has entries,
 * and the company and consult rows are wired to their listeners. The consult row is hidden for
 * customer type "2".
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

public class JobPartAndPracticeFragment extends JobBaseFragment {
    public static final String TAG = "JobPartAndPracticeFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_part_time_job_detail, container, false);
        TextView companyTag = (TextView) rootView.findViewById(R.id.tag);
        TextView taskName = (TextView) rootView.findViewById(R.id.title);
        TextView pay = (TextView) rootView.findViewById(R.id.pay);
        TextView readCount = (TextView) rootView.findViewById(R.id.read_count);
        TextView signedUpEndTime = (TextView) rootView.findViewById(R.id.sign_up_end);
        TextView recruitingCount = (TextView) rootView.findViewById(R.id.recruitment_count);
        TextView workArea = (TextView) rootView.findViewById(R.id.work_area);
        TextView address = (TextView) rootView.findViewById(R.id.address_detail);
        TextView welfare = (TextView) rootView.findViewById(R.id.content_request);
        TextView phone = (TextView) rootView.findViewById(R.id.advisory_tel);
        TextView linkName = (TextView) rootView.findViewById(R.id.contact);
        TextView balanceTypeName = (TextView) rootView.findViewById(R.id.balanceTypeName);
        TextView balanceType = (TextView) rootView.findViewById(R.id.balanceType);
        TextView company = (TextView) rootView.findViewById(R.id.company);
        TextView timeBegin = (TextView) rootView.findViewById(R.id.time_begin);
        TextView timeEnd = (TextView) rootView.findViewById(R.id.time_end);
        TextView jr1Name = (TextView) rootView.findViewById(R.id.adapter_recruitment_jr1name);
        TextView jr2Name = (TextView) rootView.findViewById(R.id.adapter_recruitment_jr2name);
        TextView jr3Name = (TextView) rootView.findViewById(R.id.adapter_recruitment_jr3name);
        TextView workTime = (TextView) rootView.findViewById(R.id.start_end_time);
        LinearLayout jrLayout = (LinearLayout) rootView.findViewById(R.id.adapter_recruitment_jr_layout);
        LinearLayout labelListLayout = (LinearLayout) rootView.findViewById(R.id.label_list);
        TextView label1 = (TextView) rootView.findViewById(R.id.label1);
        TextView label2 = (TextView) rootView.findViewById(R.id.label2);
        TextView label3 = (TextView) rootView.findViewById(R.id.label3);
        // Null data is the only case guarded here; the returned layout keeps its default texts and
        // visibilities.
        if (data == null) {
            return rootView;
        }

        /***************工作时间**************/
        workTime.setText(data.getWorkStartTime() + "-" + data.getWorkEndTime());
        /***************JR标签**************/
        if (!TextUtils.isEmpty(data.getJr1Id())) {
            // The same rule holds for each of the three JR slots: a non-empty id shows the shared
            // block and that slot's name.
            jrLayout.setVisibility(View.VISIBLE);
            jr1Name.setVisibility(View.VISIBLE);
            jr1Name.setText(data.getJr1Name());
        }
        if (!TextUtils.isEmpty(data.getJr2Id())) {
            jrLayout.setVisibility(View.VISIBLE);
            jr2Name.setVisibility(View.VISIBLE);
            jr2Name.setText(data.getJr2Name());
        }
        if (!TextUtils.isEmpty(data.getJr3Id())) {
            jrLayout.setVisibility(View.VISIBLE);
            jr3Name.setVisibility(View.VISIBLE);
            jr3Name.setText(data.getJr3Name());
        }
        /***************标签**************/
        if (data.getLabelNames() != null && data.getLabelNames().size() > 0) {
            labelListLayout.setVisibility(View.VISIBLE);
            // Only the first three labels are shown. Size 1 shows label1, size 2 shows label1 and
            // label2, and three or more show all three with entries 0 to 2, dropping any extra
            // entries.
            if (data.getLabelNames().size() == 1) {
                label1.setVisibility(View.VISIBLE);
                label1.setText(data.getLabelNames().get(0));
            }
            if (data.getLabelNames().size() == 2) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label1.setText(data.getLabelNames().get(0));
                label2.setText(data.getLabelNames().get(1));
            }
            if (data.getLabelNames().size() >= 3) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label1.setText(data.getLabelNames().get(0));
                label2.setText(data.getLabelNames().get(1));
                label3.setText(data.getLabelNames().get(2));
            }
        }
        // The know-more row gets a StartBusinessActivityListener carrying this job's company id.
        rootView.findViewById(R.id.know_more).setOnClickListener(new StartBusinessActivityListener(getActivity(),
                data.getCompanyId()));
        View advisoryTelRl = rootView.findViewById(R.id.advisory_tel_rl);
        advisoryTelRl.setOnClickListener(new CellListener(data.getConsultPhone(), getActivity()));

        // Customer type "2" hides the consult row, so its CellListener cannot be tapped by those
        // users.
        if ("2".equals(getBaseActivity().getZbmmApplication().getCustomerType())) {
            advisoryTelRl.setVisibility(View.GONE);

        }
        /***************兼职招聘标签**************/
        companyTag.setText(data.getRecruitmentSecondTypeName());
        /***************标题**************/
        taskName.setText(StringUtils.isEmpty(data.getActivityTitle()) ? "" : data.getActivityTitle());
        /***************公司**************/
        company.setText(data.getCompanyName());
        /***************时间段**************/
        timeBegin.setText(data.getWorkStartDate());
        timeEnd.setText(data.getWorkEndDate());
        /***************是否含结算方式**************/

        balanceTypeName.setText(TextUtils.isEmpty(data.getBalanceTypeName()) ? "不限" : data.getBalanceTypeName());
        // The two balance fields fall back differently: an empty type shows 面议, while an empty
        // type name shows 不限.
        balanceType.setText(TextUtils.isEmpty(data.getBalanceType()) ? "面议" : data.getBalanceType());
        // When the pay status is empty, pay keeps the layout's text. Status 1, or any status text
        // containing 面议, shows 面议. Otherwise pay shows amount per unit; for example, 100 and 天
        // give ￥100/天.
        if (StringUtils.isNotEmpty(data.getWorkPayStatus())) {
            if ("1".equals(data.getWorkPayStatus()) || data.getWorkPayStatus().contains("面议")) { //薪酬是否面议（1：面议）
                pay.setText("面议");
            } else {
                pay.setText("￥" + data.getWorkPay() + "/" + data.getPayUnit());
            }
        }
        /***************浏览量**************/
        readCount.setText(String.format(getString(R.string.recruitment_read_count), StringUtils.isEmpty(data.getPageView()) ? 0 :
                Integer.parseInt(data.getPageView())));
        /***************报名截至时间**************/
        if ("1".equals(data.getRecruitmentStatus()) || (data.getRecruitmentStatus() != null && data.getRecruitmentStatus().contains("长期"))) {//1：长期招聘；
            // Long-term recruiting is recognised either by code 1 or by a status text containing
            // 长期. The null check keeps contains from running on null.
            signedUpEndTime.setText("长期招聘");
        } else {
            // Any other status, null included, shows the deadline as given.
            signedUpEndTime.setText(data.getDeadlineTime());
        }
        /***************会员等级，人数，性别**************/
        String level = "";
        // An empty VIP minimum, or one of 0 or less, counts as no limit; for example, 2 gives
        // vip等级2.
        if (!TextUtils.isEmpty(data.getVipLevelMin()) && Integer.parseInt(data.getVipLevelMin()) > 0) {
            level = "vip等级" + data.getVipLevelMin();
        } else {
            level = "vip等级不限";
        }
        String number;
        // An empty count and a count of "0" both read as 不限; the "0" case is caught when the
        // summary line is joined below.
        if (TextUtils.isEmpty(data.getRecruitmentNumber())) {
            number = "不限";
        } else {
            number = data.getRecruitmentNumber();
        }
        String sex = "";
        if (TextUtils.isEmpty(data.getRecruitmentSex())) {
            sex = "不限";
        } else {
            sex = data.getRecruitmentSex();
        }
        // Example: VIP minimum 2, number 0 and an empty sex give vip等级2, 人数不限, 不限.
        recruitingCount.setText(level + ", " + "人数" + ("0".equals(number) ? "不限" : number) + ", " + sex);

        // These fields copy model strings into their views without fallback text.
        workArea.setText(data.getWorkAreaName());
        address.setText(data.getWorkAddress());
        welfare.setText(data.getRequireContent());

        phone.setText(data.getConsultPhone());
        linkName.setText(data.getConsultLinkman());
        return rootView;
    }
}
