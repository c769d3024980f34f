/*
 * Fills the partner recruitment detail screen from the RecruitmentDetailModel that setData stored;
 * data must be set before the view is created. Views are read from the layout and set straight
 * from the model: a long-term tag, a read count, a member summary line, project and requirement
 * text, and consult contact details. The consult row gets a CellListener and is hidden for
 * customer type "2". The know-about row gets a StartBusinessActivityListener carrying the company
 * id.
 */
package com.sun.zhaobingmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.CellListener;
import com.sun.zhaobingmm.callback.StartBusinessActivityListener;
import com.sun.zhaobingmm.util.StringUtils;

public class JobPartnerFragment extends JobBaseFragment {
    public static final String TAG = "JobPartnerFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recruitment_partner, container, false);
        TextView longTerm = (TextView) rootView.findViewById(R.id.long_term);
        TextView viewTimes = (TextView) rootView.findViewById(R.id.read_count);
        TextView memberInfo = (TextView) rootView.findViewById(R.id.member_info);
        TextView company = (TextView) rootView.findViewById(R.id.project_desc);
        TextView person = (TextView) rootView.findViewById(R.id.resources_info);
        TextView phone = (TextView) rootView.findViewById(R.id.advisory_tel);
        TextView personName = (TextView) rootView.findViewById(R.id.contact);
        TextView companyName = (TextView) rootView.findViewById(R.id.title);
        View advisoryRl = rootView.findViewById(R.id.rl_10);
        advisoryRl.setOnClickListener(new CellListener(data.getConsultPhone(), getActivity()));

        if ("2".equals(getBaseActivity().getZbmmApplication().getCustomerType())) {
            advisoryRl.setVisibility(View.GONE);

        }
        // The long-term tag shows only for status 1; any other value, null included, hides it.
        longTerm.setVisibility("1".equals(data.getRecruitmentStatus()) ? View.VISIBLE : View.GONE);

        viewTimes.setText(String.format(getString(R.string.recruitment_read_count), StringUtils.isEmpty(data.getPageView()) ? 0 : Integer.parseInt(data.getPageView())));
        // Here an empty status also maps to 不限. An unknown code leaves level empty, so the summary
        // then reads 评分 followed by nothing.
        String level = "";
        if ("0".equals(data.getScoreLevelStatus())) {
            //0：不限
            level = "不限";
        } else if ("1".equals(data.getScoreLevelStatus())) {
            //1：1~2、
            level = "1-2";
        } else if ("2".equals(data.getScoreLevelStatus())) {
            //2：2~3、
            level = "2-3";
        } else if ("3".equals(data.getScoreLevelStatus())) {
            //3：3~4
            level = "3-4";
        } else if ("4".equals(data.getScoreLevelStatus())) {
            //4：4~5
            level = "4-5";
        } else if (TextUtils.isEmpty(data.getScoreLevelStatus())) {
            level = "不限";
        }
        // Example: an empty member level, status 4 and sex 女 give 等级不限,评分4-5,女.
        memberInfo.setText((TextUtils.isEmpty(data.getMemberLevel()) ? "等级不限" : "等级" + data.getMemberLevel()) + ",评分" + level
                + "," + (TextUtils.isEmpty(data.getRecruitmentSex()) ? "男女不限" : data.getRecruitmentSex()));

        company.setText(data.getProjectContent());
        person.setText(data.getRequireContent());

        phone.setText(data.getConsultPhone());
        personName.setText(data.getConsultLinkman());
        // Falls back to the recruitment title when the activity title is empty.
        companyName.setText(StringUtils.isEmpty(data.getActivityTitle()) ? data.getRecruitmentTitle() : data.getActivityTitle());

        rootView.findViewById(R.id.know_about).setOnClickListener(new StartBusinessActivityListener(getActivity(),
                data.getCompanyId()));
        return rootView;
    }
}
