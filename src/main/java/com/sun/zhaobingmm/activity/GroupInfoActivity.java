/*
 * Renames a group: onCreate reads the group id from the "groupId" intent extra, and rightTextClick
 * sends the edited name with the user's session in an UpdateGroupNameRequest, closing the screen
 * on success.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.UpdateGroupNameRequest;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

public class GroupInfoActivity extends BaseActivity {
    private String groupId;
    private EditText editGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        editGroupName=(EditText)findViewById(R.id.edit_group_name);

        // getStringExtra gives null when the caller omits the extra; the value is passed to the
        // request as its id unchanged.
        groupId=getIntent().getStringExtra("groupId");
    }

    @Override
    public void rightTextClick() {
        // Checks the untrimmed text, so only fully empty input shows the prompt and sends nothing.
        if(StringUtils.isEmpty(editGroupName.getText().toString())){
            Utils.makeToastAndShow(getApplicationContext(),"请输入群组名称");
        }else{
            UpdateGroupNameRequest request = new UpdateGroupNameRequest(new Response.Listener<ZbmmHttpResponse>() {
                @Override
                public void onResponse(ZbmmHttpResponse response) {
                    Utils.makeToastAndShow(getApplicationContext(), "修改成功");
                    // The screen closes only from this success path.
                    finish();
                }
            }, new CommonErrorCallback(this));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setGroupName(editGroupName.getText().toString());
            request.setId(groupId);
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            VolleyManager.addToQueue(request);
            // The progress dialog opens after the request is already queued.
            Utils.showProgressDialog(this);
        }
    }
}
