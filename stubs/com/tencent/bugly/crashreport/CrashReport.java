// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport): crash reporting would send traffic off this
// machine, so initCrashReport only keeps its settings and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;

    public static class UserStrategy extends BuglyStrategy {
        private final Context context;

        public UserStrategy(Context context) {
            this.context = context;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }
}
