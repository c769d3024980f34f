/*
 * Collects keys and codes shared across screens: request and result codes for activity launches
 * and permission requests, intent extra names, and nested groups of keys with their type values.
 * It also holds a small SharedPreferences wrapper for city and university version names and static
 * helpers for image loading, badge counts and hiding the keyboard.
 */
package com.sun.zhaobingmm.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;
import com.sun.zhaobingmm.network.model.LikeOrNoData;

public class Key {

    public static final String TAG = "Key";

    /**
     * Request codes in this group start at 10000 and result codes at 20000, each rising by one,
     * but the pairs do not share an offset; for example, PublishActivity uses 10003 and 20002.
     */
    public static final int REQUEST_CODE_ShareDetailsActivity = 10000;
    public static final int RESULT_CODE_ShareDetailsActivity = 20000;

    public static final String SHARE_DETAILS_RESULT_DATA = "resultData";

    public static final int REQUEST_CODE_CityListActivity = 10001;
    public static final int RESULT_CODE_CityListActivity = 20001;
    public static final int REQUEST_CODE_HomeRecruitmentFragment = 10002;
    public static final int REQUEST_CODE_PublishActivity = 10003;
    public static final int RESULT_CODE_PublishActivity = 20002;
    public static final int REQUEST_CODE_EvaluationToBusinessActivity = 10004;
    public static final int RESULT_CODE_EvaluationToBusinessActivity = 20003;
    public static final int REQUEST_CODE_EvaluationToParticipantsActivity = 10005;
    public static final int RESULT_CODE_EvaluationToParticipantsActivity = 20004;

    public static final int REQUEST_CODE_PersonalInformationActivity = 10006;


    public static final int REQUEST_CODE_LocationListActivity = 10007;

    public static final int RESULT_CODE_LocationListActivity = 20005;
    public static final int REQUEST_CODE_SendLocationActivity = 10008;

    public static final String ADDRESS = "address";

    /**
     * Three kinds of company option lists; any code that uses ordinal() depends on this order.
     */
    public static enum Company {
        // 性质
        cpNatures,
        // 职务
        cpJobs,
        // 规模
        cpSizes
    }

    public static final String USER_INFO = "user_info";

    // 标题
    public static final String TITLE = "title";

    public static final String USER_ID = "userId";

    public static final String IS_EDIT = "isEdit";

    //评价 企业时 业务id
    public static final String RECRUITMENT_ID = "recruitmentId";
    //被报名者id
    public static final String APPLY_USER_ID = "applyUserId";

    public static final String EVALUATE_ID = "evaluateId";

    public static final String GROUP_ID = "groupId";

    public static final String SEARCH_CONTEXT = "searchContext";

    public static final String CITY_INFO = "cityInfo";

    /**
     * Permission request codes in the 30000 range, kept apart from the activity request codes
     * above; ImageGet matches the first two in its permission callback.
     */
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 30001;
    public static final int REQUEST_CAMERA_PERMISSION = 30002;
    public static final int REQUEST_LOCATION_PERMISSION = 30003;

    public static final String GROUP_CHAT = "GroupChat";

    /**
     * reportType is the extra key, and the other three fields are its values, the strings 1, 2 and
     * 3.
     */
    public static class ReportType {
        public static final String reportType = "reportType";
        public static final String user = "1";
        public static final String share = "2";
        public static final String context = "3";
    }

    /**
     * TRAINING_TYPE is the key, and the other two fields are its possible values.
     */
    public static class Training {
        public static final String TRAINING_TYPE = "trainingType";
        public static final String SKILLS_TRAINING = "skillsTraining";
        public static final String CORPORATE_TRAINING = "corporateTraining";
    }

    // 分类 显示数量

    public static class JobInfo {

        /**
         * Each category pairs a fixed id string with a separate key name under which its count is
         * kept.
         */
        public static final String id = "JobInfo_id";

        //全职
        public static final String partnerId = "402889815253b6d0015253e6db91000c";
        public static final String partnerNum = "partnerNum";
        //兼职
        public static final String partTimeId = "402889815253b6d0015253c59ddc0002";
        public static final String partTimeNum = "partTimeNum";
        //外包
        public static final String outSourceId = "402889815253b6d0015253e5301d000a";
        public static final String outSourceNum = "outSourceNum";
        //实习
        public static final String practiceId = "402889815253b6d0015253cb482d0004";
        public static final String practiceNum = "practiceNum";

        //技能培训
        public static final String skillNum = "skillNum";
        public static final String skillTrainingNum = "skillTrainingNum";
        //企业培训
        public static final String companyTrainingNum = "companyTrainingNum";

        //vip 紧急招聘
        public static final String vipRecruitmentNum = "vipRecruitmentNum";
        //全部招聘
        public static final String allRecruitmentNum = "allRecruitmentNum";
        //消息
        public static final String messageNum = "messageNum";

        /**
         * 招聘全职类型判断：区分业务是“招聘”，“求职”
         */
        public static final String recruitTypeFirst = "1"; //招聘
        /**
         * Both values are strings, so compare them with equals rather than ==.
         */
        public static final String recruitTypeSecond = "2";//求职
    }

