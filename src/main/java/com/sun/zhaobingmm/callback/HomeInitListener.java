/*
 * Builds the home screen from the home-page reply and handles the floating action menu it creates.
 * onResponse starts a thread running DBUpdate.UpdateVersion with the reply's city and college
 * versions and removes any menu and scroll listener left by an earlier reply. For a logged-in user
 * it then inflates a menu chosen by customer type, wires its buttons to this listener and
 * registers a scroll listener that holds the menu. Finally it hands the data to the home adapter
 * and stops the refresh spinner. onClick, reached from those buttons, opens category dialogs or
 * other screens, closing the menu the latest onResponse stored in floatingActionMenu.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Response;
import com.github.clans.fab.FloatingActionMenu;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MyInvolvedTrainActivity;
import com.sun.zhaobingmm.activity.MyInvolvedWorkActivity;
import com.sun.zhaobingmm.activity.PublishActivity;
import com.sun.zhaobingmm.activity.RecruitmentManageActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.network.response.HomePageResponse;
import com.sun.zhaobingmm.okhttp.DBUpdate;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

/**
 * 首页数据的初始化
 */
public class HomeInitListener implements Response.Listener<HomePageResponse>, View.OnClickListener {

    public static final String TAG = HomeInitListener.class.getSimpleName();
    private HomeFragment homeFragment;
    /**
     * Set by onResponse, either to the menu found from an earlier reply or to the newly inflated
     * one; onClick closes it before navigating.
     */
    private FloatingActionMenu floatingActionMenu;

    /**
     * A null argument is replaced by a new HomeFragment, so the field is never null.
     */
    public HomeInitListener(HomeFragment homeFragment) {
        if (homeFragment == null) {
            this.homeFragment = new HomeFragment();
        } else {
            this.homeFragment = homeFragment;
        }
    }

