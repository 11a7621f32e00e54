// Stand-in for the channel SDK's pay callback.
package com.santang.sdk.listener;

public class PayListener {
    public void onPaySuccess(String orderId, int amount) { }

    public void onPayCancel(String orderId, int amount) { }

    public void onPayFailure(String orderId, int amount) { }
}
