/*
 * Binds the home list's header row: an image carousel with a dot indicator, a rotating headline
 * ticker, and ten shortcut entries, nine of which carry red badge counts. setData installs new
 * data, stops the previous auto-advance callback and starts a fresh Handler whose delayed messages
 * step the carousel and the ticker, each handled message scheduling the next. Badge counts live in
 * one private SharedPreferences file named after the Key.JobInfo class: the add methods raise both
 * the badge on screen and the stored total, and a click on an entry zeroes both. Clicks on the
 * ticker or any entry first require a logged-in user.
 */
package com.sun.zhaobingmm.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.CollectedJobActivity;
import com.sun.zhaobingmm.activity.HomeInformationManageActivity;
import com.sun.zhaobingmm.activity.HomeRecruitmentActivity;
import com.sun.zhaobingmm.activity.HomeSkillActivity;
import com.sun.zhaobingmm.activity.JobBaseActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.RecruitmentInfoActivity;
import com.sun.zhaobingmm.activity.SingleImageViewPagerAdapter;
import com.sun.zhaobingmm.activity.SkillsTrainingActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.model.HomePageIndexData;
import com.sun.zhaobingmm.network.model.HomePageRollingTitleDTO;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.view.RedTextView;

import me.relex.circleindicator.CircleIndicator;

public class HomeHeaderHolder extends BaseHomeHolder<HomePageIndexData> implements ViewSwitcher.ViewFactory, View.OnClickListener {
    public static final String TAG = "HomeHeaderHolder";
    /**
     * These are the what codes of the handler's messages, and the callback dispatches on them to
     * step either the carousel or the ticker.
     */
    public static final int VIEWPAGER = 1;
    public static final int TEXT = 2;

    /**
     * AutoRegularlySend reads this on every tick. setData is the only place it is assigned, and it
     * stops the old callback first, so no running tick indexes into a list it did not start with.
     */
    private HomePageIndexData homePageIndexData;//数据
    /**
     * This is replaced on every new data set. The old Handler's pending messages still arrive, but
     * at its stopped callback, which returns without rescheduling.
     */
    private Handler handler;//自动滚动轮播图和textSwitcher的handler
    private AutoRegularlySend autoRegularlySend;//自动轮播图和滚动文字的轮播
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private TextSwitcher textSwitcher;
    private RedTextView textView1;
    private RedTextView textView2;
    private RedTextView textView3;
    private RedTextView textView4;
    private RedTextView textView5;
    private RedTextView textView6;
    private RedTextView textView7;
    private RedTextView textView8;
    private RedTextView textView9;
    private RedTextView textView10;