    @Override
    public void onResponse(HomePageResponse response) {
        //更新城市库和职业库
        new Thread(new DBUpdate.UpdateVersion(homeFragment.getActivity(), response.getData().getCityVersion(),
                response.getData().getCollegeVersion())).start();

        //移除根视图中已存在的FAB
        floatingActionMenu = (FloatingActionMenu) homeFragment.getBaseView().findViewById(R.id.fragment_main_home_floating_action_menu);
        // Without this removal, each refresh would add another menu on top of the last and stack
        // another scroll listener on the list. The old listener is found through the tag the
        // previous reply stored on the RecyclerView under the menu's id.
        if (floatingActionMenu != null) {
            ((ViewGroup) homeFragment.getBaseView()).removeView(floatingActionMenu);
            Object oldScrollListener = homeFragment.getRecyclerView().getTag(R.id.fragment_main_home_floating_action_menu);
            if (oldScrollListener instanceof FloatingShowListener) {
                homeFragment.getRecyclerView().removeOnScrollListener((FloatingShowListener) oldScrollListener);
            }
            // Clears the tag so a later reply does not try to remove a listener that is already
            // gone.
            homeFragment.getRecyclerView().setTag(R.id.fragment_main_home_floating_action_menu, null);
        }

        //创建FloatingActionButton
        if (homeFragment != null && homeFragment.getZbmmApplication() != null && homeFragment.getZbmmApplication().isLogin()) {
            // Customer type "2" picks the recruitment menu layout and any other value the job
            // layout. The menu is inflated with a null parent, so its size comes from the
            // MATCH_PARENT params given to addView below.
            floatingActionMenu = (FloatingActionMenu) LayoutInflater.from(homeFragment.getZbmmApplication()).inflate("2".equals(homeFragment.getZbmmApplication().getCustomerType())?R.layout.menu_home_recruitment:R.layout.menu_home_job, null);
            // This id lets the lookup at the top of the next onResponse find and remove this menu.
            floatingActionMenu.setId(R.id.fragment_main_home_floating_action_menu);
            ((ViewGroup) homeFragment.getBaseView()).addView(floatingActionMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //为FloatingActionButton的按钮添加监听器
            if (homeFragment.getZbmmApplication().getCustomerType().equals("2")) {
                // The recruitment layout has six buttons and the job layout four. Every click
                // comes back to onClick, which tells them apart by view id.
                floatingActionMenu.findViewById(R.id.menu_home_recruitment_floating_button1).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_recruitment_floating_button2).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_recruitment_floating_button3).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_recruitment_floating_button4).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_recruitment_floating_button5).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_recruitment_floating_button6).setOnClickListener(this);
            } else {
                floatingActionMenu.findViewById(R.id.menu_home_job_floating_button1).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_job_floating_button2).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_job_floating_button3).setOnClickListener(this);
                floatingActionMenu.findViewById(R.id.menu_home_job_floating_button4).setOnClickListener(this);
            }

            //列表注册滑动监听器
            FloatingShowListener floatingShowListener = new FloatingShowListener(floatingActionMenu);
            // FloatingShowListener receives the menu and gets the list's scroll events.
            homeFragment.getRecyclerView().addOnScrollListener(floatingShowListener);
            // Kept as a tag so the next reply can find and unregister this exact listener.
            homeFragment.getRecyclerView().setTag(R.id.fragment_main_home_floating_action_menu, floatingShowListener);
            //添加动画
            floatingActionMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(homeFragment.getActivity().getApplicationContext(), R.anim.fab_slide_out_to_right));
            // Slide animations for hiding and showing the menu button, loaded with the activity's
            // application context.
            floatingActionMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(homeFragment.getActivity().getApplicationContext(), R.anim.fab_slide_in_from_right));
        }

        // Runs whether or not a menu was built, so the feed updates for logged-out users too.
        homeFragment.getHomeAdapter().setData(response.getData());
        // Stops the pull-to-refresh indicator now that the data has arrived.
        homeFragment.getRefreshLayout().setRefreshing(false);

    }

    @Override
    public void onClick(View v) {
        // Every menu action needs a complete user profile; when LoginActivity.isUserInfoComplete
        // returns false, nothing else happens.
        if(!LoginActivity.isUserInfoComplete(homeFragment.getBaseActivity())){
            return;
        }
        switch (v.getId()) {
            // Recruitment buttons one to four each query the child categories under a fixed parent
            // id and show them in a light list dialog titled job_type. Each passes the same parent
            // id and list to HomeRecruitmentListListener, which posts the chosen category. A null
            // result shows no dialog; an empty list still does.
            case R.id.menu_home_recruitment_floating_button1:
                List<ClassificationBean> beans = DBOperator.getInstance().queryClassificationByPid("402889815253b6d0015253c59ddc0002");
                if (beans != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(homeFragment.getActivity());
                    builder.theme(Theme.LIGHT)
                            .title(R.string.job_type)
                            .items(beans)
                            .itemsCallback(new HomeRecruitmentListListener("402889815253b6d0015253c59ddc0002", homeFragment.getActivity(), floatingActionMenu, beans)).show();
                }
                break;
            case R.id.menu_home_recruitment_floating_button2:
                List<ClassificationBean> beans1 = DBOperator.getInstance().queryClassificationByPid("402889815253b6d0015253cb482d0004");
                if (beans1 != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(homeFragment.getActivity());
                    builder.theme(Theme.LIGHT)
                            .title(R.string.job_type)
                            .items(beans1)
                            .itemsCallback(new HomeRecruitmentListListener("402889815253b6d0015253cb482d0004", homeFragment.getActivity(), floatingActionMenu, beans1)).show();
                }
                break;
            case R.id.menu_home_recruitment_floating_button3:
                List<ClassificationBean> beans2 = DBOperator.getInstance().queryClassificationByPid("402889815253b6d0015253e5301d000a");
                if (beans2 != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(homeFragment.getActivity());
                    builder.theme(Theme.LIGHT)
                            .title(R.string.job_type)
                            .items(beans2)
                            .itemsCallback(new HomeRecruitmentListListener("402889815253b6d0015253e5301d000a", homeFragment.getActivity(), floatingActionMenu, beans2)).show();
                }
                break;
            case R.id.menu_home_recruitment_floating_button4:
                List<ClassificationBean> beans3 = DBOperator.getInstance().queryClassificationByPid("402889815253b6d0015253e6db91000c");
                if (beans3 != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(homeFragment.getActivity());
                    builder.theme(Theme.LIGHT)
                            .title(R.string.job_type)
                            .items(beans3)
                            .itemsCallback(new HomeRecruitmentListListener("402889815253b6d0015253e6db91000c", homeFragment.getActivity(), floatingActionMenu, beans3)).show();
                }
                break;
            case R.id.menu_home_recruitment_floating_button5:
                // Opens RecruitmentManageActivity with type "2" and ext "groupNotify", closing the
                // menu without animation first.
                Intent intent = new Intent();
                intent.setClass(homeFragment.getActivity(), RecruitmentManageActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("ext", "groupNotify");
                floatingActionMenu.close(false);
                homeFragment.startActivity(intent);
                break;
            case R.id.menu_home_recruitment_floating_button6:
                // Closes the menu, then opens WaitEvaluationActivity through Utils.moveTo.
                floatingActionMenu.close(false);
                Utils.moveTo(homeFragment.getActivity(), WaitEvaluationActivity.class);
                break;
            case R.id.menu_home_job_floating_button1://我参与的工作
                Intent intentMyInvolvedWork = new Intent();
                intentMyInvolvedWork.setClass(homeFragment.getActivity(), MyInvolvedWorkActivity.class);
                // source is passed as the int 1. The training screen below gets a boolean under
                // source_train instead, so each target has to read its own key and type.
                intentMyInvolvedWork.putExtra("source", 1);
                floatingActionMenu.close(false);
                homeFragment.startActivity(intentMyInvolvedWork);
                break;
            case R.id.menu_home_job_floating_button2://我参与的培训
                Intent intentMyInvolvedTrain = new Intent();
                intentMyInvolvedTrain.setClass(homeFragment.getActivity(), MyInvolvedTrainActivity.class);
                intentMyInvolvedTrain.putExtra("source_train", true);
                floatingActionMenu.close(false);
                homeFragment.startActivity(intentMyInvolvedTrain);
                break;
            case R.id.menu_home_job_floating_button3:
                Intent intentPersonal = new Intent();
                intentPersonal.setClass(homeFragment.getActivity(), PublishActivity.class);
                // Job buttons three and four both open PublishActivity; only shareType differs, 3
                // here and 2 for button four.
                intentPersonal.putExtra("shareType", 3);
                floatingActionMenu.close(false);
                homeFragment.startActivity(intentPersonal);
                break;
            case R.id.menu_home_job_floating_button4:
                Intent intentJob = new Intent();
                intentJob.setClass(homeFragment.getActivity(), PublishActivity.class);
                intentJob.putExtra("shareType", 2);
                floatingActionMenu.close(false);
                homeFragment.startActivity(intentJob);
                break;
        }
    }

}
