/*
 * Hosts the app's five bottom tabs, swapping one cached fragment into fl_content per tab and
 * recolouring the tab icons and labels, and at creation also starts location, auto-update and push
 * listening. onCreate wires the views, registers the location broadcast receiver, binds push
 * messages to callback and opens the tab given by the "page" extra; onDestroy releases the
 * receiver, network and push bindings. The news badge shows sysMessageNum plus emMessageNum: the
 * system count is kept in shared preferences under "messageNum", raised by push payloads through
 * addSysMessage and zeroed by clearSysMessage, while the IM count comes from setEMMessage.
 * Location results arrive as broadcasts and land in the public latitude, longitude and cityName
 * fields.
 */
package com.sun.zhaobingmm.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quatavo.push.PushCallback;
import com.quatavo.push.PushHelper;
import com.quatavo.update.AutoUpdate;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CustomOnClickListener;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.fragment.HomeMineJobFragment;
import com.sun.zhaobingmm.fragment.HomeMineRecruitmentFragment;
import com.sun.zhaobingmm.fragment.HomeRecruitmentFragment;
import com.sun.zhaobingmm.fragment.MessageShowFragment;
import com.sun.zhaobingmm.fragment.WorkGroupFragment;
import com.sun.zhaobingmm.util.Constants;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.LocationToggle;
import com.sun.zhaobingmm.util.NetworkManager;
import com.sun.zhaobingmm.util.Utils;

/**
 * APP主页面
 */
public class MainActivity extends BaseActivity implements PushCallback {

    /**
     * When false, onKeyDown skips both the fragment back-stack step and the double-press exit and
     * passes the back key straight to the superclass.
     */
    public boolean isNotShow = true;

    /**
     * Set to each new instance in onCreate and returned by getInstance, so it refers to the most
     * recently created MainActivity, or is null before any has been created.
     */
    private static MainActivity mainActivity;
    private FragmentManager fragmentManager;

    /**
     * Tab fragments are created lazily on first selection and kept here, so returning to a tab
     * reuses the same instance; homeFragment also receives push counts and activity results, but
     * only once it exists.
     */
    private HomeFragment homeFragment;
    private HomeRecruitmentFragment homeRecruitmentFragment;
    private WorkGroupFragment workGroupFragment;
    private MessageShowFragment showFragment;
    private HomeMineJobFragment homeMineJobFragment;
    private HomeMineRecruitmentFragment homeMineRecruitmentFragment;

    private ImageView iv_skill;
    private ImageView iv_recruitment;
    private ImageView iv_home;
    private ImageView iv_news;
    private ImageView iv_mine;
    private TextView tv_skill;
    private TextView tv_recruitment;
    private TextView tv_home;
    private TextView tv_news;
    private TextView tv_mine;

    protected TextView iv_news_num_textView;
    private AlertDialog.Builder conflictBuilder;
    public LinearLayout ll_wrap_main_bottom;//主页底部
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;
    private LocationReceiver receiver;//定位

    /**
     * Written by LocationReceiver from location broadcasts; until the first broadcast arrives they
     * keep their Java defaults of 0.0 and null.
     */
    public double latitude;//纬度
    public double longitude;//经度
    public String cityName;//城市名

    private NetworkManager networkManager;

    /**
     * System message count mirrored from shared preferences; badge updates add it to emMessageNum,
     * except the IM-logged-in case in onCreate, which adds the IM client's own unread count.
     */
    private int sysMessageNum;
    /**
     * IM unread count as last passed to setEMMessage; 0 until that is called.
     */
    private int emMessageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers this activity as the PushCallback for the given JPush message action, so
        // callback receives each matching intent until onDestroy unbinds it.
        PushHelper.getInstance().bingActivityForMessageListener(this, this, "cn.jpush.android.intent.MESSAGE_RECEIVED");
        mainActivity = this;
        RelativeLayout rl_skill = (RelativeLayout) findViewById(R.id.rl_skill);
        RelativeLayout rl_recruitment = (RelativeLayout) findViewById(R.id.rl_recruitment);
        RelativeLayout rl_home = (RelativeLayout) findViewById(R.id.rl_home);
        RelativeLayout rl_news = (RelativeLayout) findViewById(R.id.rl_news);
        RelativeLayout rl_mine = (RelativeLayout) findViewById(R.id.rl_mine);
        iv_skill = (ImageView) findViewById(R.id.iv_skill);
        iv_recruitment = (ImageView) findViewById(R.id.iv_recruitment);
        iv_home = (ImageView) findViewById(R.id.iv_home);
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_mine = (ImageView) findViewById(R.id.iv_mine);
        tv_skill = (TextView) findViewById(R.id.tv_skill);
        tv_recruitment = (TextView) findViewById(R.id.tv_recruitment);
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_news = (TextView) findViewById(R.id.tv_news);
        tv_mine = (TextView) findViewById(R.id.tv_mine);
        iv_news_num_textView = (TextView) findViewById(R.id.iv_news_num_textView);
        ll_wrap_main_bottom = (LinearLayout) findViewById(R.id.ll_wrap_main_bottom);

