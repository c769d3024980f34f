/*
 * Fills one publish-info row per call to convert, using CommonAdapter's holder to reach the row's
 * views. It copies the record's text fields and sets the row background and status text from the
 * apply status. It hands the two status buttons listener objects built from the activity, this
 * adapter and the record. The edit control's listener depends on a database lookup of the types
 * under the record's first type. Short label names become small coloured squares, rebuilt on each
 * bind.
 */
package com.sun.zhaobingmm.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.DeletePublishInfoListener;
import com.sun.zhaobingmm.callback.EditJobStartClickListener;
import com.sun.zhaobingmm.callback.EditPublishInfoListener;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.PublishInfo;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class PublishInfoAdapter extends CommonAdapter<PublishInfo> {


    /**
     * Decides whether the row's edit area is shown; false when the three-argument constructor is
     * used.
     */
    private boolean isEdit;
    public PublishInfoAdapter(BaseActivity context, List<PublishInfo> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    public PublishInfoAdapter(BaseActivity context, List<PublishInfo> datas, int itemLayoutId,boolean isEdit) {
        super(context, datas, itemLayoutId);
        this.isEdit = isEdit;
    }

    @Override
    public void convert(final ViewHolder holder, final PublishInfo data) {
        TextView balanceType = (TextView) holder.getView(R.id.balanceType);//结算方式
        TextView title = (TextView) holder.getView(R.id.title);//标题
        TextView tag = (TextView) holder.getView(R.id.tag);//标签
        TextView beginTime = (TextView) holder.getView(R.id.during_begin);//开始时间
        TextView endTime = (TextView) holder.getView(R.id.during_end);//结束时间
        TextView area = (TextView) holder.getView(R.id.area);//地点
        TextView company = (TextView) holder.getView(R.id.company);//招聘方
        TextView pay = (TextView) holder.getView(R.id.pay);//薪资
        TextView status = (TextView) holder.getView(R.id.status_text);//“进行中”，结束"
        TextView status1 = (TextView) holder.getView(R.id.adapter_recruitment_button1);//“上架”，“下架"
        TextView status2 = (TextView) holder.getView(R.id.adapter_recruitment_button2);//“删除"
        LinearLayout jrLayout = (LinearLayout) holder.getView(R.id.tags_ll);
        TextView edit = (TextView) holder.getView(R.id.adapter_recruitment_edit);//编辑
        // The jr area is always hidden in this list, and the edit area follows isEdit. Both are
        // set on every bind because rows are reused.
        holder.getView(R.id.adapter_recruitment_jr_layout).setVisibility(View.GONE);
        holder.getView(R.id.adapter_information_manage_edit).setVisibility(isEdit?View.VISIBLE:View.GONE);
        // A null or empty balance type name shows the generic "any" string from resources.
        if (TextUtils.isEmpty(data.getBalanceTypeName())) {
            balanceType.setText(activity.getResources().getString(R.string.any));
        } else
            balanceType.setText(data.getBalanceTypeName());
        //标题特殊处理
        title.setText( StringUtils.isEmpty(data.getActivityTitle()) ? data.getRecruitmentTitle() : data.getActivityTitle());
        tag.setText(data.getRecruitmentSecondTypeName());
        beginTime.setText(data.getWorkStartDate());
        endTime.setText(data.getWorkEndDate());
        area.setText(data.getAreaName());
        company.setText(data.getCompanyName());
        status1.setOnClickListener(new EditPublishInfoListener(activity,this,data));
        status2.setOnClickListener(new DeletePublishInfoListener(activity,this,data));
            // Clearing first matters on a reused row: otherwise a previous record's edit listener
            // would stay attached when this record finds no match. A null or empty query result
            // leaves it cleared. If several beans share the name, each match replaces the
            // listener, so the last one wins.
            edit.setOnClickListener(null);
            List<ClassificationBean> classificationBeans = DBOperator.getInstance().queryClassificationByPid(data.getRecruitmentFirstTypeId());
            if(classificationBeans != null && classificationBeans.size() > 0) {
                for(ClassificationBean bean : classificationBeans) {
                    // The listener is set for the job's own second type. With no match, the edit
                    // control has no listener.
                    if (bean.getName().equals(data.getRecruitmentSecondTypeName()))
                    edit.setOnClickListener(new EditJobStartClickListener(activity,bean.getName(),bean.getId(),data.getRecruitmentFirstTypeId(),data.getId()));
                }
            }
        if ("1".equals(data.getWorkPayStatus())) {
            pay.setText("面议");
        } else {
            pay.setText("\uffe5"+data.getWorkPay() + "/" + data.getPayUnit());
        }
        status.setVisibility(View.VISIBLE);

        // Any status other than 0, 1 or 2 clears the background and the status text.
        if("0".equals(data.getCustomerApplyStatus())){
            holder.getmConvertView().setBackgroundResource(R.drawable.status_running);
            status.setText("待审核");
        }else if("1".equals(data.getCustomerApplyStatus())){
            holder.getmConvertView().setBackgroundResource(R.drawable.status_waiting);
            status.setText("进行中");
        }else if("2".equals(data.getCustomerApplyStatus())){
            holder.getmConvertView().setBackgroundResource(R.drawable.status_finished);
            status.setText("已结束");
        }else{
            holder.getmConvertView().setBackgroundResource(0);
            status.setText("");
        }

        // A release status of "1" shows 下架 on the first button; any other value, null included,
        // shows 上架.
        status1.setText("1".equals(data.getReleaseStatus()) ? "下架" : "上架");
        List<String> strings = data.getLabelShortNames();
        // Old label views are removed first, since a reused row still holds the previous record's
        // labels. All labels share one params object: a square of common_margin_big per side with
        // a left margin. Each label's background is the colour at its index in Utils.backgrouds.
        jrLayout.removeAllViews();
        if (strings != null) {
            if (strings.size() > 0) {
                int left = (int) activity.getResources().getDimension(R.dimen.recruitment_image_label_margin);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)activity.getResources().getDimension(R.dimen.common_margin_big), (int)activity.getResources().getDimension(R.dimen.common_margin_big));
                params.leftMargin = left;
                for (int i = 0, len = strings.size(); i < len; i++) {
                    TextView textView = new TextView(activity.getApplicationContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setTextColor(activity.getResources().getColor(R.color.white));
                    textView.setBackgroundColor(Utils.backgrouds[i]);
                    textView.setText(strings.get(i));
                    jrLayout.addView(textView, params);
                }
            }
        }
    }
}
