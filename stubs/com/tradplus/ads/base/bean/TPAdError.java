package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPAdError {

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
