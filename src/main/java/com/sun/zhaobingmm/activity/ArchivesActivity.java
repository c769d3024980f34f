/*
 * Shows the signed-in user's archive page. onCreate fills the header from the locally cached user
 * info and the stored phone number. A tap on the generate or update control then calls
 * initRequest, and its response is handed to initData, which fills the work, summary and training
 * sections. The isPreview flag is shared by these methods and decides whether a response is
 * written to private preferences. Buying VIP goes through VipBuyActivity with request code 200,
 * and onActivityResult reacts to result 300 by showing the toolbar actions and sending another
 * archive request. showExportDialog collects and checks an email address before exportArchives
 * sends it to the server.
 */
package com.sun.zhaobingmm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.ArchivesSummaryAdapter;
import com.sun.zhaobingmm.adapter.ArchivesTrainAdapter;
import com.sun.zhaobingmm.adapter.ArchivesVideoAdapter;
import com.sun.zhaobingmm.adapter.ArchivesWorkExperienceAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.model.ArchivesBean;
import com.sun.zhaobingmm.model.ArchivesTrainBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.ArchivesRequest;
import com.sun.zhaobingmm.network.request.ExportArchivesRequest;
import com.sun.zhaobingmm.network.response.ArchivesResponse;
import com.sun.zhaobingmm.util.PreferencesService;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案库
 *
 */
public class ArchivesActivity extends BaseActivity implements View.OnClickListener {