    public HomeHeaderHolder(HomeFragment homeFragment) {
        super(homeFragment.inflateView(R.layout.item_home_header), homeFragment);

        viewPager = (ViewPager) itemView.findViewById(R.id.item_home_header_viewpager);
        indicator = (CircleIndicator) itemView.findViewById(R.id.item_home_header_indicator);
        textSwitcher = (TextSwitcher) itemView.findViewById(R.id.item_home_header_textSwitcher);
        // The factory must be set before any setText, because the switcher builds its two
        // TextViews through makeView when the factory is set.
        textSwitcher.setFactory(this);
        Animation in = AnimationUtils.loadAnimation(homeFragment.getActivity().getApplicationContext(), R.anim.anim_up);
        Animation out = AnimationUtils.loadAnimation(homeFragment.getActivity().getApplicationContext(), R.anim.anim_down);
        textSwitcher.setInAnimation(in);
        textSwitcher.setOutAnimation(out);
        textView1 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView1);
        textView2 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView2);
        textView3 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView3);
        textView4 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView4);
        textView5 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView5);
        textView6 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView6);
        textView7 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView7);
        textView8 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView8);
        textView9 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView9);
        textView10 = (RedTextView) itemView.findViewById(R.id.item_home_header_textView10);
        // All ten entries share this holder as their listener, and onClick tells them apart by
        // view id.
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView6.setOnClickListener(this);
        textView7.setOnClickListener(this);
        textView8.setOnClickListener(this);
        textView9.setOnClickListener(this);
        textView10.setOnClickListener(this);
    }

    @Override
    public void setData(HomePageIndexData homePageIndexData) {
        // Passing the same object reference again, as on a rebind with unchanged data, returns
        // early, so the carousels are not restarted and the ticker keeps its place.
        if (homePageIndexData == this.homePageIndexData) {
            return;
        }
        this.homePageIndexData = homePageIndexData;
        // The old callback must be stopped before it is replaced. Its queued messages sit on the
        // old Handler, which is not cleared, so without the flag both the old and new loops would
        // advance the same views.
        if (autoRegularlySend != null) {
            autoRegularlySend.setStop(true);
        }
        autoRegularlySend = new AutoRegularlySend();
        // Handler(Callback) binds to the calling thread's Looper, so the ticks are delivered on
        // the thread that called setData, and that thread needs a Looper.
        handler = new Handler(autoRegularlySend);
        //ViewPager
        if (homePageIndexData.getWheelPicsDTOs() != null && homePageIndexData.getWheelPicsDTOs().size() > 0) {
            //ViewPager的适配器
            SingleImageViewPagerAdapter adapter = new SingleImageViewPagerAdapter(homePageIndexData.getWheelPicsDTOs(), homeFragment);
            viewPager.setAdapter(adapter);
            //图片指示器
            indicator.setViewPager(viewPager);
            //开始轮播
            Message message = new Message();
            message.what = VIEWPAGER;
            message.arg1 = 0;
            // The first advance comes after 3000 ms and later ones every 2000 ms (see the
            // callback). arg1 0 is the index of the page currently shown.
            handler.sendMessageDelayed(message, 3000);
        }
        //TextSwitcher
        textSwitcher.setText("");
        textSwitcher.setTag(null);
        if (homePageIndexData.getHomePageRollingTitleDTOs() != null && homePageIndexData.getHomePageRollingTitleDTOs().size() > 0) {
            textSwitcher.setText(homePageIndexData.getHomePageRollingTitleDTOs().get(0).getTitle());
            textSwitcher.setTag(homePageIndexData.getHomePageRollingTitleDTOs().get(0));
            // The listener is attached only when there are titles. Once attached it stays for
            // later data sets, which then rely on the null tag above.
            textSwitcher.setOnClickListener(this);
            //开始轮播
            Message message = new Message();
            message.what = TEXT;
            message.arg1 = 0;
            // The first title change comes after 2000 ms and later ones every 3000 ms.
            handler.sendMessageDelayed(message, 2000);
        }

        //查询小红点消息数量,并设置
        textView1.setNumber(getNum(textView1.getContext(), "partTimeNum"));
        textView2.setNumber(getNum(textView2.getContext(), "practiceNum"));
        textView3.setNumber(getNum(textView3.getContext(), "outSourceNum"));
        textView4.setNumber(getNum(textView4.getContext(), "partnerNum"));
        textView5.setNumber(getNum(textView4.getContext(), "skillTrainingNum"));
        textView6.setNumber(getNum(textView4.getContext(), "companyTrainingNum"));
        textView7.setNumber(getNum(textView4.getContext(), "skillNum"));
        textView8.setNumber(getNum(textView4.getContext(), "vipRecruitmentNum"));
        textView9.setNumber(getNum(textView4.getContext(), "allRecruitmentNum"));
    }

    @Override
    public View makeView() {
        // The TextSwitcher calls this through setFactory for each of its two child views, so both
        // get the same style and fill the switcher.
        TextView tv = new TextView(homeFragment.getActivity().getApplicationContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.parseColor("#444444"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setSingleLine();
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return tv;
    }

    @Override
    public void onClick(View v) {
        //判断是否已经登陆
        if (!LoginActivity.isLoginAndToLogin(homeFragment.getBaseActivity())) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.item_home_header_textSwitcher:
                // The tag holds the title currently shown, set in setData and on each tick, so a
                // click opens whatever headline is visible at that moment.
                HomePageRollingTitleDTO item = (HomePageRollingTitleDTO) v.getTag();
                if (item == null) {
                    break;
                }
                intent = new Intent(homeFragment.getActivity(), JobBaseActivity.class);
                intent.putExtra("recruitment_ID", item.getId());
                intent.putExtra("JobInfo_id", item.getRecruitmentTypeId());
                homeFragment.startActivity(intent);
                break;
            // The four recruitment entries open the same activity and differ only in the
            // JobInfo_id constant and the badge key they clear. After starting the activity, each
            // zeroes both the visible badge and its stored count.
            case R.id.item_home_header_textView1://兼职
                intent = new Intent();
                intent.setClass(homeFragment.getActivity(), RecruitmentInfoActivity.class);
                intent.putExtra("JobInfo_id", "402889815253b6d0015253c59ddc0002");
                homeFragment.startActivity(intent);
                textView1.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "partTimeNum");
                break;
            case R.id.item_home_header_textView2://实习
                intent = new Intent();
                intent.setClass(homeFragment.getActivity(), RecruitmentInfoActivity.class);
                intent.putExtra("JobInfo_id", "402889815253b6d0015253cb482d0004");
                homeFragment.startActivity(intent);
                textView2.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "practiceNum");
                break;
            case R.id.item_home_header_textView3://外送
                intent = new Intent();
                intent.setClass(homeFragment.getActivity(), RecruitmentInfoActivity.class);
                intent.putExtra("JobInfo_id", "402889815253b6d0015253e5301d000a");
                homeFragment.startActivity(intent);
                textView3.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "outSourceNum");
                break;
            case R.id.item_home_header_textView4://合伙人
                intent = new Intent();
                intent.setClass(homeFragment.getActivity(), RecruitmentInfoActivity.class);
                intent.putExtra("JobInfo_id", "402889815253b6d0015253e6db91000c");
                homeFragment.startActivity(intent);
                textView4.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "partnerNum");
                break;
            // The two training entries share SkillsTrainingActivity and differ only by the
            // trainingType extra.
            case R.id.item_home_header_textView5:
                //技能培训
                intent = new Intent();
                intent.setClass(homeFragment.getActivity(), SkillsTrainingActivity.class);
                intent.putExtra("trainingType", "skillsTraining");
                homeFragment.startActivity(intent);
                textView5.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "skillTrainingNum");
                break;
            case R.id.item_home_header_textView6:
                //企业培训
                intent = new Intent();
                intent.setClass(homeFragment.getActivity(), SkillsTrainingActivity.class);
                intent.putExtra("trainingType", "corporateTraining");
                homeFragment.startActivity(intent);
                textView6.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "companyTrainingNum");
                break;
            case R.id.item_home_header_textView7:
                //技能展示
                intent = new Intent(homeFragment.getActivity(), HomeSkillActivity.class);
                homeFragment.startActivity(intent);
                textView7.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "skillNum");
                break;
            case R.id.item_home_header_textView8:
                //定制岗位
                intent = new Intent(homeFragment.getActivity(), HomeRecruitmentActivity.class);
                homeFragment.startActivity(intent);
                textView8.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "vipRecruitmentNum");
                break;
            case R.id.item_home_header_textView9:
                //全部招聘信息
                intent = new Intent(homeFragment.getActivity(), HomeInformationManageActivity.class);
                homeFragment.startActivity(intent);
                textView9.setNumber(0);
                clearNum(homeFragment.getActivity().getApplicationContext(), "allRecruitmentNum");
                break;
            // This entry has no badge, so nothing is cleared after it opens.
            case R.id.item_home_header_textView10:
                //我收藏的定制岗位
                intent = new Intent(homeFragment.getActivity(), CollectedJobActivity.class);
                intent.putExtra("type", "custom_made_job");
                homeFragment.startActivity(intent);
                break;
        }
    }

    /**
     * 添加兼职小红点数量
     */
    public void addPartTimeNum(int partTimeNum) {
        // A zero delta is ignored, so neither the badge nor the preferences are touched. Other
        // values, negatives included, are added as given, and the add methods below follow the
        // same pattern.
        if (partTimeNum == 0) return;
        // The display is updated first and then the stored total, so the badge and the file stay
        // in step. For example, with 3 stored and shown, adding 2 shows 5 and stores 5.
        textView1.add(partTimeNum);
        saveAddNum(textView1.getContext(), "partTimeNum", partTimeNum);
    }

    /**
     * 添加实习小红点数量
     */
    public void addPracticeNum(int practiceNum) {
        if (practiceNum == 0) return;
        textView2.add(practiceNum);
        saveAddNum(textView2.getContext(), "practiceNum", practiceNum);
    }

    /**
     * 添加外送小红点数量
     */
    public void addOutSourceNum(int outSourceNum) {
        if (outSourceNum == 0) return;
        textView3.add(outSourceNum);
        saveAddNum(textView3.getContext(), "outSourceNum", outSourceNum);
    }

    /**
     * 添加合伙人小红点数量
     */
    public void addPartnerNum(int partnerNum) {
        if (partnerNum == 0) return;
        textView4.add(partnerNum);
        saveAddNum(textView4.getContext(), "partnerNum", partnerNum);
    }

    /**
     * 添加技能培训小红点数量
     */
    public void addSkillTrainingNum(int skillTrainingNum) {
        if (skillTrainingNum == 0) return;
        textView5.add(skillTrainingNum);
        saveAddNum(textView5.getContext(), "skillTrainingNum", skillTrainingNum);
    }

    /**
     * 添加企业培训小红点数量
     */
    public void addCompanyTrainingNum(int companyTrainingNum) {
        if (companyTrainingNum == 0) return;
        textView6.add(companyTrainingNum);
        saveAddNum(textView6.getContext(), "companyTrainingNum", companyTrainingNum);
    }

    /**
     * 添加技能展示小红点数量
     */
    public void addSkillNum(int skillNum) {
        if (skillNum == 0) return;
        textView7.add(skillNum);
        saveAddNum(textView7.getContext(), "skillNum", skillNum);
    }

    /**
     * 添加定制岗位小红点数量
     */
    public void addVipRecruitmentNum(int vipRecruitmentNum) {
        if (vipRecruitmentNum == 0) return;
        textView8.add(vipRecruitmentNum);
        saveAddNum(textView8.getContext(), "vipRecruitmentNum", vipRecruitmentNum);
    }

    /**
     * 添加全部招聘信息小红点数量
     */
    public void addAllRecruitmentNum(int allRecruitmentNum) {
        if (allRecruitmentNum == 0) return;
        textView9.add(allRecruitmentNum);
        saveAddNum(textView9.getContext(), "allRecruitmentNum", allRecruitmentNum);
    }

    /**
     * 获取小红点数量
     */
    public int getNum(Context context, String key) {
        // This reads from the same preferences file that saveAddNum and clearNum write. An absent
        // key yields 0, and setData uses it for the initial badges.
        return context.getSharedPreferences(Key.JobInfo.class.getName(), Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * 保存小红点数量
     */
    private void saveAddNum(Context context, String key, int num) {
        SharedPreferences sp = context.getSharedPreferences(Key.JobInfo.class.getName(), Context.MODE_PRIVATE);
        // This is a read-modify-write: with 4 stored and num 3, it writes 7. apply updates the
        // in-memory values at once and writes to disk asynchronously, so a following getNum
        // already sees 7.
        int lastNum = sp.getInt(key, 0);
        num += lastNum;
        sp.edit().putInt(key, num).apply();
    }

    /**
     * 清空小红点数量
     */
    private void clearNum(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(Key.JobInfo.class.getName(), Context.MODE_PRIVATE);
        // This writes 0 rather than removing the key, and getNum returns 0 either way.
        sp.edit().putInt(key, 0).apply();
    }

    /**
     * Drives both carousels from a single handler. Each message carries its kind in what and the
     * last shown index in arg1. Each handled message schedules the next one, so a carousel runs
     * until the callback is stopped or the screen it was inflated for is destroyed.
     */
    class AutoRegularlySend implements Handler.Callback {
        /**
         * This is set only from setData when newer data replaces this callback. It is never reset,
         * so a stopped instance stays stopped.
         */
        private boolean isStop;

        @Override
        public boolean handleMessage(Message msg) {
            // Returning here, before any rescheduling, ends the loop, either when this callback is
            // stopped or once the Activity holding itemView is destroyed. The cast assumes
            // itemView's context is an Activity.
            if (isStop || ((Activity) itemView.getContext()).isDestroyed()) {
                return false;
            }
            if (msg.what == TEXT) {
                // The next index wraps around. With 3 titles and arg1 at 2, 2+1 equals 3, so it
                // becomes 0; otherwise it is arg1+1.
                msg.arg1 = (msg.arg1 + 1) == homePageIndexData.getHomePageRollingTitleDTOs().size() ? 0 : (msg.arg1 + 1);
                textSwitcher.setText(homePageIndexData.getHomePageRollingTitleDTOs().get(msg.arg1).getTitle());
                textSwitcher.setTag(homePageIndexData.getHomePageRollingTitleDTOs().get(msg.arg1));
                //发送消息
                Message m = new Message();
                m.what = msg.what;
                m.arg1 = msg.arg1;
                handler.sendMessageDelayed(m, 3000);
            } else if (msg.what == VIEWPAGER) {
                // The pictures use the same wrap rule, and the carousel then reschedules itself
                // every 2000 ms.
                msg.arg1 = (msg.arg1 + 1) == homePageIndexData.getWheelPicsDTOs().size() ? 0 : (msg.arg1 + 1);
                viewPager.setCurrentItem(msg.arg1);
                //发送消息
                Message m = new Message();
                m.what = msg.what;
                m.arg1 = msg.arg1;
                handler.sendMessageDelayed(m, 2000);
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }

        public void setStop(boolean stop) {
            isStop = stop;
        }
    }
}
