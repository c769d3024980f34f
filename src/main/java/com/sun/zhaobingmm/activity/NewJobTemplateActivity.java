/*
 * Creates, views or edits a job template made of a name and up to three work dimensions, each
 * holding a practice count and a training count. The "label" extra picks the mode: "look" shows
 * the template read-only until the header button switches it to edit, "edit" opens it editable,
 * and both load the saved template from the server into mDatas. Dimensions are added from
 * DimensionListActivity's result and removed by swiping a row. The showData row binder changes
 * counts inline by writing straight into the mDatas entries. Saving packs mDatas into the jr1..jr3
 * slots of one request and closes with RESULT_OK when the status is "0".
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.GeneralAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ShowDataView;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomJobTemplateMode;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.network.request.QueryTemplateByIdRequest;
import com.sun.zhaobingmm.network.request.SaveOrUpDateJobTempRequest;
import com.sun.zhaobingmm.network.request.SystemTipRequest;
import com.sun.zhaobingmm.network.response.QueryTemplateByIdResponse;
import com.sun.zhaobingmm.network.response.SaveOrUpDateJobTempResponse;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;
import java.util.ListIterator;

public class NewJobTemplateActivity extends BaseActivity implements View.OnClickListener {
    public static final String EDIT = "edit";
    public static final String LABEL = "label";
    public static final String LOOK = "look";
    private TextView mTtitle;
    private TextView mHeadRight;
    private EditText mJobName;
    private LinearLayout mDimensionList;
    private ImageView mAddBtn;
    private TextView mTip;
    /**
     * Holds the "label" extra; a "look" value is switched to EDIT by the header button, and null
     * or any other value means a new template.
     */
    private String mEditFlag;
    private SwipeMenuListView mListView;
    private GeneralAdapter mAdapter;
    /**
     * Backs the adapter and is shared with it, so in-place changes and removals show after
     * notifyDataSetChanged; the add button stops offering the picker once it holds three entries.
     */
    private ArrayList<JobDimensionMode> mDatas;
    /**
     * Parcelable "entity" extra; fillData dereferences it, so it must be present in edit and look
     * modes, while a save with no entity sends an empty id.
     */
    private CustomJobTemplateMode mInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_job_template);
        mEditFlag = getIntent().getStringExtra(LABEL);
        mInfo = getIntent().getParcelableExtra("entity");
        // initView must run first because it creates mDatas, mAdapter and mTip, which the calls
        // below and their callbacks use.
        initView();
        requestSysTip();
        // The single | evaluates both equals calls, but the outcome matches ||; a new template
        // skips the server load.
        if (EDIT.equals(mEditFlag) | LOOK.equals(mEditFlag)) {
            mDatas.clear();
            fillData();
        }
    }

    //填充数据
    private void fillData() {
        // The server returns dimensions in three fixed slot groups; a slot is used only when its
        // id is non-empty, and its counts are strings parsed with Integer.parseInt, which throws
        // NumberFormatException on non-numeric text.
        QueryTemplateByIdRequest request = new QueryTemplateByIdRequest(new Response.Listener<QueryTemplateByIdResponse>() {
            @Override
            public void onResponse(QueryTemplateByIdResponse response) {
                CustomJobTemplateMode data = response.getData();
                mJobName.setText(data.getTname());
                Editable text = mJobName.getText();
                // Puts the cursor after the loaded name so typing appends to it.
                Selection.setSelection(text, text.length());
                // Slots are appended in order, so a missing middle slot shifts later ones up: jr1
                // and jr3 present gives mDatas [jr1, jr3], which a later save sends as jr1 and
                // jr2.
                if (!TextUtils.isEmpty(data.getJr1Id())) {
                    JobDimensionMode model = new JobDimensionMode();
                    model.setTrainNum(Integer.parseInt(data.getJr1PxNum()));
                    model.setPracticeNum(Integer.parseInt(data.getJr1SjNum()));
                    model.setJname(data.getJr1Name());
                    model.setId(data.getJr1Id());
                    mDatas.add(model);
                }
                if (!TextUtils.isEmpty(data.getJr2Id())) {
                    JobDimensionMode model = new JobDimensionMode();
                    model.setTrainNum(Integer.parseInt(data.getJr2PxNum()));
                    model.setPracticeNum(Integer.parseInt(data.getJr2SjNum()));
                    model.setJname(data.getJr2Name());
                    model.setId(data.getJr2Id());
                    mDatas.add(model);
                }
                if (!TextUtils.isEmpty(data.getJr3Id())) {
                    JobDimensionMode model = new JobDimensionMode();
                    model.setTrainNum(Integer.parseInt(data.getJr3PxNum()));
                    model.setPracticeNum(Integer.parseInt(data.getJr3SjNum()));
                    model.setJname(data.getJr3Name());
                    model.setId(data.getJr3Id());
                    mDatas.add(model);
                }
                // One refresh after all present slots are appended.
                mAdapter.notifyDataSetChanged();
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        // Loads the template whose id came in with the entity extra.
        request.setId(mInfo.getId());
        VolleyManager.addToQueue(request);
    }

    private void initView() {
        mDatas = new ArrayList<>();
        mTtitle = (TextView) findViewById(R.id.head_title);
        mTtitle.setText(getResources().getString(R.string.new_job_template));
        mHeadRight = (TextView) findViewById(R.id.head_right);
        mJobName = (EditText) findViewById(R.id.job_name);
        mDimensionList = (LinearLayout) findViewById(R.id.dimension_list);
        mAddBtn = (ImageView) findViewById(R.id.add_btn);
        mTip = (TextView) findViewById(R.id.tip);
        mListView = (SwipeMenuListView) findViewById(R.id.listview);
        // Look mode hides the add button, locks the name and turns the header button into the edit
        // switch; every other mode shows it as save.
        if (LOOK.equals(mEditFlag)) {
            mAddBtn.setVisibility(View.GONE);
            mJobName.setEnabled(false);
            mHeadRight.setText("编辑");
        } else {
            mHeadRight.setText("保存");
        }
        mAddBtn.setOnClickListener(this);
        mHeadRight.setOnClickListener(this);
        // showData binds each row; it reads mEditFlag at bind time to decide whether the counts
        // can be changed.
        mAdapter = new GeneralAdapter<>(R.layout.adapter_new_template_item, this, mDatas, new showData());
        mListView.setAdapter(mAdapter);
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deletes the swiped row's entry from the shared list, then rebinds the rows.
                mDatas.remove(mDatas.get(position));
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                // The limit of three matches the three slots commitOrUpdate can send; the picker's
                // result is handled in onActivityResult, which does not check the request code.
                if (mDatas.size() != 3) {
                    startActivityForResult(new Intent(this, DimensionListActivity.class), 0);
                } else {
                    ToastUtil.show(this, "最多只能添加三条维度");
                }
                break;
            case R.id.head_right:
                // Switches look mode to edit in place; mEditFlag is changed before the adapter is
                // rebuilt so the rows rebind with editable counts and working buttons.
                if (LOOK.equals(mEditFlag)) {
                    mHeadRight.setText("保存");
                    mAddBtn.setVisibility(View.VISIBLE);
                    mJobName.setEnabled(true);
                    mEditFlag = EDIT;
                    mAdapter = new GeneralAdapter<>(R.layout.adapter_new_template_item, this, mDatas, new showData());
                    mListView.setAdapter(mAdapter);
                } else {
                    // At least one dimension is required; the name is not checked and is sent as
                    // typed, even when empty.
                    if (mDatas.size() > 0) {
                        commitOrUpdate();
                    } else {
                        ToastUtil.show(this, "请至少选择一个工作维度");
                    }
                }
                break;
            default:
                break;
        }
    }

    //请求服务器，提交或者更更新模板信息
    private void commitOrUpdate() {
        SaveOrUpDateJobTempRequest request = new SaveOrUpDateJobTempRequest(new Response.Listener<SaveOrUpDateJobTempResponse>() {
            @Override
            public void onResponse(SaveOrUpDateJobTempResponse response) {
                // The progress dialog opened below is closed on every parsed response; the server
                // message is toasted whether or not the status is "0", and failures go to
                // CommonErrorCallback.
                Utils.closeDialog();
                if ("0".equals(response.getStatus())) {
                    setResult(RESULT_OK);
                    finish();
                }
                ToastUtil.show(NewJobTemplateActivity.this, response.getMsg());
            }
        }, new CommonErrorCallback(this));
        // Shown before queueing and closed in the success listener above.
        Utils.showProgressDialog(this);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setUid(getZbmmApplication().getUserInfo().getUserId());
        // An empty id is sent when no entity was passed in; otherwise the loaded template's id is
        // sent.
        request.setId(mInfo == null ? "" : mInfo.getId());
        request.setTname(mJobName.getText().toString());
        // The first N entries fill slots 1..N in list order, with training count going to PxNum
        // and practice count to SjNum; e.g. one entry with train 4 and practice 2 sends jr1PxNum
        // "4" and jr1SjNum "2".
        if (mDatas.size() == 1) {
            request.setJr1Id(mDatas.get(0).getId());
            request.setJr1PxNum(mDatas.get(0).getTrainNum() + "");
            request.setJr1SjNum(mDatas.get(0).getPracticeNum() + "");
        }
        if (mDatas.size() == 2) {
            request.setJr1Id(mDatas.get(0).getId());
            request.setJr1PxNum(mDatas.get(0).getTrainNum() + "");
            request.setJr1SjNum(mDatas.get(0).getPracticeNum() + "");
            request.setJr2Id(mDatas.get(1).getId());
            request.setJr2PxNum(mDatas.get(1).getTrainNum() + "");
            request.setJr2SjNum(mDatas.get(1).getPracticeNum() + "");
        }
        if (mDatas.size() == 3) {
            request.setJr1Id(mDatas.get(0).getId());
            request.setJr1PxNum(mDatas.get(0).getTrainNum() + "");
            request.setJr1SjNum(mDatas.get(0).getPracticeNum() + "");
            request.setJr2Id(mDatas.get(1).getId());
            request.setJr2PxNum(mDatas.get(1).getTrainNum() + "");
            request.setJr2SjNum(mDatas.get(1).getPracticeNum() + "");
            request.setJr3Id(mDatas.get(2).getId());
            request.setJr3PxNum(mDatas.get(2).getTrainNum() + "");
            request.setJr3SjNum(mDatas.get(2).getPracticeNum() + "");
        }
        VolleyManager.addToQueue(request);
    }

    /**
     * Fetches tip text in every mode and renders the server message as HTML into mTip.
     */
    private void requestSysTip() {
        SystemTipRequest request = new SystemTipRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                mTip.setText(Html.fromHtml(response.getMsg()));
            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setType("1");
        VolleyManager.addToQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            JobDimensionMode model = new JobDimensionMode();
            model.setTrainNum(Integer.parseInt(data.getStringExtra("train_time")));
            model.setPracticeNum(Integer.parseInt(data.getStringExtra("practice_time")));
            model.setJname(data.getStringExtra("dimension_name"));
            JobDimensionMode d = data.getParcelableExtra("entity");
            model.setId(d.getId());
            // Matching is by id, not position: with ids [a, b], picking b again overwrites entry
            // two and keeps size 2, while picking c appends it for size 3.
            if (mDatas.size() > 0) {
                ListIterator<JobDimensionMode> iterator = mDatas.listIterator();
                // the chosen dimension replaces a matching entry, otherwise it is appended
                boolean found = false;
                while (iterator.hasNext()) {
                    JobDimensionMode next = iterator.next();
                    if (next.getId().equals(model.getId())) {
                        iterator.set(model);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    mDatas.add(model);
                }
            } else {
                mDatas.add(model);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives each row one delete item, 80dp wide converted to pixels, which is why the menu click
     * listener ignores the item index.
     */
    public SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                    0x25)));
            deleteItem.setWidth(Utils.dip2px(NewJobTemplateActivity.this, 80));
            deleteItem.setTitle("删除");
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setTitleSize(14);
            menu.addMenuItem(deleteItem);
        }
    };

    class showData implements ShowDataView<JobDimensionMode> {
        /**
         * Scratch value shared by all rows' click handlers; each handler reads and writes it
         * within one click only.
         */
        private int index;

        /**
         * Rows are recycled, so the watcher from the previous binding, kept in the view's tag, is
         * removed before setText; otherwise setText would fire it and write this value into the
         * old row's model.
         */
        private void bindNum(EditText edit, int value, final JobDimensionMode data, final boolean practice) {
            Object old = edit.getTag();
            if (old instanceof TextWatcher) {
                edit.removeTextChangedListener((TextWatcher) old);
            }
            edit.setText(String.valueOf(value));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored, so clearing the box keeps the model's last number
                    // until a new one is typed.
                    String text = s.toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    if (practice) {
                        data.setPracticeNum(Integer.parseInt(text));
                    } else {
                        data.setTrainNum(Integer.parseInt(text));
                    }
                }
            };
            edit.setTag(watcher);
            edit.addTextChangedListener(watcher);
        }

        @Override
        public void showDataView(View convertView, final JobDimensionMode data, int position) {
            TextView name = (TextView) convertView.findViewById(R.id.name);
            RadioButton leftAdd = (RadioButton) convertView.findViewById(R.id.left_add);
            RadioButton leftHalf = (RadioButton) convertView.findViewById(R.id.left_half);
            RadioButton rightAdd = (RadioButton) convertView.findViewById(R.id.right_add);
            RadioButton rightHalf = (RadioButton) convertView.findViewById(R.id.right_half);
            final EditText practiceTime = (EditText) convertView.findViewById(R.id.practice_time);
            final EditText trainTime = (EditText) convertView.findViewById(R.id.train_time);
            // Enabled state is reset on every bind because a recycled view may keep the state from
            // its last use.
            bindNum(practiceTime, data.getPracticeNum(), data, true);
            bindNum(trainTime, data.getTrainNum(), data, false);
            name.setText(data.getJname());
            practiceTime.setEnabled(true);
            trainTime.setEnabled(true);
            if (LOOK.equals(mEditFlag)) {
                practiceTime.setEnabled(false);
                trainTime.setEnabled(false);
                // Listeners are cleared so a recycled view does not keep edit-mode handlers in
                // look mode.
                leftAdd.setOnClickListener(null);
                leftHalf.setOnClickListener(null);
                rightAdd.setOnClickListener(null);
                rightHalf.setOnClickListener(null);
                return;
            }
            // Left buttons change the practice count and right buttons the training count;
            // refreshing the adapter rebinds the rows so the EditTexts show the new value.
            leftAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = data.getPracticeNum();
                    index++;
                    data.setPracticeNum(index);
                    mAdapter.notifyDataSetChanged();
                }
            });
            leftHalf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrement stops at zero: 1 becomes 0, and a further tap does nothing.
                    if (data.getPracticeNum() != 0) {
                        index = data.getPracticeNum();
                        index--;
                        data.setPracticeNum(index);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            rightAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = data.getTrainNum();
                    index++;
                    data.setTrainNum(index);
                    mAdapter.notifyDataSetChanged();
                }
            });
            rightHalf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getTrainNum() != 0) {
                        index = data.getTrainNum();
                        index--;
                        data.setTrainNum(index);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
