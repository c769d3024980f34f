/*
 * Fills the header of a person's sharing page from the first response, gives the first page of
 * shares to the adapter, and then handles pull-to-refresh and long presses on the list. The owner
 * must call setRequest with the sent request before the response arrives, because onResponse reads
 * the two user ids from it and then rewrites its page number and page time. onRefresh copies those
 * fields into each next-page request, and PersonalSharingListener gets the same request object and
 * advances its page, so all paging state lives in that one object. The refresh and long-press
 * handlers are attached only after the first response has filled the adapter.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.dialogplus.DialogPlus;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.activity.ReportActivity;
import com.sun.zhaobingmm.activity.WebActivity;
import com.sun.zhaobingmm.adapter.PersonalSharingAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.network.request.IsFriendRequest;
import com.sun.zhaobingmm.network.request.PersonalSharingInitRequest;
import com.sun.zhaobingmm.network.request.PersonalSharingRequest;
import com.sun.zhaobingmm.network.response.PersonalSharingInitResponse;
import com.sun.zhaobingmm.util.Utils;

/**
 * Title: 初始化该界面的回调函数<br>
 *
 */
public class PersonalSharingInitListener implements Response.Listener<PersonalSharingInitResponse>,
        PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemLongClickListener {
    public static final String TAG = "PersonalSharingInitListener";
    /**
     * 列表
     */
    private PullToRefreshListView listView;
    /**
     * 每个item的Data展示View
     */
    private PersonalSharingAdapter adapter;
    /**
     * activity
     */
    private PersonalSharingActivity activity;
    /**
     * 请求对照,界面初始化
     */
    private PersonalSharingInitRequest request;
    /**
     * 标题
     */
    private View headView;

    public PersonalSharingInitListener(PullToRefreshListView listView, PersonalSharingAdapter adapter,
                                       PersonalSharingActivity activity, View view) {
        this.listView = listView;
        this.adapter = adapter;
        this.activity = activity;
        this.headView = view;
    }

    @Override
    public void onResponse(PersonalSharingInitResponse response) {
        // Keeps the whole response on the adapter so onItemLongClick can later find a share's id
        // by its index.
        adapter.setResponse(response);
        //加载标题信息
        //名字
        TextView name = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_name);
        name.setText(response.getData().getCustomerName());
        //性别
        BitmapDrawable drawable = null;
        // Sex code "1" picks the male icon and "2" the female icon; any other value leaves the
        // name with no icon.
        if ("1".equals(response.getData().getCustomerSex())) {
            drawable = (BitmapDrawable) listView.getResources().getDrawable(R.drawable.icon_male);
        } else if ("2".equals(response.getData().getCustomerSex())) {
            drawable = (BitmapDrawable) listView.getResources().getDrawable(R.drawable.icon_female);
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken
            // from the bitmap's own pixel size.
            drawable.setBounds(0, 0, drawable.getBitmap().getWidth(), drawable.getBitmap().getHeight());
            name.setCompoundDrawables(null, null, drawable, null);
        }
        //设置信息
        TextView score = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_score);
        score.setText(listView.getResources().getString(R.string.header_personal_sharing_textView_score) +
                "  " + response.getData().getGeneralGrade());
        TextView level = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_level);
        // INVISIBLE rather than GONE keeps the level's space in the layout when vipStatus is "0".
        level.setVisibility("0".equals(response.getData().getVipStatus()) ? View.INVISIBLE : View.VISIBLE);
        level.setText(listView.getResources().getString(R.string.header_personal_sharing_textView_level)
                + response.getData().getVipLevel());
        //手机号
        TextView phone = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_phone);
        // The full number shows only when the viewer is the person being viewed; otherwise the
        // four characters at indexes 3 to 6 are masked, so 12345678901 becomes 123****8901.
        if (request.getUserId().equals(request.getQueryUserId())) {
            phone.setText(response.getData().getCellphone());
        } else {
            StringBuffer cellphone = new StringBuffer(response.getData().getCellphone());
            cellphone.replace(3, 7, "****");
            phone.setText(cellphone);
        }
        //简历
        final TextView resume = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_resume);
        // The resume link works only when the signed-in user's customer type is "2"; for anyone
        // else the view is removed. The self flag in the page address is "1" when the profile
        // belongs to the signed-in user and "0" otherwise.
        if ("2".equals(activity.getZbmmApplication().getUserInfo().getCustomerType())) {
            resume.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("url", String.format("http://register.recruit.example:81/resume?id=%s&self=%s",
                        response.getData().getUserId(), response.getData().getUserId().equals(activity.getZbmmApplication()
                                .getUserInfo().getUserId()) ? "1" : "0"));
                intent.putExtra("title", "简历");
                intent.setClass(activity, WebActivity.class);
                activity.startActivity(intent);
            });
        } else {
            resume.setVisibility(View.GONE);
        }
        //申请联系
        final TextView more = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_more);
        // Shown only to a logged-in user who is flagged as intracompany sales; everyone else loses
        // the view.
        if (activity.getZbmmApplication().isLogin() && activity.getZbmmApplication().getUserInfo().isIntracompanySales()) {
            more.setOnClickListener(v -> {
                ArrayAdapter<String> adp = new ArrayAdapter<String>(activity, R.layout.simple_litem_item,
                        new String[]{"申请联系"});
                DialogPlus dialogPlus = DialogPlus.newDialog(activity)
                        .setCancelable(true).setGravity(Gravity.BOTTOM)
                        .setAdapter(adp).setOnItemClickListener((dialog1, item, view1, position) -> {
                            // The dialog has a single item, so position 0 is the only choice;
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call.
                            if (position == 0) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getData().getCellphone()));
                                activity.startActivity(intent);
                            }
                        }).create();
                dialogPlus.show();
            });
        } else {
            more.setVisibility(View.GONE);
        }
        //所在院校
        TextView school = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_school);
        school.setText(response.getData().getSchoolName());
        //宣言
        TextView display = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_declaration);
        display.setText(response.getData().getManifesto());
        //加载头像
        ImageView head = (ImageView) headView.findViewById(R.id.header_personal_sharing_imageView_head);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The default avatar fills the view while loading, on failure and when the address is
        // empty, so the header never shows a blank head.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageForEmptyUri(activity.getResources().getDrawable(R.drawable.default_avatar))
                .showImageOnFail(activity.getResources().getDrawable(R.drawable.default_avatar))
                .showImageOnLoading(activity.getResources().getDrawable(R.drawable.default_avatar))
                .displayer(new RoundedBitmapDisplayer(Math.round(1 * 2 * listView.getResources().getDisplayMetrics().density)));

        imageLoader.displayImage(response.getData().getHeadPic(), head, builder.build());
        //查询是否是好友
        if (!response.getData().getUserId().equals(activity.getZbmmApplication().getUserInfo().getUserId())) {
            TextView talk = (TextView) headView.findViewById(R.id.header_personal_sharing_textView_user);

            IsFriendRequest isFriendRequest = new IsFriendRequest(new IsFriendListener(activity, response.getData().getUserId(), talk),
                    new CommonErrorCallback(activity));
            //ssid
            isFriendRequest.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
            //userId
            isFriendRequest.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
            //customerType
            isFriendRequest.setCustomerType(activity.getZbmmApplication().getCustomerType());
            //friendId
            isFriendRequest.setFriendId(response.getData().getUserId());
            //status
            isFriendRequest.setStatus("1".equals(activity.getZbmmApplication().getCustomerType()) ? "1" : "2");

            VolleyManager.addToQueue(isFriendRequest);
        }

        // The first page of shares; later pages are appended to this list by
        // PersonalSharingListener.
        adapter.setPersonalSharingInfoList(response.getData().getCustomerSharePageDTOs());
        // Pulling becomes possible only now, so no next-page request can be sent before the paging
        // fields below are set.
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);

        Utils.closeDialog();

        //判断是否是最后一页
        if (response.getData().getCurrentpage() + 1 == response.getData().getTotalpage()) {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        ImageView background = (ImageView) headView.findViewById(R.id.header_personal_sharing_imageView_background);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.header_personal_sharing_background)
                .showImageOnLoading(R.drawable.header_personal_sharing_background)
                .showImageForEmptyUri(R.drawable.header_personal_sharing_background)
                .build();
        ImageLoader.getInstance().displayImage(response.getData().getShareBackgroundPicUrl(), background, options);

        // Only the owner of the page gets a click handler to change the background picture.
        if (activity.getZbmmApplication().getUserInfo().getUserId().equals(response.getData().getUserId())) {
            background.setOnClickListener(new StartGetImageListener(activity, background, adapter));
        }

        // The initial load is page 0, so the first pull asks for page 1; the page time from the
        // response is carried into every later page request.
        request.setCurrentpage(1);
        request.setPageTime(response.getData().getPageTime());
    }

    public void setRequest(PersonalSharingInitRequest request) {
        this.request = request;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        PersonalSharingRequest personalSharingRequest = new PersonalSharingRequest(
                new PersonalSharingListener(adapter, listView, request),
                new PersonalSharingError(activity, listView));
        personalSharingRequest.setUserId(request.getUserId());
        personalSharingRequest.setQueryUserId(request.getQueryUserId());
        personalSharingRequest.setSsid(request.getSsid());
        personalSharingRequest.setCurrentpage(request.getCurrentpage());
        personalSharingRequest.setPageTime(request.getPageTime());
        VolleyManager.addToQueue(personalSharingRequest);
        // The progress dialog is closed by PersonalSharingListener once the page response comes
        // back.
        Utils.showProgressDialog(activity);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count the header rows, as in PersonalSharingActivity.onItemClick.
        final int index = parent.getAdapter() instanceof HeaderViewListAdapter
                ? position - ((HeaderViewListAdapter) parent.getAdapter()).getHeadersCount() : position;
        // A long press on a header row gives a negative index, so the press is not consumed and no
        // dialog opens.
        if (index < 0) {
            return false;
        }
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .negativeText(R.string.cancle)
                .positiveText(R.string.enter)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, ReportActivity.class);
                    // index is final so the dialog callback can use it later; the id is looked up
                    // only when the user confirms.
                    intent.putExtra("reportId", adapter.getResponse().getData().getCustomerSharePageDTOs().get(index).getId());
                    intent.putExtra("reportType", "2");
                    activity.startActivity(intent);
                }).title(R.string.report).content(R.string.enter_report).show();
        // Returning true consumes the long press so it does not also count as a normal item click.
        return true;
    }
}
