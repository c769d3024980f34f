/*
 * Builds and sends a group notice with a title, a body, sign-in start and end times and an
 * optional precise sign-in address. The two times live in Calendar fields that are picked through
 * a date dialog followed by a time dialog. They are rendered into TextViews, and the request later
 * reads them back as text. The city comes back from CityListActivity through onActivityResult,
 * while the street detail is typed in. On publish, check validates the form. If the
 * accurate-address switch is on, a GeoCoder geocodes the city and address with this activity as
 * listener; otherwise the request goes out immediately with empty coordinates.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.PublishGroupNotifyRequest;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.DateViewHelper;
import com.sun.zhaobingmm.view.SwitchView;
import com.sun.zhaobingmm.view.TimeViewHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PublishNoticeActivity extends BaseActivity implements OnGetGeoCoderResultListener , View.OnClickListener{

    /**
     * Holds the chosen city name. It serves as the geocode city and as the first part of the sent
     * sign-in address.
     */
    private TextView checkInLabel;
    private EditText editTopic;
    private EditText editDetail;
    private SwitchView switchAccurateAddress;
    private RelativeLayout checkInSelect;
    private TextView checkInAddressDetail;
    private TextView timeBegin;
    private TextView timeEnd;
    private RelativeLayout detailRl;
    // 地理编码搜索模块
    GeoCoder mSearch = null;

    /**
     * Both calendars start at the current time. The date dialog replaces them with the Calendar it
     * returns.
     */
    private Calendar timeBeginCalendar = Calendar.getInstance();
    private Calendar timeEndCalendar = Calendar.getInstance();
    
    /**
     * Both values are taken from intent extras and passed to the request as they are, even when
     * null.
     */
    private String groupId;
    private String recruitmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_notice);

        editTopic = (EditText)findViewById(R.id.edit_topic);
        editDetail = (EditText)findViewById(R.id.edit_detail);
        switchAccurateAddress = (SwitchView)findViewById(R.id.switch_accurate_address);
        checkInSelect = (RelativeLayout)findViewById(R.id.check_in_select);
        detailRl = (RelativeLayout)findViewById(R.id.detail_rl);
        checkInAddressDetail = (TextView)findViewById(R.id.check_in_address_detail);
        timeBegin = (TextView)findViewById(R.id.time_begin);
        timeEnd = (TextView)findViewById(R.id.time_end);
        checkInLabel = (TextView)findViewById(R.id.check_in_label);

        // All three clickable views share onClick, which branches on the view id.
        findViewById(R.id.time_begin).setOnClickListener(this);
        findViewById(R.id.time_end).setOnClickListener(this);
        findViewById(R.id.check_in_select).setOnClickListener(this);
        
        groupId = getIntent().getStringExtra("groupId");
        recruitmentId = getIntent().getStringExtra("recruitmentId");
        
        // The switch starts off and disabled, so the city and detail rows change visibility only
        // through the listener below.
        switchAccurateAddress.setChecked(false);
        switchAccurateAddress.setEnabled(false);

        // The displayed times use 24-hour minute precision, and the same text is sent as the
        // sign-in start and end.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timeBegin.setText(format.format(timeBeginCalendar.getTime()));
        timeEnd.setText(format.format(timeEndCalendar.getTime()));
        
        // Shows the city row and the detail row when the switch is on and removes both from layout
        // when it is off.
        switchAccurateAddress.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                if (isChecked){
                    checkInSelect.setVisibility(View.VISIBLE);
                    detailRl.setVisibility(View.VISIBLE);
                } else {
                    checkInSelect.setVisibility(View.GONE);
                    detailRl.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void rightTextClick() {
        doPublish();
    }

    /**
     * The progress dialog is shown before validation. check shows a toast for the first missing
     * field.
     */
    private void doPublish() {
        Utils.showProgressDialog(this);

        if (!check()){
            Utils.closeDialog();
            return;
        } else {
            // 地址解析为经纬度
            if (switchAccurateAddress.isChecked()){
                // 初始化搜索模块，注册事件监听
                mSearch = GeoCoder.newInstance();
                mSearch.setOnGetGeoCodeResultListener(this);
                // Geocoding runs asynchronously, and its result is delivered to
                // onGetGeoCodeResult.
                mSearch.geocode(new GeoCodeOption()
                        .city(checkInLabel.getText().toString())
                        .address(checkInAddressDetail.getText().toString()));
            } else {
                // Without an accurate address, latitude and longitude are sent as empty strings.
                request("" , "");
            }
        }

    }

    /**
     * Checks the title, then the content, and only when the switch is on the city and then the
     * detail. The first failure shows a toast and returns false.
     */
    private boolean check() {
        if (StringUtils.isEmpty(editTopic.getText().toString())){
            Utils.makeToastAndShow(getApplicationContext() , "请输入标题");
            return false;
        }
        if (StringUtils.isEmpty(editDetail.getText().toString())){
            Utils.makeToastAndShow(getApplicationContext() , "请输入内容");
            return false;
        }
        if (switchAccurateAddress.isChecked()){
            if (StringUtils.isEmpty(checkInLabel.getText().toString())){
                Utils.makeToastAndShow(getApplicationContext() , "请选择城市");
                return false;
            }
            if (StringUtils.isEmpty(checkInAddressDetail.getText().toString())){
                Utils.makeToastAndShow(getApplicationContext() , "请输入详细地址");
                return false;
            }
        }

        return true;
    }
    /**
     * Builds the notice entirely from the current field text plus the coordinates passed in. The
     * accurate-address status is "1" or "0" from the switch. The sign-in address is the city, a
     * space, then the detail; for example, city "A" and detail "B" give "A B".
     */
    private void request(String latitude , String longitude) {

        PublishGroupNotifyRequest notifyRequest = new PublishGroupNotifyRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                // On success it closes the dialog, shows a toast and finishes without setting a
                // result; errors go to CommonErrorCallback.
                Utils.closeDialog();
                Utils.makeToastAndShow(getApplicationContext() , "发布成功");
                finish();
            }
        } , new CommonErrorCallback(this));
        notifyRequest.setCustomerType(getZbmmApplication().getCustomerType());
        notifyRequest.setGroupId(groupId);
        notifyRequest.setInformContent(editDetail.getText().toString());
        notifyRequest.setInformTitle(editTopic.getText().toString());
        notifyRequest.setRecruitmentId(recruitmentId);
        notifyRequest.setSignAccurateAddressStatus(switchAccurateAddress.isChecked() ? "1" : "0");
        notifyRequest.setSignInLatitude(latitude);
        notifyRequest.setSignInLongitude(longitude);
        notifyRequest.setSignInAddress(checkInLabel.getText().toString() + " " + checkInAddressDetail.getText().toString());
        notifyRequest.setSignInStartTime(timeBegin.getText().toString());
        notifyRequest.setSignInEndTime(timeEnd.getText().toString());
        notifyRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        notifyRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
                
        VolleyManager.addToQueue(notifyRequest);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        // A null result or any error code shows a toast asking the user to check the detail
        // address and closes the progress dialog.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址解析失败
            Utils.makeToastAndShow(getApplicationContext() , "地理位置解析出错，请检查详细地址");
            Utils.closeDialog();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Closes the progress dialog first, then logs and shows a toast if the result is missing
        // or carries an error code.
        Utils.closeDialog();
        Logger.e(getClass().getSimpleName() , "reverseGeoCodeResult: " + reverseGeoCodeResult.describeContents());
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址解析失败
            Utils.makeToastAndShow(getApplicationContext() , "地理位置解析出错，请检查详细地址");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the city list's answer (result code 20001) for CITY_SELECT. It reads the
        // "SELECTCITY" parcelable as a CityBean and shows its division name.
        if (resultCode == 20001 && requestCode == CITY_SELECT){
            CityBean cityBean = data.getParcelableExtra("SELECTCITY");
            checkInLabel.setText(cityBean.getDivisionName());
        }

    }

    /**
     * Request code used to start CityListActivity and to recognise its answer.
     */
    private static final  int CITY_SELECT = 134;

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder created by doPublish, if one was ever created.
        if(mSearch != null){
            mSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Formats the hour unpadded and the minute padded to two digits. For example, 9 and 5 give
     * "9:05", and 14 and 30 give "14:30".
     */
    private String getTimeDisplay(int hour,int minute){
        StringBuffer buffer = new StringBuffer();
        buffer.append(hour);
        buffer.append(":");
        if (minute < 10){
            buffer.append("0");
            buffer.append(minute);
        } else {
            buffer.append(minute);
        }
        return buffer.toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_begin){
            // The date dialog opens on the current begin calendar. When a date is picked, that
            // calendar replaces the field and a time dialog opens with its hour and minute.
            // Picking a time sets the hour and minute, keeps the chosen year, month and day, and
            // re-renders the begin text.
            final DateViewHelper helper = new DateViewHelper(PublishNoticeActivity.this, timeBeginCalendar);
            helper.setOnDateSelected(new DateViewHelper.OnDateSelected() {
                @Override
                public void dateSelected(Calendar date) {
                    timeBeginCalendar = date;
                    final TimeViewHelper viewHelper = new TimeViewHelper(PublishNoticeActivity.this,timeBeginCalendar.get(Calendar.HOUR_OF_DAY),timeBeginCalendar.get(Calendar.MINUTE));
                    viewHelper.setOnDateSelected(new TimeViewHelper.OnTimeSelected() {
                        @Override
                        public void dateSelected(int hour, int minute) {
                            timeBeginCalendar.set(timeBeginCalendar.get(Calendar.YEAR) , timeBeginCalendar.get(Calendar.MONTH) , timeBeginCalendar.get(Calendar.DAY_OF_MONTH) , hour , minute);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            timeBegin.setText(format.format(timeBeginCalendar.getTime()));
                        }
                    });
                    viewHelper.show();
                }
            });
            helper.show();
        } else if(v.getId() == R.id.time_end){
            // The end time follows the same date-then-time flow, independently of the begin time.
            final DateViewHelper helper = new DateViewHelper(PublishNoticeActivity.this, timeEndCalendar);
            helper.setOnDateSelected(new DateViewHelper.OnDateSelected() {
                @Override
                public void dateSelected(Calendar date) {
                    timeEndCalendar = date;
                    final TimeViewHelper viewHelper = new TimeViewHelper(PublishNoticeActivity.this,timeEndCalendar.get(Calendar.HOUR_OF_DAY),timeEndCalendar.get(Calendar.MINUTE));
                    viewHelper.setOnDateSelected(new TimeViewHelper.OnTimeSelected() {
                        @Override
                        public void dateSelected(int hour, int minute) {
                            timeEndCalendar.set(timeEndCalendar.get(Calendar.YEAR) , timeEndCalendar.get(Calendar.MONTH) , timeEndCalendar.get(Calendar.DAY_OF_MONTH) , hour , minute);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            timeEnd.setText(format.format(timeEndCalendar.getTime()));
                        }
                    });
                    viewHelper.show();
                }
            });
            helper.show();
        } else if(v.getId() == R.id.check_in_select){
            // Opens the city list for a result; the chosen city comes back through
            // onActivityResult with CITY_SELECT.
            Intent intent = new Intent();
            intent.setClass(this , CityListActivity.class);
            startActivityForResult(intent , CITY_SELECT);
        }

    }
}