    /**
     * The values are the reverse of JobInfo's recruit types: here 1 is job seeking and 2 is
     * recruitment, so the two sets are not interchangeable.
     */
    public static class CustomerType {
        public static final String CUSTOMER_TYPE = "CustomerType"; //招聘或求职
        public static final String JOB = "1";                    //求职
        public static final String RECRUITMENT = "2";            //招聘
    }

    /**
     * Uses its own preferences file, key_setting, separate from PreferencesService's file. The
     * getters return null when nothing was saved, and the savers use apply(), so the disk write
     * happens asynchronously while later reads in the same process already see the value.
     */
    public static class Setting {
        public static final String setting = "key_setting";
        public static final String cityVersionName = "CITY_VERSION_NAME";
        public static final String universityVersionName = "UNIVERSITY_VERSION_NAME";
        public static final String oldVersion = "OLD_VERSION";

        public static void saveCityVersionName(Context context, String cityVersionName) {
            context.getSharedPreferences(setting, Context.MODE_PRIVATE).edit()
                    .putString(Setting.cityVersionName, cityVersionName).apply();
        }

        public static String getCityVersionName(Context context) {
            return context.getSharedPreferences(setting, Context.MODE_PRIVATE)
                    .getString(Setting.cityVersionName, null);
        }

        public static void saveUniversityVersionName(Context context, String universityVersionName) {
            context.getSharedPreferences(setting, Context.MODE_PRIVATE).edit()
                    .putString(Setting.universityVersionName, universityVersionName).apply();
        }

        public static String getUniversityVersionName(Context context) {
            return context.getSharedPreferences(setting, Context.MODE_PRIVATE)
                    .getString(Setting.universityVersionName, null);
        }

    }


    /**
     * Overwrites the five like and reply fields of the given share in place with those of the
     * LikeOrNoData result; both arguments must be non-null.
     */
    public static void globalPutLikeOrNoDatatoCustomerShareDTO(CustomerShareDTO customerShareDTO, LikeOrNoData data) {
        customerShareDTO.setCustomerReplyDTOs(data.getCustomerReplyDTOs());
        customerShareDTO.setIsLike(data.getIsLike());
        customerShareDTO.setReplyNum(data.getReplyNum());
        customerShareDTO.setShareLikesNum(data.getShareLikesNum());
        customerShareDTO.setShareLikes(data.getShareLikes());
    }

    public static final String POI_INFO = "PoiInfo";
    public static final String IS_FILTER = "isFilter";

    public static final String LATITUDE = "latitude";

    public static final String LONGITUDE = "longitude";

    public static class IMAttribute {

        /**
         * Keys of extension attributes carried on chat messages; most include the Ext_ prefix as
         * part of the key, while easemobGroupId has none.
         */
        public static final String IS_CUSTOME_SHARE_WORK = "Ext_CustomeShareWorkMessage";
        public static final String HEAD_PIC = "Ext_Personal_HeadpicUrl";                //当前用户的头像
        public static final String PERSON_NAME = "Ext_Personal_CustomerName";
        public static final String OTHER_PERSON_NAME = "Ext_OtherPersonal_CustomerName";
        public static final String OTHER_PERSON_USER_ID = "Ext_OtherPersonal_UserID";
        public static final String OTHER_HEAD_PIC = "Ext_OtherPersonal_HeadpicUrl";
        public static final String SHARE_WORK_FRIST_ID = "Ext_ShareWork_FristID";
        public static final String SHARE_WORK_FRIST_TITLE = "Ext_ShareWork_FristTitle";
        public static final String SHARE_WORK_WORK_ID = "Ext_ShareWork_WorkID";
        public static final String SHARE_WORK_WORK_TITLE = "Ext_ShareWork_WorkTitle";
        public static final String easemobGroupId = "easemobGroupId";

        public static final String GROUP_NAME = "Ext_Group_GroupName";
        public static final String GROUP_ID = "Ext_Group_GroupIMID";
    }

    public static final String conversationId = "conversationId";
    public static final String conversationName = "conversationName";

    public static final int VIP_CODE = 300;
    public static final int TRAIN_CODE = 662;

    /**
     * One placeholder resource covers the empty-URI, failure and loading states, and the options
     * are rebuilt on each call.
     */
    public static void loadImage(String imageURl, ImageView imageView, @DrawableRes int placeholderId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(placeholderId)
                .showImageOnFail(placeholderId)
                .showImageOnLoading(placeholderId)
                .build();
        ImageLoader.getInstance().displayImage(imageURl, imageView, options);
    }


    /**
     * Caps the badge text: 5 shows 5 and 150 shows 99+. Zero or negative counts hide the view with
     * INVISIBLE, so it still takes up space in the layout.
     */
    public static void setNum99(TextView textView, int num) {
        textView.setText(num > 99 ? "99+" : num+"");
        textView.setVisibility(num>0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Hides the soft keyboard for the window the EditText belongs to; flag 0 adds no extra
     * conditions.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static final int MAX_DP = 4;

    public static final int IMAGE_FILE_PATH = -10;

    public static final int IMAGE_FILE_URI = -11;



}
