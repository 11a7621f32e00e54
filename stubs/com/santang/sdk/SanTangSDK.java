// Stand-in for the channel SDK's billing: unpaid unless a test sets payResult to "success" or "cancel".
package com.santang.sdk;

import com.santang.sdk.listener.PayListener;

public class SanTangSDK {
    public static String payResult;

    public static void doPay(String productId, int amount, String orderId, int serverId, String roleId, String roleName, String ext, PayListener listener) {
        if ("success".equals(payResult))
            listener.onPaySuccess(orderId, amount);
        else if ("cancel".equals(payResult))
            listener.onPayCancel(orderId, amount);
        else
            listener.onPayFailure(orderId, amount);
    }
}