  public static final String TAG = "ArchivesActivity";
  /**
   * Starts true, but onCreate and the update button set it to false. While it is false,
   * initRequest writes each response to preferences and initData skips the video list.
   */
  private boolean isPreview=true;
  private TextView name;
  private TextView year;
  private TextView schoolCity;
  private TextView school;
  private ImageView sex;
  private TextView realName;
  private TextView vipLevel;
  private TextView phoneNumber;
  private TextView wordContent;
  private TextView archives_product;
  private LinearLayout ll_top, views_on_archives_top;
  private RelativeLayout rl_archives_product, rl_data;
  private TextView toolbarUpdate;
  private TextView toolbarExport;
  private TextView toolbarBuyVip;
  /**
   * For work and summary, initData uses the ScrollListView when the section holds exactly one
   * entry and the plain ListView when it holds more, showing one and hiding the other.
   */
  private ScrollListView workExperience,listviewSummary,listviewTrain,listVideo;
  private ListView listview_work_experience_list,listview_summary_list,listview_train_list;
  private ArchivesWorkExperienceAdapter workExperienceAdapter;
  private ArchivesSummaryAdapter summaryAdapter;
  private ArchivesTrainAdapter trainAdapter;
  private ArchivesVideoAdapter videoAdapter;
  private ScrollView scrollView;
  private RelativeLayout rlWork, rl_summary_experience, rl_train_experience,rl_archives;
  private String json;
  private LinearLayout ll_replace;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_archives);
    name = (TextView) findViewById(R.id.name);
    schoolCity = (TextView) findViewById(R.id.school_city);
    school= (TextView) findViewById(R.id.school_name);
    sex= (ImageView) findViewById(R.id.sex);
    realName= (TextView) findViewById(R.id.real_name);
    vipLevel= (TextView) findViewById(R.id.vip_level);
    phoneNumber= (TextView) findViewById(R.id.phone_number);
    archives_product= (TextView) findViewById(R.id.archives_product);
    views_on_archives_top= (LinearLayout) findViewById(R.id.views_on_archives_top);
    rl_archives_product= (RelativeLayout) findViewById(R.id.rl_archives_product);
    ll_replace= (LinearLayout) findViewById(R.id.ll_replace);
    ll_top= (LinearLayout) findViewById(R.id.ll_top);
    year= (TextView) findViewById(R.id.year);
    wordContent= (TextView) findViewById(R.id.word_content);
    workExperience= (ScrollListView) findViewById(R.id.listview_work_experience);
    listview_work_experience_list= (ListView) findViewById(R.id.listview_work_experience_list);
    listviewSummary= (ScrollListView) findViewById(R.id.listview_summary);
    listview_summary_list= (ListView) findViewById(R.id.listview_summary_list);
    listviewTrain= (ScrollListView) findViewById(R.id.listview_train);
    listview_train_list= (ListView) findViewById(R.id.listview_train_list);
    listVideo= (ScrollListView) findViewById(R.id.list_video);
    toolbarExport= (TextView) findViewById(R.id.toolbar_export);
    toolbarUpdate= (TextView) findViewById(R.id.toolbar_update);
    toolbarBuyVip= (TextView) findViewById(R.id.toolbar_buyVip);
    rl_data= (RelativeLayout) findViewById(R.id.rl_data);
    rlWork = (RelativeLayout) findViewById(R.id.rl_work);
    rl_summary_experience= (RelativeLayout) findViewById(R.id.rl_summary_experience);
    rl_train_experience= (RelativeLayout) findViewById(R.id.rl_train_experience);
    scrollView= (ScrollView) findViewById(R.id.scrollView);
    rl_archives= (RelativeLayout) findViewById(R.id.rl_archives);
    findViewById(R.id.toolbar_buyVip).setOnClickListener(this);
    findViewById(R.id.toolbar_update).setOnClickListener(this);
    findViewById(R.id.archives_product).setOnClickListener(this);
    findViewById(R.id.toolbar_export).setOnClickListener(this);
    scrollView.smoothScrollTo(0, 20);
    // Puts the page into its state before an archive is generated: the data area rl_data is
    // hidden, while the generate button and ll_replace are shown. ll_top stays invisible until
    // initData makes it visible.
    ll_top.setVisibility(View.INVISIBLE);
    rl_archives.setVisibility(View.INVISIBLE);
    // Nothing in this class sets the flag back to true, so from here on every archive response is
    // written to preferences.
    isPreview=false;
    rl_archives.setVisibility(View.VISIBLE);
    rl_data.setVisibility(View.GONE);
    rl_archives_product.setVisibility(View.VISIBLE);
    views_on_archives_top.setVisibility(View.GONE);
    ll_replace.setVisibility(View.VISIBLE);
    //先用本地的用户信息填充页面
    name.setText(getZbmmApplication().getUserInfo().getCustomerName());
    // A sex code of "1" picks the male drawable; any other value gives the female one.
    sex.setImageResource(getZbmmApplication().getUserInfo().getCustomerSex().equals("1")? R.drawable.male:R.drawable.female);
    // The constant is on the left of each equals, so a null status falls through every test to the
    // last label, the same as any value outside 1 to 3.
    realName.setText("1".equals(getZbmmApplication().getUserInfo().getCertificationStatus())?"认证中":"2".equals(getZbmmApplication().getUserInfo().getCertificationStatus())?"实名":"3".equals(getZbmmApplication().getUserInfo().getCertificationStatus())?"认证失败":"未认证");
    // The phone number comes from the "phone" preference rather than from the user info object
    // that supplies the other fields.
    phoneNumber.setText(PreferencesService.getInstance(getApplicationContext()).getPreferences("phone"));
    schoolCity.setText(getZbmmApplication().getUserInfo().getSchoolLocationName());
    school.setText(getZbmmApplication().getUserInfo().getSchoolAttendance());
    // A non-empty school year gets the 年 suffix appended; an empty or null one leaves only the
    // suffix.
    if (!TextUtils.isEmpty(getZbmmApplication().getUserInfo().getSchoolYear())) {
      year.setText(getZbmmApplication().getUserInfo().getSchoolYear()+"年");
    } else {
      year.setText("年");
    }
    wordContent.setText(getZbmmApplication().getUserInfo().getManifesto());
    // Only update and export stay in the toolbar at first. onActivityResult changes these
    // visibilities again after a purchase.
    toolbarBuyVip.setVisibility(View.GONE);
    toolbarUpdate.setText("更新");
    toolbarExport.setText("导出");
  }
  /**
   * Refills the header from the server bean, overwriting what onCreate took from local user info,
   * and then builds each section. It is reached from initRequest's response handler only when the
   * data is non-null.
   */
  private void initData(ArchivesBean bean) {
    // Both containers are made visible here because onCreate leaves ll_top invisible.
    ll_top.setVisibility(View.VISIBLE);
    rl_archives.setVisibility(View.VISIBLE);
    name.setText(bean.getCustomerName());
    sex.setImageResource("1".equals(bean.getCustomerSex())? R.drawable.male:R.drawable.female);
    //认证状态	1-认证中，2-实名，3-认证失败，其他-未认证
    realName.setText("1".equals(bean.getCertificationStatus())?"认证中":"2".equals(bean.getCertificationStatus())?"实名":"3".equals(bean.getCertificationStatus())?"认证失败":"未认证");
    phoneNumber.setText(bean.getCellphone());
    schoolCity.setText(bean.getSchoolLocationName());
    school.setText(bean.getSchoolAttendance());
    year.setText((bean.getSchoolYear() == null ? "" : bean.getSchoolYear())+"年");
    wordContent.setText(bean.getManifesto());
    // A null or empty list hides rlWork. One entry goes into the ScrollListView and more than one
    // into the plain ListView. Either way, the shown list's height is then set by
    // ScrollListView.setListViewHeightBasedOnChildren.
    if (bean.getProfessionalArchivesOfWorkShareDTOs() != null && bean.getProfessionalArchivesOfWorkShareDTOs().size() != 0) {
      if (bean.getProfessionalArchivesOfWorkShareDTOs().size() == 1) {
        rlWork.setVisibility(View.VISIBLE);
        workExperience.setVisibility(View.VISIBLE);
        listview_work_experience_list.setVisibility(View.GONE);
        workExperience.setDivider(new ColorDrawable(Color.WHITE));
        workExperienceAdapter = new ArchivesWorkExperienceAdapter(this, bean.getProfessionalArchivesOfWorkShareDTOs(), R.layout.item_archives_work_expreience);
        workExperience.setAdapter(workExperienceAdapter);
        ScrollListView.setListViewHeightBasedOnChildren(workExperience);
      }else if (bean.getProfessionalArchivesOfWorkShareDTOs().size() > 1) {
        rlWork.setVisibility(View.VISIBLE);
        workExperience.setVisibility(View.GONE);
        listview_work_experience_list.setVisibility(View.VISIBLE);
        listview_work_experience_list.setDivider(new ColorDrawable(Color.WHITE));
        workExperienceAdapter = new ArchivesWorkExperienceAdapter(this, bean.getProfessionalArchivesOfWorkShareDTOs(), R.layout.item_archives_work_expreience);
        listview_work_experience_list.setAdapter(workExperienceAdapter);
        ScrollListView.setListViewHeightBasedOnChildren(listview_work_experience_list);
      }
    } else {
      rlWork.setVisibility(View.GONE);
    }

    // Follows the same one-versus-many rule as the work section, but with no divider instead of a
    // white one.
    if (bean.getProfessionalArchivesOfWorkSummarizeDTOs() != null && bean.getProfessionalArchivesOfWorkSummarizeDTOs().size() != 0) {
      if (bean.getProfessionalArchivesOfWorkSummarizeDTOs().size() == 1) {
        rl_summary_experience.setVisibility(View.VISIBLE);
        listview_summary_list.setVisibility(View.GONE);
        listviewSummary.setVisibility(View.VISIBLE);
        listviewSummary.setDivider(null);
        summaryAdapter = new ArchivesSummaryAdapter(this, bean.getProfessionalArchivesOfWorkSummarizeDTOs(), R.layout.item_archives_workshare);
        listviewSummary.setAdapter(summaryAdapter);
        ScrollListView.setListViewHeightBasedOnChildren(listviewSummary);
      } else if (bean.getProfessionalArchivesOfWorkSummarizeDTOs().size() > 1) {
        rl_summary_experience.setVisibility(View.VISIBLE);
        listview_summary_list.setVisibility(View.VISIBLE);
        listviewSummary.setVisibility(View.GONE);
        listview_summary_list.setDivider(null);
        summaryAdapter = new ArchivesSummaryAdapter(this, bean.getProfessionalArchivesOfWorkSummarizeDTOs(), R.layout.item_archives_workshare);
        listview_summary_list.setAdapter(summaryAdapter);
        ScrollListView.setListViewHeightBasedOnChildren(listview_summary_list);
      }
    } else {
      rl_summary_experience.setVisibility(View.GONE);
    }
    //合并培训和公司培训的List  公司培训在前，自己的培训在后面
    List<ArchivesTrainBean> trainBeanList = new ArrayList<>();
    // A null list counts as size 0. For example, two company entries and one own entry give a
    // merged list of three, with the company entries at positions 0 and 1.
    int companySize = bean.getCompanyProfessionalArchivesOfTrainDTOs() == null ? 0 : bean.getCompanyProfessionalArchivesOfTrainDTOs().size();
    int trainSize = bean.getProfessionalArchivesOfTrainDTOs() == null ? 0 : bean.getProfessionalArchivesOfTrainDTOs().size();
    if (companySize > 0) {
      trainBeanList.addAll(bean.getCompanyProfessionalArchivesOfTrainDTOs());
    }
    if (trainSize > 0) {
      trainBeanList.addAll(bean.getProfessionalArchivesOfTrainDTOs());
    }

    // An empty merged list hides the section. One entry and several entries both use
    // listviewTrain, so listview_train_list is always hidden by this code.
    if (trainBeanList.size() == 0) {
      rl_train_experience.setVisibility(View.GONE);
    } else if (trainBeanList.size() == 1) {
      rl_train_experience.setVisibility(View.VISIBLE);
      listviewTrain.setVisibility(View.VISIBLE);
      listview_train_list.setVisibility(View.GONE);
      listviewTrain.setDivider(null);
      trainAdapter = new ArchivesTrainAdapter(this, trainBeanList, R.layout.item_archives_train);
      listviewTrain.setAdapter(trainAdapter);
      ScrollListView.setListViewHeightBasedOnChildren(listviewTrain);
    } else if(trainBeanList.size() > 1){
      rl_train_experience.setVisibility(View.VISIBLE);
      listviewTrain.setVisibility(View.VISIBLE);
      listview_train_list.setVisibility(View.GONE);
      listviewTrain.setDivider(null);
      trainAdapter = new ArchivesTrainAdapter(this, trainBeanList, R.layout.item_archives_train);
      listviewTrain.setAdapter(trainAdapter);
      ScrollListView.setListViewHeightBasedOnChildren(listviewTrain);
    }
    // Only in preview mode is the video list bound to the bean's video data, and another archive
    // request sent.
    if (isPreview) {
      //视频
      listVideo.setDivider(null);
      videoAdapter = new ArchivesVideoAdapter(this,bean.getCompanyAttitudeForArchiveVideoes(),R.layout.item_archives_video);
      listVideo.setAdapter(videoAdapter);
      initRequest();
    }

  }

  /**
   * Handles the return from VipBuyActivity, which onClick starts with request code 200.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 200 && resultCode == 300) { //表示支付成功了
      //判断当前的vip状态，更新按钮的显示
      if (getZbmmApplication().getUserInfo().getVipStatus().equals("1")) {
        toolbarUpdate.setVisibility(View.VISIBLE);
        toolbarExport.setVisibility(View.VISIBLE);
        toolbarBuyVip.setVisibility(View.GONE);
        // Reloads the archive the same way the page first loaded it.
        initRequest();
      }
    }
  }

  /**
   * Dispatches on the id of the four views registered in onCreate.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.toolbar_buyVip) { //表示从档案页跳转vip购买的
      Intent intent = new Intent(this, VipBuyActivity.class);
      intent.putExtra("startSource", "2");
      // The result comes back to onActivityResult, which checks for this same code 200.
      startActivityForResult(intent, 200);
    } else if (v.getId() == R.id.toolbar_update) {
      // Clears preview mode before reloading, so the fresh response replaces the stored copy for
      // this user.
      isPreview=false;
      initRequest();
    }
    else if (v.getId() == R.id.archives_product) { //生成档案
      // The layout switches to the data area as soon as the request is sent, not when the response
      // arrives. rl_data therefore shows whatever onCreate filled in until initData runs.
      initRequest();
      rl_data.setVisibility(View.VISIBLE);
      rl_archives_product.setVisibility(View.GONE);
      views_on_archives_top.setVisibility(View.GONE);
      ll_replace.setVisibility(View.GONE);
    }
    else if (v.getId() == R.id.toolbar_export) { //导出档案
      // Export only shows a notice here; no request is sent from this button.
      Toast.makeText(this, "导出功能正在完善开发中，请坚持丰富你的档案。尽请期待！", Toast.LENGTH_LONG).show();
    }
  }


  /**
   * Builds a dialog for entering the export email address. An empty or badly formed address shows
   * a toast and leaves the dialog open. Only a valid address calls exportArchives and then
   * dismisses the dialog. The field is trimmed first, so an address made only of spaces counts as
   * empty.
   */
  private void showExportDialog() {
    final Dialog dialog = new Dialog(this, R.style.comment_dialog1);

    View inflate = getLayoutInflater().inflate(R.layout.dialog_export_archives, null);
    final EditText emailAddress = (EditText) inflate.findViewById(R.id.email_address);
    TextView sureView = (TextView) inflate.findViewById(R.id.sure);
    TextView cancelView = (TextView) inflate.findViewById(R.id.cancel);
    sureView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String email = emailAddress.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
          Utils.makeToastAndShow(getApplicationContext(), "邮箱地址不可为空");
        } else if (!StringUtils.isEmail(email)) {
          Utils.makeToastAndShow(getApplicationContext(), "邮箱格式不正确");
        } else {
          exportArchives(email);
          dialog.dismiss();
        }
      }
    });
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setContentView(inflate);
    dialog.show();

  }

  /**
   * Sends the export request with the user's type, ssid and id plus the given email. The server's
   * message is shown as a toast whatever it says, and failures go to CommonErrorCallback.
   */
  private void exportArchives(String email) {

    ExportArchivesRequest request = new ExportArchivesRequest(new Response.Listener<ZbmmHttpResponse>() {
      @Override public void onResponse(ZbmmHttpResponse response) {
        Utils.makeToastAndShow(getApplicationContext(), response.getMsg());
      }
    }, new CommonErrorCallback(this));
    request.setCustomerType(getZbmmApplication().getCustomerType());
    request.setEmail(email);
    request.setSsid(getZbmmApplication().getUserInfo().getSsid());
    request.setUserId(getZbmmApplication().getUserInfo().getUserId());
    VolleyManager.addToQueue(request);
  }
  /**
   * Fetches the user's own archive from the server. It shows a progress dialog first and closes it
   * in the success handler, then passes the data to initData.
   */
  private void initRequest(){

    Utils.showProgressDialog(this,"正在生成档案...");
    ArchivesRequest request = new ArchivesRequest(new Response.Listener<ArchivesResponse>() {
      @Override public void onResponse(ArchivesResponse response) {
        Utils.closeDialog();
        //把查询到的档案存到sp中，方便更新和重新展示
        if(!isPreview){
          Utils.closeDialog();
          // The whole response is serialized with fastjson and stored under the user id in the
          // "archives" preferences file, so each new response replaces the previous one for that
          // user. apply writes asynchronously.
          getSharedPreferences("archives", MODE_PRIVATE).edit().putString(getZbmmApplication().getUserInfo().getUserId(),JSON.toJSONString(response)).apply();
        }
        // A response without data leaves the page as it was.
        if (response.getData() != null) {
          initData(response.getData());
        }
      }
    }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {
        new CommonErrorCallback(ArchivesActivity.this).onErrorResponse(error);
      }
    });

    request.setCustomerType(getZbmmApplication().getCustomerType());
    request.setSsid(getZbmmApplication().getUserInfo().getSsid());
    request.setUserId(getZbmmApplication().getUserInfo().getUserId());
    // Type "1", together with a query user id equal to the caller's own id, asks for the signed-in
    // user's own archive.
    request.setType("1");
    request.setQueryUserId(getZbmmApplication().getUserInfo().getUserId());
    VolleyManager.addToQueue(request);

  }
}
