/*
 * Handles a successful recruiter-detail update. When the user is logged in, it copies each edited
 * field from the sent request into the cached UserInfo, saves it, and finishes the activity with
 * RESULT_OK. Otherwise it logs in with the username and password given at construction, and
 * LoginCallback handles what follows. The request must be set through setRecruiterDetailRequest
 * before the response arrives, because the logged-in path reads every field from it.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;

import com.android.volley.Response;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.LoginRequest;
import com.sun.zhaobingmm.network.request.UpdateRecruiterDetailRequest;
import com.sun.zhaobingmm.util.Utils;

public class UpdateRecruiterDetailListener implements Response.Listener<ZbmmHttpResponse>{
    public static final String TAG = "UpdateRecruiterDetailListener";
    private UpdateRecruiterDetailRequest recruiterDetailRequest;
    private BaseActivity activity;
    private String pwd;
    private String username;
    public UpdateRecruiterDetailListener(BaseActivity activity,String pwd,String username){
        this.activity = activity;
        this.pwd = pwd;
        this.username = username;
    }

    @Override
    public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
        // The progress dialog is closed first on both paths, so the login request below runs
        // without it.
        Utils.closeDialog();
        if(activity.getZbmmApplication().isLogin()){
            // The server reply is not read; the values come from the request that was sent, so the
            // cache matches what was submitted.
            UserInfo userInfo = activity.getZbmmApplication().getUserInfo();
            userInfo.setCompanyName(recruiterDetailRequest.getCompanyName());
            userInfo.setCpNatureId(recruiterDetailRequest.getCpNatureId());
            userInfo.setCpSizeId(recruiterDetailRequest.getCpSizeId());
            userInfo.setCpJobId(recruiterDetailRequest.getCpJobId());
            userInfo.setCompanyAddress(recruiterDetailRequest.getCompanyAddress());
            userInfo.setContactName(recruiterDetailRequest.getContactName());
            userInfo.setCompanyAbout(recruiterDetailRequest.getCompanyAbout());
            userInfo.setCpNet(recruiterDetailRequest.getCpNet());
            userInfo.setLeaderTalk(recruiterDetailRequest.getLeaderTalk());
            userInfo.setCompanyLocationId(recruiterDetailRequest.getCompanyLocationId());
            userInfo.setCompanyLocationName(recruiterDetailRequest.getCompanyLocationName());
            userInfo.setCompanyLocationDistrictId(recruiterDetailRequest.getCompanyLocationDistrictId());
            userInfo.setCompanyLocationDistrictName(recruiterDetailRequest.getCompanyLocationDistrictName());
            userInfo.setLogo(recruiterDetailRequest.getLogo());
            userInfo.setIdcardPicFront(recruiterDetailRequest.getIdcardPicFront());
            // The request's new scene-photo list is what goes into the cache as the scene photos.
            userInfo.setScenePhotos(recruiterDetailRequest.getNewScenePhotos());
            userInfo.setLicensePhotos(recruiterDetailRequest.getLicensePhotos());
            userInfo.setCpJobName(recruiterDetailRequest.getCpJobName());
            userInfo.setCpNatureName(recruiterDetailRequest.getCpNatureName());
            userInfo.setCpSizeName(recruiterDetailRequest.getCpSizeName());
            // saveLoginInfo is called before setResult and finish, so the caller receiving
            // RESULT_OK runs after the save.
            activity.getZbmmApplication().saveLoginInfo(userInfo);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }else {
            // Not logged in: LoginCallback gets the same credentials and true as its last
            // argument, and the login uses the fixed customer type "2" and type "1".
            LoginRequest loginRequest = new LoginRequest(new LoginCallback(username,pwd,activity,true), new CommonErrorCallback(activity));
            loginRequest.setCellphone(username);
            loginRequest.setPassword(pwd);
            loginRequest.setCustomerType("2");
            loginRequest.setType("1");
            VolleyManager.addToQueue(loginRequest);
        }
    }


    public UpdateRecruiterDetailRequest getRecruiterDetailRequest() {
        return recruiterDetailRequest;
    }

    /**
     * Must be given the queued request before its response comes back, since onResponse
     * dereferences it on the logged-in path.
     */
    public void setRecruiterDetailRequest(UpdateRecruiterDetailRequest recruiterDetailRequest) {
        this.recruiterDetailRequest = recruiterDetailRequest;
    }
}
