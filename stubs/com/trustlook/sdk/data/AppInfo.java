package com.trustlook.sdk.data;

/**
 * Stand-in for TrustLook's cloud-scan SDK (not served here): one scanned app and the cloud's verdict on it
 * (a risk score, and the name of the threat found, if any).
 */
public class AppInfo {
    private final String packageName;
    private final String appName;
    private int score;
    private String virusName;

    public AppInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getScore() {
        return score;
    }

    public String getVirusName() {
        return virusName;
    }
}
