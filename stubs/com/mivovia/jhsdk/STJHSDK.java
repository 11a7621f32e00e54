// Stand-in for the host, the aggregation SDK: its settings and the last pay result.
package com.mivovia.jhsdk;

public class STJHSDK {
    private static final STJHSDK instance = new STJHSDK();
    public int appID, currFX, payCode;
    public String appKey, payMsg;

    public static STJHSDK getInstance() { return instance; }

    public int getAppID() { return appID; }

    public String getAppKey() { return appKey; }

    public int getCurrFX() { return currFX; }

    public void onPayResult(int code, String msg) {
        payCode = code;
        payMsg = msg;
    }
}
