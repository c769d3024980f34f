/*
 * Keeps process-wide state for the app: the logged-in user, the chosen city, the latest location
 * fix, the IM instance and a cached recruitment type set, most of it mirrored in shared
 * preferences as JSON. onCreate only records a start time. initApp, which other code must call,
 * installs crash handling, sets up the map SDK, database and request queue, runs init, and only
 * then publishes the instance. init sets up the main process, skipping other processes and any
 * call after it completes. It creates the IM instance before initUserInfo logs it in. The location
 * listener stores each fix in preferences and broadcasts it.
 */
package com.sun.zhaobingmm.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.prinedex.im.IM;
import com.quatavo.push.PushHelper;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.ExceptionHandler;
import com.sun.zhaobingmm.callback.JpushCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.model.RecruitmentTypeSetBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.CheckUserCompleteRequest;
import com.sun.zhaobingmm.util.Constants;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;
import com.sun.zhaobingmm.util.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ZbmmApplication extends Application {
    /**
     * This stays null until initApp finishes, so getApplicationInstance returns null before then.
     */
    private static ZbmmApplication ApplicationInstance;

    private static String[] certificationStatus = {"未认证", "认证中", "实名", "认证失败"};

    public static ZbmmApplication getApplicationInstance() {
        return ApplicationInstance;
    }

    private RecruitmentTypeSetBean recruitmentTypeSetBean;

    private CityBean city;

    private UserInfo userInfo;

    private IM im;

    /**
     * This folder under external storage is the image loader's disk cache directory.
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "CircleDemo" + File.separator + "Images" + File.separator;

    private long startTime;

    /**
     * This is set at the end of init, so later calls skip the whole setup.
     */
    private boolean isInit;

    /**
     * This returns the shared static array itself, so a caller that writes into it changes it for
     * every other caller.
     */
    public String[] getCertificationStatus() {
        return certificationStatus;
    }

    private BDLocation bdLocation;

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    /**
     * It is created in initLocation, and nothing in this class starts it, but the listener stops
     * it a minute after each fix.
     */
    public LocationClient mLocClient;

    public MyLocationListenner myListener = new MyLocationListenner();

    @Override
    public void onCreate() {
        // Only the start time is taken here; the heavier setup waits for initApp.
        startTime = System.currentTimeMillis();
        super.onCreate();
    }

    public void initApp() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        SDKInitializer.initialize(this);
        DBOperator.init(getApplicationContext());
        // The queue must exist before anything calls VolleyManager.addToQueue, such as
        // saveLoginInfo.
        VolleyManager.init(this);
        init();

        // The channel must be set on the strategy before initCrashReport reads it.
        strategy.setAppChannel("baidu");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        // This is assigned last, after every step above has run.
        ApplicationInstance = this;
    }

    public void init() {
        // The pid is looked up among running processes; a null result also takes the early return.
        String processAppName = getAppName(android.os.Process.myPid());
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName())) {
            Log.e("ZbmmApplication", "enter the service process!");
            return;
        }
        if (isInit)
            return;
        // The IM instance is created before initUserInfo, which calls login on it and needs it
        // non-null.
        im = new IM(getApplicationContext());
        im.init();
        PushHelper.initPush(getApplicationContext());
        PushHelper.setPushCallback(new JpushCallback(this));
        // Mode 0 is MODE_PRIVATE. The cached recruitment type set stays null when nothing was
        // stored.
        SharedPreferences preferences = getSharedPreferences("setting", 0);
        String recruitmentTypeSetBeanStr = preferences.getString("recruitmentTypeSetBean", null);
        if (recruitmentTypeSetBeanStr != null) {
            recruitmentTypeSetBean = JSON.parseObject(recruitmentTypeSetBeanStr, RecruitmentTypeSetBean.class);
        }
        initCity();
        initLocation();
        initImageLoader();
        initUserInfo();
        isInit = true;

    }

    public long getStartTime() {
        return startTime;
    }


    public RecruitmentTypeSetBean getRecruitmentTypeSetBean() {
        return recruitmentTypeSetBean;
    }

    public void initLocation() {
        // The client is only created and given the listener here; starting it is left to callers.
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
    }

    public void initImageLoader() {
        // The same color resource is shown for empty URIs, for failures and while loading. Images
        // are cached both in memory and on disk.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.color.bg_no_photo)
                .showImageOnFail(R.color.bg_no_photo)
                .showImageOnLoading(R.color.bg_no_photo)
                .cacheInMemory(true)
                        // 内存缓存
                .cacheOnDisk(true)
                        // SD卡缓存
                .build();
        // The disk cache object enforces the size and file count limits itself; the builder's own
        // limit settings do not apply once a cache is handed in.
        File savePath = new File(DEFAULT_SAVE_IMAGE_PATH);
        // 50 * 1024 * 1024 = 52,428,800 bytes, with at most 200 files.
        int diskCacheSize = 50 * 1024 * 1024;
        int diskCacheFileCount = 200;
        DiskCache diskCache;
        try {
            // If building the LRU cache throws IOException, an unlimited cache in the same folder
            // is used, with no size or file limits.
            diskCache = new LruDiskCache(savePath, null, new Md5FileNameGenerator(), diskCacheSize, diskCacheFileCount);
        } catch (IOException e) {
            diskCache = new UnlimitedDiskCache(savePath);
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                        // 线程优先级
                .denyCacheImageMultipleSizesInMemory()
                        // 禁止缓存图片多大小。
                .diskCacheSize(diskCacheSize)
                .diskCacheFileCount(diskCacheFileCount)
                        // 缓存多少文件
                .diskCache(
                        diskCache)
                // 自定义缓存路径
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        // 文件名生成器
                .defaultDisplayImageOptions(defaultOptions) // 默认图片configuration
                .build();
        // This must run before any ImageLoader display call, because those require an initialized
        // singleton.
        ImageLoader.getInstance().init(config);
    }


    /**
     * 保存登录信息  如果为null  则为登出操作
     *
     * @param userInfo
     */
    public void saveLoginInfo(UserInfo userInfo) {
        // A null user stores null in place of the JSON, and the cached field is cleared as well.
        SharedPreferencesUtil.saveToFile(getApplicationContext(), "user_info", userInfo == null ? null : JSON.toJSONString(userInfo));
        this.userInfo = userInfo;
        if (userInfo != null) {
            // After a login, this sends a check request for the user. On success, the current user
            // gets the complete flag set and is written back as JSON.
            CheckUserCompleteRequest request = new CheckUserCompleteRequest(new Response.Listener<ZbmmHttpResponse>() {
                @Override
                public void onResponse(ZbmmHttpResponse response) {
                    // Reads the field at response time, not the argument; if a logout in the
                    // meantime set it to null, nothing is updated.
                    UserInfo currentUserInfo = ZbmmApplication.this.userInfo;
                    if (currentUserInfo == null)
                        return;
                    currentUserInfo.setCheckUserComplete(true);
                    SharedPreferencesUtil.saveToFile(getApplicationContext(), "user_info", currentUserInfo == null ? null : JSON.toJSONString(currentUserInfo));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    System.out.println("");
                }
            });
            // The request copies customer type, ssid and user id from the argument, and its toast
            // is turned off.
            request.setCustomerType(userInfo.getCustomerType());
            request.setSsid(userInfo.getSsid());
            request.setUserId(userInfo.getUserId());
            request.setShowToast(false);
            VolleyManager.addToQueue(request);
        }
    }

    public CityBean getCity() {
        // This reads preferences on every call and overwrites the cached city. When none is
        // stored, it falls back to a built-in default city JSON.
        String cityJson = SharedPreferencesUtil.getFromFileByDefault(getApplicationContext(), "cityInfo", null);
        if (cityJson == null)
            cityJson = "{\"type\":\"divisionDTO\",\"divisionIndex\":470,\"divisionName\":\"沈阳市\",\"divisionType\":2,\"id\":\"210100\",\"pid\":\"210000\"}";
        city = JSON.parseObject(cityJson, CityBean.class);
        return city;
    }

    /**
     * Returns true only when the city was stored. A null city, or one with the same id as the
     * cached city, returns false and writes nothing.
     */
    public boolean saveCity(CityBean city) {
        if (city == null)
            return false;
        if (this.city != null && this.city.getId().equals(city.getId())) {
            return false;
        }
        this.city = city;
        SharedPreferencesUtil.saveToFile(getApplicationContext(), "cityInfo", JSON.toJSONString(this.city));
        return true;
    }

    public String getCustomerType() {
        // Without a user, customer type "2" is used.
        if (this.userInfo == null)
            return "2";
        return this.userInfo.getCustomerType();
    }

    public void initCity() {
        // This does the same lookup and uses the same default as getCity, without returning the
        // result.
        String cityJson = SharedPreferencesUtil.getFromFileByDefault(getApplicationContext(), "cityInfo", null);
        if (cityJson == null)
            cityJson = "{\"type\":\"divisionDTO\",\"divisionIndex\":470,\"divisionName\":\"沈阳市\",\"divisionType\":2,\"id\":\"210100\",\"pid\":\"210000\"}";
        city = JSON.parseObject(cityJson, CityBean.class);
    }

    public void initUserInfo() {
        String userInfoJson = SharedPreferencesUtil.getFromFileByDefault(getApplicationContext(), "user_info", null);
        if (userInfoJson != null) {
            userInfo = JSON.parseObject(userInfoJson, UserInfo.class);
            // Logs the IM instance in with the stored user id and password, so im must already
            // exist.
            im.login(userInfo.getUserId(), userInfo.getEasemobPassword());
        }
    }

    public UserInfo getUserInfo() {
        // Refreshes the cached user from preferences. When nothing is stored, it returns null and
        // leaves the cached field as it was.
        String userInfoJson = SharedPreferencesUtil.getFromFileByDefault(getApplicationContext(), "user_info", null);
        if (userInfoJson != null) {
            userInfo = JSON.parseObject(userInfoJson, UserInfo.class);

            return userInfo;
        }
        return null;
    }

    public IM getIm() {
        return im;
    }

    public boolean isLogin() {
        // This looks only at the cached field, which initUserInfo, saveLoginInfo and getUserInfo
        // set.
        return userInfo != null;
    }

    /**
     * 监听位置信息
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Null fixes are ignored. Otherwise the fix is kept for getBdLocation, its city name,
         * province, city code and coordinates are written to preferences, and they are broadcast.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location  
            if (location == null)
                return;
            bdLocation = location;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String cityCode = location.getCityCode();
            String cityName = location.getCity();
            String province = location.getProvince();
            // A missing city name or province is replaced by the default city name constant; a
            // missing city code is simply not written.
            if (StringUtils.isNotEmpty(cityName)) {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "cityName", cityName);
            } else {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "cityName", Constants.DEFAULT_CITYNAME);
            }

            if (StringUtils.isNotEmpty(province)) {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "province", province);
            } else {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "province", Constants.DEFAULT_CITYNAME);
            }

            if (StringUtils.isNotEmpty(cityCode)) {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "cityCode", cityCode);
            }
            if (StringUtils.isNotEmpty(latitude + "")) {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "latitude", String.valueOf(latitude));
            } else {

                SharedPreferencesUtil.saveToFile(getApplicationContext(), "latitude", Constants.DEFAULT_LATITUDE + "");
            }
            if (StringUtils.isNotEmpty(longitude + "")) {
                SharedPreferencesUtil.saveToFile(getApplicationContext(), "longitude", String.valueOf(longitude));
            } else {

                SharedPreferencesUtil.saveToFile(getApplicationContext(), "longitude", Constants.DEFAULT_LONGITUDE + "");
            }
            // Each fix schedules a stop 60,000 ms later on the current thread's looper, so the
            // client stops a minute after each delivered fix.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLocClient.stop();
                }
            }, 1000 * 60l);
            // Receivers listen for action com.zbmm.location. cityName here is the raw value from
            // the fix, which may be empty even when a default was stored.
            Intent intent = new Intent();
            intent.setAction("com.zbmm.location");
            intent.putExtra("cityName", cityName);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            getApplicationContext().sendBroadcast(intent);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    public String getAppName(int pID) {
        // Scans running processes for the pid and returns its process name, or null when no entry
        // matches.
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }
}
