/*
 * Base for the app's activities: it wires the toolbar found in each content layout to four
 * overridable click callbacks, lazily owns one ImageGet and forwards permission and activity
 * results to it, and drives paged loading for a PullToRefreshListView. initPullToRefresh must run
 * before any pull-up, since the load-more branch of getPage reads pullToRefresh. A pull-down
 * resets curPage to 0 and stamps pageTime, while a pull-up works out curPage from the rows the
 * list already holds.
 */
package com.sun.zhaobingmm.base;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.callback.RequestPermissionCallBack;
import com.sun.zhaobingmm.util.ImageGet;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomToolBar;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements PullToRefreshBase.OnRefreshListener2{

    public String TAG = "zbmm";
    public PullToRefreshListView pullToRefresh = null;

    /**
     * Stays -1 until the first refresh or load-more sets it.
     */
    protected int curPage = -1; // 当前页码
    public static final int LOAD_MORE = 1;
    public static final int LOAD_REFRESH = 2;
    public static final int NUMBER_PER_PAGE = 15; // 每页显示的数量
    /**
     * Set to the current time in milliseconds on each pull-down refresh; 0 before any.
     */
    protected long pageTime = 0;

    public CustomToolBar toolBar;

    /**
     * Each call looks up R.id.toolbar again in the new layout; if the layout has none, toolBar
     * becomes null and no toolbar clicks are wired.
     */
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        toolBar = (CustomToolBar) findViewById(R.id.toolbar);
        initToolBarClick();
    }

    private ImageGet imageGet;

    /**
     * Created on the first call and kept; permission and activity results reach it only after this
     * has been called once.
     */
    public ImageGet getImageGet() {
        if (null == imageGet){
            imageGet = new ImageGet(this);
        }
        return imageGet;
    }

    /**
     * 初始化顶部菜单点击事件
     */
    private void initToolBarClick() {
        if (null != toolBar) {
            toolBar.setOnLeftButtonClickListener(v -> leftButtonClick());
            toolBar.setOnRightButtonClickListener(v -> rightButtonClick());
            toolBar.setOnRightTextClickListener(v -> rightTextClick());
            toolBar.setOnLeftTextClickListener(v -> leftTextClick());
        }
    }

    public void requestPermission(String permission, String rationale, int requestCode) {
        // When the platform says a rationale should be shown, a dialog with the rationale text
        // appears and only its negative button carries a callback, built with the permission and
        // request code; otherwise the system permission request starts at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                    .title("需要权限").content(rationale)
                    .negativeText("确定").positiveText("取消")
                    .onNegative(new RequestPermissionCallBack(this, permission, requestCode)).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If ImageGet reports that it handled the result, the superclass is not called.
        if (null != imageGet && imageGet.onRequestPermissionsResult(requestCode,permissions,grantResults)){
            return ;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取当前Application
     *
     * @return application
     */
    public ZbmmApplication getZbmmApplication() {
        return (ZbmmApplication) getApplication();
    }

    /**
     * 根据布局资源id,生成对应的view,view没有top parent
     *
     * @param layoutResId layout 资源id
     * @return 生成的view
     */
    public View inflateView(@LayoutRes int layoutResId) {
        // With a null root the inflated view has no parent, so its root layout params are not
        // resolved against one.
        return getLayoutInflater().inflate(layoutResId, null);
    }

    /*
    /↓↓↓↓↓↓↓↓工具栏事件回调
     */

    public void leftTextClick() {
        finish();
    }

    /**
     * The right-side defaults only show a toast with the callback name, while the left-side
     * defaults close the activity; subclasses override them as needed.
     */
    public void rightTextClick() {
        Utils.makeToastAndShow(getApplicationContext(), "rightTextClick");
    }

    public void leftButtonClick() {
        finish();
    }

    public void rightButtonClick() {
        Utils.makeToastAndShow(getApplicationContext(), "rightButtonClick");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (null != imageGet){
            imageGet.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     * 分页计算:刷新时回到第一页,加载更多时按已加载条数计算页码
     */

    protected boolean getPage(int loadType) {
        // Returns false only when a load-more finds a partial last page. Example: 32 rows give i =
        // 30, which divides by 15, so curPage becomes 2 and true is returned; 25 rows give i = 23,
        // so after 2 seconds the refresh indicator closes and a no-more-records toast is shown.
        boolean flag = true;
        switch (loadType) {
            case LOAD_MORE:// 加载更多
                // With no adapter set yet, nothing changes and true is returned.
                if (pullToRefresh.getRefreshableView().getAdapter() != null) {
                    int i = pullToRefresh.getRefreshableView().getAdapter().getCount() - 2;
                    Log.e("tag-i-->", "" + i);

                    // Pages are assumed full at 15 items, so any remainder is taken to mean there
                    // is no further page.
                    if (i % 15 == 0) {
                        curPage = i / 15;
                        Log.e("tag plv ->", "LOAD_MORE");
                    } else {
                        flag = false;
                        Log.e("tag plv ELSE->", "LOAD_MORE");
                        pullToRefresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefresh.onRefreshComplete();
                                Utils.makeToastAndShow(getApplicationContext(), "已经没有更多记录",Toast.LENGTH_SHORT);
                            }
                        }, 2000);
                    }
                }
                break;
            case LOAD_REFRESH:// 刷新
                Log.e("tag plv ->", "LOAD_REFRESH");
                pageTime = System.currentTimeMillis();
                curPage = 0;

                break;
        }
        return flag;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        Log.e("tag", "onPullDownToRefresh");
        getPage(LOAD_REFRESH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        Log.e("tag", "onPullUpToRefresh");
        getPage(LOAD_MORE);
    }

    public void initPullToRefresh(PullToRefreshListView pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        pullToRefresh.setOnRefreshListener(this);
        // BOTH lets the list fire onPullDownToRefresh from the top and onPullUpToRefresh from the
        // bottom, both routed to this activity.
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置下拉刷新的Lable文本
        ILoadingLayout startLabels = pullToRefresh.getLoadingLayoutProxy(true, false);
        // getLoadingLayoutProxy(true, false) covers only the top loading layout; the labels below
        // use (false, true) for the bottom one.
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入..");// 刷新时
        startLabels.setReleaseLabel("放开刷新..");// 下来达到一定距离时，显示的提示
        // 设置上拉刷新的文本
        ILoadingLayout endLabels = pullToRefresh.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开刷新..");// 上拉达到一定距离时，显示的提示
    }

    /**
     * 返回
     *
     * @param view
     */
    public void onBack(View view) {
        // Its single View parameter lets layouts name it as an onClick handler.
        finish();
    }
}
