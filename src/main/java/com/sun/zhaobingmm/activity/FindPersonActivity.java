/*
 * Collects search filters for finding people and sends them as one search request. Sex, score and
 * level choices come from a wheel picker built by showWeelView. Its callback shows the chosen
 * label in the tapped TextView and stores a code in a matching String field. Business categories
 * come back from SubscribeActivity through onActivityResult and are kept in four lists.
 * rightTextClick reads all of these fields plus the school name, queues a SearchUserRequest, and
 * opens FindPeopleActivity when results arrive.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.FindPersonAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;
import com.sun.zhaobingmm.network.request.SearchUserRequest;
import com.sun.zhaobingmm.network.response.SearchUserResponse;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.WheelItem;
import com.sun.zhaobingmm.view.WheelItemBase;
import com.sun.zhaobingmm.view.WheelViewHelper;
import com.sun.zhaobingmm.view.WheelViewWithItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindPersonActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Item list shared by every wheel picker; it is cleared and refilled on each showWeelView
     * call, so it only ever holds the labels of the picker shown last.
     */
    private List<WheelItem> lists = new ArrayList<WheelItem>();

    private EditText et_school_name;

    private TextView tv_mem1;
    private TextView tv_mem2;
    private TextView tv_student1;
    private TextView tv_student2;
    private TextView tv_synthesis1;
    private TextView tv_synthesis2;
    private TextView tv_sex;

    private GridView gv_label;

    /**
     * Sex labels; the picker callback maps them to codes, e.g. the first label gives selectSex
     * "1", the second "2" and the third "0".
     */
    private String[] sexArray = {"男", "女", "男女不限"};
    /**
     * Score choices used for both ends of the range; the first entry means no limit and is sent as
     * "0", the rest are sent as their own text.
     */
    private String[] scoreArray = {"不限","0", "1", "2", "3", "4", "5"};
    /**
     * Level labels shared by the mem and student pickers; which field a choice lands in depends
     * only on the kind passed with them.
     */
    private String[] memArray = {"不限", "LV1", "LV2", "LV3", "LV4", "LV5"};

    /**
     * Category selections returned by SubscribeActivity; kept apart so each can go into its own
     * request field, and merged only for the grid display.
     */
    private ArrayList<SubscribeDictionaryInfoBean> parttime_bis_list;
    private ArrayList<SubscribeDictionaryInfoBean> practice_bis_list;
    private ArrayList<SubscribeDictionaryInfoBean> outsource_bis_list;
    private ArrayList<SubscribeDictionaryInfoBean> enlistpartner_bis_list;

    /**
     * Codes sent with the search; each stays null until its picker reports a choice, and is sent
     * as it stands.
     */
    private String selectSex;
    private String mem1;
    private String mem2;
    private String student1;
    private String student2;
    private String score1;
    private String score2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_person);

        et_school_name=(EditText)findViewById(R.id.et_school_name);

        tv_mem1=(TextView)findViewById(R.id.tv_mem1);
        tv_mem2=(TextView)findViewById(R.id.tv_mem2);
        tv_student1=(TextView)findViewById(R.id.tv_student1);
        tv_student2=(TextView)findViewById(R.id.tv_student2);
        tv_synthesis1=(TextView)findViewById(R.id.tv_synthesis1);
        tv_synthesis2=(TextView)findViewById(R.id.tv_synthesis2);
        tv_sex=(TextView)findViewById(R.id.tv_sex);

        gv_label=(GridView)findViewById(R.id.gv_label);

        // Every one of these views reports to onClick, which picks the wheel or screen by view id.
        findViewById(R.id.tv_sex).setOnClickListener(this);
        findViewById(R.id.tv_synthesis1).setOnClickListener(this);
        findViewById(R.id.tv_synthesis2).setOnClickListener(this);
        findViewById(R.id.tv_student1).setOnClickListener(this);
        findViewById(R.id.tv_student2).setOnClickListener(this);
        findViewById(R.id.tv_mem1).setOnClickListener(this);
        findViewById(R.id.tv_mem2).setOnClickListener(this);
        findViewById(R.id.rl_catory).setOnClickListener(this);

        toolBar.setBackgroundColor(getResources().getColor(R.color.common_title_sub_color));
    }

    /**
     * Builds a wheel from the given labels and shows it; kind selects which filter field the
     * choice updates, so a new picker needs both a label array and a matching branch in the
     * callback.
     */
    private void showWeelView(String[] list, final TextView textView, final String kind){

        // Cleared in place rather than replaced, because the same list object is handed to a
        // helper on every call.
        if(lists != null && lists.size()>0){
            lists.clear();
        }
        for (int i = 0; i < list.length; i++) {
            WheelItem wheelItem = new WheelItem();
            wheelItem.setName(list[i]);
            lists.add(wheelItem);
        }
        // A new helper on each tap; the listener below captures textView and kind from this call
        // only.
        WheelViewHelper wh = new WheelViewHelper<WheelItem>(this);
        wh.setOnWheelViewListener(new WheelViewWithItem.OnWheelViewListener() {
            @Override
            public void onSelected(int position, WheelItemBase item) {
                // The label is shown as chosen, while the field may hold a code, e.g. picking "男"
                // shows that text and stores selectSex "1".
                textView.setText(item.getName());

                if("sex".equals(kind)){
                    if("不限".equals(item.getName()) || "男女不限".equals(item.getName())){
                        selectSex="0";
                    }else if("男".equals(item.getName())) {
                        selectSex="1";
                    }else{
                        selectSex="2";
                    }
                    Log.e("selectSex", selectSex);
                }else if("score1".equals(kind)){
                    if("不限".equals(item.getName())){
                        score1="0";
                    }else{
                        score1=item.getName();
                    }
                    Log.e("score1",score1);
                }else if("score2".equals(kind)){
                    if("不限".equals(item.getName())){
                        score2="0";
                    }else{
                        score2=item.getName();
                    }
                    Log.e("score2",score2);
                }else if("mem1".equals(kind)){
                    if("不限".equals(item.getName())){
                        mem1="0";
                    }else{
                        mem1=item.getName().substring(2);
                    }
                    Log.e("mem1", mem1);
                }else if("mem2".equals(kind)){
                    if("不限".equals(item.getName())){
                        mem2="0";
                    }else{
                        mem2=item.getName().substring(2);
                    }
                    Log.e("mem2", mem2);
                }else if("student1".equals(kind)){
                    if("不限".equals(item.getName())){
                        student1="0";
                    }else{
                        student1=item.getName().substring(2);
                    }
                    Log.e("student1", student1);
                }else if("student2".equals(kind)){
                    if("不限".equals(item.getName())){
                        student2="0";
                    }else{
                        student2=item.getName().substring(2);
                    }
                    Log.e("student2", student2);
                }
            }
        });
        wh.setItems(lists);
        wh.show();
    }

    /**
     * Receives the category choices from SubscribeActivity; 10006 is the request code onClick
     * passes, and any other result is ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10006 && resultCode == RESULT_OK) {
            //选择的主营类型
            parttime_bis_list = data.getParcelableArrayListExtra("parttime_bis_list");
            practice_bis_list = data.getParcelableArrayListExtra("practice_bis_list");
            outsource_bis_list = data.getParcelableArrayListExtra("outsource_bis_list");
            enlistpartner_bis_list = data.getParcelableArrayListExtra("enlistpartner_bis_list");

            // Merged list used only by the grid; the order is parttime, practice, outsource, then
            // enlistpartner, and a null or empty extra adds nothing.
            ArrayList<SubscribeDictionaryInfoBean> lists=new ArrayList<SubscribeDictionaryInfoBean>();

            if(parttime_bis_list!=null&&parttime_bis_list.size()>0){
                lists.addAll(parttime_bis_list);
            }
            if(practice_bis_list!=null&&practice_bis_list.size()>0){
                lists.addAll(practice_bis_list);
            }
            if(outsource_bis_list!=null&&outsource_bis_list.size()>0){
                lists.addAll(outsource_bis_list);
            }
            if(enlistpartner_bis_list!=null&&enlistpartner_bis_list.size()>0){
                lists.addAll(enlistpartner_bis_list);
            }

            // A fresh adapter replaces the old one, so each return shows just the latest selection
            // rather than adding to it.
            final FindPersonAdapter adapter = new FindPersonAdapter(FindPersonActivity.this, lists);
            gv_label.setAdapter(adapter);
        }
    }

    /**
     * Sends the search with every stored filter, the trimmed school name and the four category
     * lists.
     */
    @Override
    public void rightTextClick() {
        if(StringUtils.isEmpty(selectSex)){
            selectSex="0";
        }

        // Shown before the request is queued; the success listener closes it.
        Utils.showProgressDialog(this);
        SearchUserRequest request = new SearchUserRequest(new Response.Listener<SearchUserResponse>() {
            @Override
            public void onResponse(SearchUserResponse response) {
                Utils.closeDialog();
                List<SearchUserResponse.SearchUserInfo> info = response.data.info;
                // With no matches nothing opens, and the user stays on this filter screen.
                if(info!=null&&info.size()>0){
                    Intent intent=new Intent(FindPersonActivity.this,FindPeopleActivity.class);
                    // The whole result list travels in one extra under the key "info".
                    intent.putExtra("info", (Serializable)info);
                    startActivity(intent);
                }
            }
        }, new CommonErrorCallback(this));

        // Fixed paging values and customer type "2"; none of these depend on any choice made on
        // this screen.
        request.setCurrentnum("150");
        request.setCurrentpage("0");
        request.setCustomerType("2");
        request.setUserLevelMin(student1);
        request.setUserLevelMax(student2);
        request.setVipLevelMin(mem1);
        request.setVipLevelMax(mem2);
        // Trimmed, so input made only of spaces is sent as an empty name.
        request.setSchoolName(et_school_name.getText().toString().trim());
        request.setGeneralGradeMin(score1);
        request.setGeneralGradeMax(score2);
        request.setSexLimit(selectSex);

        // The separate lists from onActivityResult are sent, not the merged grid list; each is
        // null if no category screen has returned yet.
        request.setParttimeBis(parttime_bis_list);
        request.setPracticeBis(practice_bis_list);
        request.setOutsourceBis(outsource_bis_list);
        request.setEnlistpartnerBis(enlistpartner_bis_list);

        // Session id and user id come from the logged-in user held by the application object.
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(request);
    }

    /**
     * Routes each filter view to its wheel; the mem and student views share memArray but write
     * different fields through kind.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_sex){
            showWeelView(sexArray,tv_sex,"sex");
        }else if(v.getId()==R.id.tv_synthesis1){
            showWeelView(scoreArray,tv_synthesis1,"score1");
        }else if(v.getId()==R.id.tv_synthesis2){
            showWeelView(scoreArray,tv_synthesis2,"score2");
        }else if(v.getId()==R.id.tv_student1){
            showWeelView(memArray,tv_student1,"student1");
        }else if(v.getId()==R.id.tv_student2){
            showWeelView(memArray,tv_student2,"student2");
        }else if(v.getId()==R.id.tv_mem1){
            showWeelView(memArray,tv_mem1,"mem1");
        }else if(v.getId()==R.id.tv_mem2){
            showWeelView(memArray,tv_mem2,"mem2");
        }else if(v.getId()==R.id.rl_catory){
            Intent intent=new Intent(this, SubscribeActivity.class);
            intent.putExtra("kindFrom", "find_person");
            // 10006 must match the check in onActivityResult, or the chosen categories never reach
            // this screen.
            startActivityForResult(intent, 10006);

        }
    }
}
