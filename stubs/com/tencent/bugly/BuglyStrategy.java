// Stand-in for Tencent Bugly (com.tencent.bugly.BuglyStrategy): keeps the crash-report settings; nothing is sent.
package com.tencent.bugly;

public class BuglyStrategy {
    private String appChannel;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }
}
