/*
 * Opens ConversationActivity for one group chat on click, passing the group's name and IM id as
 * intent extras.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.ConversationActivity;

public class StartGroupChatListener implements View.OnClickListener{
    public static final String TAG = "StartGroupChatListener";
    private Activity activity;
    private String groupName;
    private String groupId;
    /**
     * The imid argument is stored as groupId and sent under the "Ext_Group_GroupIMID" key; values
     * are fixed at construction, so each click opens the group given then.
     */
    public StartGroupChatListener(Activity activity, String groupName, String imid){
        this.activity = activity;
        this.groupName = groupName;
        this.groupId = imid;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,ConversationActivity.class);
        intent.putExtra("Ext_Group_GroupName", groupName);
        intent.putExtra("Ext_Group_GroupIMID", groupId);
        activity.startActivity(intent);
    }
}