        // Customer type "2" relabels the first tab; selecting that tab then opens
        // HomeInformationManageActivity instead of a fragment, because setTabSelection case 0
        // shows the work-group fragment only for type "1".
        if (getZbmmApplication().getUserInfo() != null) {
            if (getZbmmApplication().getUserInfo().getCustomerType().equals("2")) {
                tv_skill.setText("信息管理");
            }
        }

        //注册广播接收器，接收定位消息
        IntentFilter filter = new IntentFilter();
        receiver = new LocationReceiver();
        filter.addAction("com.zbmm.location");
        // Unregistered in onDestroy; the receiver only writes the three location fields.
        registerReceiver(receiver, filter);

        networkManager = new NetworkManager(this, new LocationToggle(getZbmmApplication()));

        //x86 CPU上不启动定位
        if (!Utils.isX86CPU())
            startLoc();

        //自动更新
        new AutoUpdate(getApplicationContext()).update();

        // Each bottom tab maps to its index in setTabSelection; the news tab first zeroes the
        // stored system count, so opening messages clears that part of the badge.
        CustomOnClickListener customOnClickListener = new CustomOnClickListener(this) {
            @Override
            public void validOnClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_skill:
                        setTabSelection(0);
                        break;
                    case R.id.rl_recruitment:
                        setTabSelection(1);
                        break;
                    case R.id.rl_home:
                        setTabSelection(2);
                        break;
                    case R.id.rl_news:
                        clearSysMessage();
                        setTabSelection(3);
                        break;
                    case R.id.rl_mine:
                        setTabSelection(4);
                        break;
                    default:
                        break;
                }
            }
        };
        rl_skill.setOnClickListener(customOnClickListener);// 技能、信息按钮
        rl_recruitment.setOnClickListener(customOnClickListener);// 兼职招聘按钮
        rl_home.setOnClickListener(customOnClickListener);// 主页按钮
        rl_mine.setOnClickListener(customOnClickListener);// 我的主页按钮
        rl_news.setOnClickListener(customOnClickListener);// 消息按钮
        fragmentManager = getSupportFragmentManager();
        // Opens the tab named by the launching intent's "page" extra, defaulting to 2 (home); 0 to
        // 4 follow the order handled in setTabSelection.
        setTabSelection(getIntent().getIntExtra("page", 2));
        // Seeds the badge at startup from the stored system count plus the IM unread count.
        sysMessageNum = getSharedPreferences(Key.JobInfo.class.getName(), MODE_PRIVATE).getInt("messageNum", 0);
        // With IM logged in, the IM client's unread count is used; otherwise emMessageNum is still
        // 0 at this point, so only the stored system count shows. Example: stored 4 and IM unread
        // 3 give a badge of 7.
        if (getZbmmApplication().getIm() != null && getZbmmApplication().getIm().isLogin()) {
            Key.setNum99(iv_news_num_textView, sysMessageNum + getZbmmApplication().getIm().getUnreadMsgsCount());//更新IM角标
        } else {
            Key.setNum99(iv_news_num_textView, sysMessageNum + emMessageNum);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate set up: the network manager's receiver, the location receiver
        // (nulled after unregistering), then the push binding.
        super.onDestroy();
        if (conflictBuilder != null) {
            conflictBuilder.create().dismiss();
            conflictBuilder = null;
        }
        if (networkManager != null) {
            networkManager.destoryReciver();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        //推送
        PushHelper.getInstance().unBingActivityForMessageListener(this, this);
    }

    /**
     * Handles JPush message intents: the extra string is an outer JSON object whose "json" field
     * is itself a JSON string, so it is parsed twice; a missing intent, bundle, extra or inner
     * object, or a parse exception, ends the call without effect.
     */
    @Override
    public void callback(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String data = bundle.getString("cn.jpush.android.EXTRA");
        if (data == null) {
            return;
        }
        JSONObject jsonObjectFromPush;
        try {
            jsonObjectFromPush = JSON.parseObject(data);
            jsonObjectFromPush = JSON.parseObject(jsonObjectFromPush.getString("json"));

            if (jsonObjectFromPush == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        // Each count defaults to 0 when its key is absent; messageNum is handled apart from the
        // others because it feeds the persisted badge count through addSysMessage rather than the
        // home fragment.
        int partTimeNum = jsonObjectFromPush.getString("partTimeNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("partTimeNum")) : 0;
        int practiceNum = jsonObjectFromPush.getString("practiceNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("practiceNum")) : 0;
        int outSourceNum = jsonObjectFromPush.getString("outSourceNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("outSourceNum")) : 0;
        int partnerNum = jsonObjectFromPush.getString("partnerNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("partnerNum")) : 0;
        if (jsonObjectFromPush.getString("messageNum") != null) {
            addSysMessage(Integer.parseInt(jsonObjectFromPush.getString("messageNum")));
        }
        int skillTrainingNum = jsonObjectFromPush.getString("skillTrainingNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("skillTrainingNum")) : 0;
        int companyTrainingNum = jsonObjectFromPush.getString("companyTrainingNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("companyTrainingNum")) : 0;
        int skillNum = jsonObjectFromPush.getString("skillNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("skillNum")) : 0;
        int vipRecruitmentNum = jsonObjectFromPush.getString("vipRecruitmentNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("vipRecruitmentNum")) : 0;
        int allRecruitmentNum = jsonObjectFromPush.getString("allRecruitmentNum") != null ? Integer.parseInt(jsonObjectFromPush.getString("allRecruitmentNum")) : 0;

        // The remaining counts go only to an already created homeFragment; if the home tab has
        // never been opened they are dropped.
        if (homeFragment != null) {
            homeFragment.addNewsNum(partTimeNum, practiceNum, outSourceNum, partnerNum, skillTrainingNum, companyTrainingNum, skillNum, vipRecruitmentNum, allRecruitmentNum);
        }
    }

    /**
     * 根据选中的Tab改变相应的数据。
     * 工作组、兼职招聘、主页、消息、我的主页
     * （0,1,2,3,4）
     *
     * @param index 每个tab页对应的下标
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清除掉上次的选中状态
        clearSelection();// 内部设置底部按钮的图片及textview颜色
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // clearSelection has reset all five tabs, so each case highlights only its own; each case
        // swaps a cached fragment into fl_content, and the transaction is committed even when no
        // replace was queued.
        switch (index) {
            // Tab 0 shows a fragment only for a logged-in customer of type "1"; other logged-in
            // users are sent to HomeInformationManageActivity and logged-out users to
            // LoginActivity, and in those two cases the current fragment stays in place.
            case 0:
                // 如果登陆
                if (getZbmmApplication().isLogin()) {
                    // 如果是个人用户
                    if ("1".equals(getZbmmApplication().getUserInfo().getCustomerType())) {
                        // 改变选中Tab的相关显示
                        iv_skill.setImageResource(R.drawable.info_manage_s);
                        tv_skill.setTextColor(getResources().getColor(R.color.common_title_sub_color));
                        if (workGroupFragment == null) {
                            workGroupFragment = new WorkGroupFragment();
                        }
                        transaction.replace(R.id.fl_content, workGroupFragment);
                    } else {
                        startActivity(new Intent(MainActivity.this, HomeInformationManageActivity.class));
                    }
                } else {
                    Utils.moveTo(this, LoginActivity.class);
                }
                break;
            case 1:
                // 当点击了兼职招聘tab时，改变控件的图片和文字颜色
                iv_recruitment.setImageResource(R.drawable.home_recruitment_p);
                tv_recruitment.setTextColor(getResources().getColor(R.color.common_title_sub_color));
                if (homeRecruitmentFragment == null) {
                    homeRecruitmentFragment = new HomeRecruitmentFragment();
                }
                transaction.replace(R.id.fl_content, homeRecruitmentFragment);
                break;
            case 2:
                // 当点击了主页tab时，改变控件的图片和文字颜色
                iv_home.setImageResource(R.drawable.home_p);
                tv_home.setTextColor(getResources().getColor(R.color.common_title_sub_color));
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                transaction.replace(R.id.fl_content, homeFragment);
                break;
            case 3:
                // 当点击了消息tab时，改变控件的图片和文字颜色
                iv_news.setImageResource(R.drawable.news_p);
                tv_news.setTextColor(getResources().getColor(R.color.common_title_sub_color));
                if (showFragment == null) {
                    showFragment = new MessageShowFragment();
                }
                transaction.replace(R.id.fl_content, showFragment);
                break;
            case 4:
                // 当点击了我的主页tab时，改变控件的图片和文字颜色
                iv_mine.setImageResource(R.drawable.home_mine_p);
                tv_mine.setTextColor(getResources().getColor(R.color.common_title_sub_color));
                // Customer type "1" gets the job page and any other type the recruitment page;
                // each of the two fragments is cached in its own field.
                if (getZbmmApplication().getCustomerType().equals("1")) {//用户
                    if (homeMineJobFragment == null) {
                        homeMineJobFragment = new HomeMineJobFragment();
                    }
                    transaction.replace(R.id.fl_content, homeMineJobFragment);
                } else {//商家
                    if (homeMineRecruitmentFragment == null) {
                        homeMineRecruitmentFragment = new HomeMineRecruitmentFragment();
                    }
                    transaction.replace(R.id.fl_content, homeMineRecruitmentFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     * 设置底部按钮的图片及textview颜色
     */
    public void clearSelection() {
        iv_home.setImageResource(R.drawable.home_n);
        tv_home.setTextColor(getResources().getColor(R.color.common_home_color_n));
        iv_recruitment.setImageResource(R.drawable.home_recruitment_n);
        tv_recruitment.setTextColor(getResources().getColor(R.color.common_home_color_n));
        iv_news.setImageResource(R.drawable.news_n);
        tv_news.setTextColor(getResources().getColor(R.color.common_home_color_n));
        iv_mine.setImageResource(R.drawable.home_mine_n);
        tv_mine.setTextColor(getResources().getColor(R.color.common_home_color_n));
        tv_skill.setTextColor(getResources().getColor(R.color.common_home_color_n));
        iv_skill.setImageResource(R.drawable.info_manage);
    }

    /**
     * 返回当前实例
     *
     * @return MainActivity 主界面
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }

    /**
     * 启动定位
     */
    private void startLoc() {
        // Configures the application's shared LocationClient with GPS allowed, Baidu bd09ll
        // coordinates, a scan every 1000 ms and address lookup, then starts it; onCreate calls
        // this only when Utils.isX86CPU() is false.
        LocationClient mLocClient = getZbmmApplication().mLocClient;
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);//设置允许GPS定位
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(1000);
        locationClientOption.setIsNeedAddress(true);

        mLocClient.setLocOption(locationClientOption);
        mLocClient.start();
    }

    /**
     * 定位服务的类
     */
    private class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing coordinate extras fall back to Constants.DEFAULT_LATITUDE and
            // DEFAULT_LONGITUDE, strings parsed with Double.parseDouble on each broadcast; a
            // missing cityName sets the field to null.
            cityName = intent.getStringExtra("cityName");
            latitude = intent.getDoubleExtra("latitude", Double.parseDouble(Constants.DEFAULT_LATITUDE));
            longitude = intent.getDoubleExtra("longitude", Double.parseDouble(Constants.DEFAULT_LONGITUDE));
        }
    }

    /**
     * Replaces rather than adds to the IM count, so callers pass the full unread total; the badge
     * becomes the stored system count plus this value.
     */
    public void setEMMessage(int unreadMsgsCount) {
        emMessageNum = unreadMsgsCount;
        Key.setNum99(iv_news_num_textView, sysMessageNum + emMessageNum);//更新IM角标
    }

    /**
     * Adds a delta to the count stored under "messageNum" and persists it with apply, so the total
     * survives restarts and is what onCreate seeds the badge from. Example: stored 3 and a push
     * delivering 2 make both the stored value and sysMessageNum 5, and the badge shows 5 plus
     * emMessageNum.
     */
    public void addSysMessage(int messageNum) {
        SharedPreferences sp = MainActivity.this.getSharedPreferences(Key.JobInfo.class.getName(), MODE_PRIVATE);
        int i_messageNum = sp.getInt("messageNum", 0);
        i_messageNum += messageNum;
        sp.edit().putInt("messageNum", i_messageNum).apply();
        sysMessageNum = i_messageNum;
        Key.setNum99(iv_news_num_textView, sysMessageNum + emMessageNum);//更新IM角标
    }

    /**
     * Called when the news tab is clicked; zeroes both the stored and in-memory system count,
     * leaving only emMessageNum on the badge.
     */
    public void clearSysMessage() {
        SharedPreferences sp = MainActivity.this.getSharedPreferences(Key.JobInfo.class.getName(), MODE_PRIVATE);
        sp.edit().putInt("messageNum", 0).apply();
        sysMessageNum = 0;
        Key.setNum99(iv_news_num_textView, sysMessageNum + emMessageNum);//更新IM角标
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (homeRecruitmentFragment != null) {
            homeRecruitmentFragment.onFragmentActivityResult(requestCode, resultCode, data);
        }
        if (homeFragment != null) {
            homeFragment.onFragmentActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isNotShow) {

                //回退栈不为空时先后退
                if (getFragmentManager().getBackStackEntryCount() != 0) {
                    getFragmentManager().popBackStack();
                    return true;
                }

                //点击两次退出应用
                if (System.currentTimeMillis() - exitTime > 3000) {
                    Toast.makeText(getApplicationContext(), "再按一次将退出应用", Toast.LENGTH_LONG).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                // Returning true consumes the key in both branches, so the default back handling
                // does not also run.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
