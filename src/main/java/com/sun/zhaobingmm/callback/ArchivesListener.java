/*
 * Fills a user profile header inside a list from an archives response, manages a VIP footer button
 * and the list's adapter, and caches full VIP responses. In preview mode a VIP response adds a
 * footer whose button calls onClick, which clears the preview flag and requests type "2". That
 * reply returns to onResponse, where the VIP data is saved to the "archives" shared preferences
 * under the user id and no footer is added again. The adapter is built on the first response and
 * refreshed on later ones.
 */
package com.sun.zhaobingmm.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.ArchivesAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.request.ArchivesRequest;
import com.sun.zhaobingmm.network.response.ArchivesResponse;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

public class ArchivesListener implements Response.Listener<ArchivesResponse>, View.OnClickListener {
    public static final String TAG = "ArchivesListener";
    private BaseActivity activity;
    private ListView listView;
    private View footView;
    private View view;
    private boolean isPreview;
    private ArchivesAdapter archivesAdapter;

    /**
     * onResponse finds the user's header views in the list, which holds them as its header;
     * footView is set by the first preview response.
     */
    public ArchivesListener(BaseActivity activity, ListView view) {
        this.activity = activity;
        this.listView = view;
        // Both fields hold the same list, so the findViewById lookups in onResponse search the
        // list's child views.
        this.view = view;
    }

    @Override
    public void onResponse(ArchivesResponse response) {
        // Sex "1" shows the male icon and any other value the female one; certification "1", "2"
        // and "3" map to in progress, real name and failed, and anything else to not certified.
        Utils.closeDialog();
        ((TextView) view.findViewById(R.id.name)).setText(response.getData().getCustomerName());
        ((TextView) view.findViewById(R.id.phone_number)).setText(response.getData().getCellphone());
        ((ImageView) view.findViewById(R.id.sex))
                .setImageResource(response.getData().getCustomerSex().equals("1") ? R.drawable.male : R.drawable.female);
        ((TextView) view.findViewById(R.id.real_name)).setText(
                "1".equals(response.getData().getCertificationStatus()) ? "认证中" :
                        "2".equals(response.getData().getCertificationStatus()) ? "实名" :
                                "3".equals(response.getData().getCertificationStatus()) ? "认证失败" : "未认证"
        );
        TextView vipLevelTextView = (TextView) view.findViewById(R.id.vip_level);

        // Vip status "0" hides the level but keeps its space; any other value shows it.
        vipLevelTextView.setVisibility(response.getData().getVipStatus().equals("0") ? View.INVISIBLE : View.VISIBLE);
        // An empty VIP level formats as 0; a non-numeric one makes parseInt throw
        // NumberFormatException.
        vipLevelTextView.setText(String.format(activity.getString(R.string.tag_VIP_level),
                StringUtils.isEmpty(response.getData().getVipLevel()) ? 0 : Integer.parseInt(response.getData().getVipLevel())));
        ((TextView) view.findViewById(R.id.school_city)).setText(activity.getString(R.string.archives_user_header_textView6)
                + response.getData().getSchoolLocationName());
        ((TextView) view.findViewById(R.id.school)).setText(activity.getString(R.string.archives_user_header_textView7)
                + response.getData().getSchoolAttendance());
        ((TextView) view.findViewById(R.id.year)).setText(activity.getString(R.string.archives_user_header_textView8)
                + response.getData().getSchoolYear());
        ((TextView) view.findViewById(R.id.word_content)).setText(response.getData().getManifesto());

        // The previous footer is removed first so repeated responses never stack footers; after
        // the full request returns, the list is left without one.
        listView.removeFooterView(footView);

        // Three cases: VIP and not preview caches the whole response as JSON, VIP in preview adds
        // the footer, and non-VIP does neither.
        if (response.getData().getVipStatus().equals("1") && !isPreview) {
            activity.getSharedPreferences("archives", Context.MODE_PRIVATE).edit()
                    .putString(activity.getZbmmApplication().getUserInfo().getUserId(), JSON.toJSONString(response))
                    .apply();
        } else if (response.getData().getVipStatus().equals("1")) {
            // Inflated with no parent because ListView takes the footer view directly.
            footView = LayoutInflater.from(activity).inflate(R.layout.foot_archives, null);
            listView.addFooterView(footView);
            footView.findViewById(R.id.foot_archives_button).setOnClickListener(this);
        }
        // The adapter is created once; later responses reuse it and only swap its data.
        if (null == archivesAdapter) {
            archivesAdapter = new ArchivesAdapter(response, activity);
            listView.setAdapter(archivesAdapter);
        } else {
            archivesAdapter.setResponse(response);
            archivesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be set before the response arrives for a VIP reply to be shown as a preview with the
     * footer instead of being cached.
     */
    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    @Override
    public void onClick(View v) {
        // Cleared so the reply to this request takes the caching branch of onResponse.
        isPreview = false;
        ArchivesRequest request = new ArchivesRequest(this, new CommonErrorCallback(activity));
        request.setCustomerType(activity.getZbmmApplication().getCustomerType());
        request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
        request.setType("2");
        VolleyManager.addToQueue(request);
        Utils.showProgressDialog(activity);
    }
}
