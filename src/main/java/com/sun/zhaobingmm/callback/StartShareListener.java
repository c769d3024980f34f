/*
 * Opens the personal sharing screen on click, but only when the login check passes. The shorter
 * constructors chain to the four-argument one, filling in a default from title and a false flag.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.base.BaseActivity;

public class StartShareListener implements View.OnClickListener{
    public static final String TAG = "StartShareListener";

    private String id;
    private String title;
    private BaseActivity activity;
    private boolean flag;

    public StartShareListener(BaseActivity activity, String id){
        // Default from title for callers that give no source; this form also ends up with flag
        // false through the three-argument constructor.
        this(activity,id,"首页");
    }

    public StartShareListener(BaseActivity activity, String id, String from){
        this(activity,id,from,false);
    }

    public StartShareListener(BaseActivity activity, String id, String from, boolean flag){
        this.activity = activity;
        this.id = id;
        title = from;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        // When isLoginAndToLogin returns false the click does nothing more; otherwise
        // startPersonal gets the id, the from title, the activity and the flag.
        if(LoginActivity.isLoginAndToLogin(activity))PersonalSharingActivity.startPersonal(id,title,activity,flag);
    }
}
