/*
 * Sends a payment either straight to the SanTang SDK or through a server order request first. pay
 * reads item, price, trade id, server, role and ext from the params. When the channel id is 3 or
 * the current FX value is 0, it calls SanTangSDK.doPay at once. Otherwise it posts a signed
 * parameter map through ChannelHttpUtils, and the static handler starts the same SDK payment once
 * the reply arrives. Each outcome is reported through STJHSDK.onPayResult as a code and a message.
 */
package com.mivovia.channeldefault;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.santang.sdk.SanTangSDK;
import com.santang.sdk.listener.PayListener;
import com.santang.sdk.utils.CommonUtils;
import com.mivovia.channeldefault.utils.ChannelHttpUtils;
import com.mivovia.jhsdk.IPay;
import com.mivovia.jhsdk.STJHSDK;
import com.mivovia.jhsdk.bean.STJHPayParams;

import java.util.HashMap;
import java.util.Map;

public class STPay implements IPay {

    /**
     * Static, so each new instance replaces the Activity seen by all instances; nothing in this
     * class reads it.
     */
    private static Activity context;

    public STPay(Activity c) {
        context = c;
        Log.i("CHANNEL_DEBUG_INFO", "STPay instance");
    }

    @Override
    public void pay(STJHPayParams stjhPayParams) {
        Log.i("CHANNEL_DEBUG_INFO", "Channel Pay");
        String productId = stjhPayParams.getItem();
        int amount = stjhPayParams.getPrice();
        String orderId = stjhPayParams.getTradeID();
        int serverId = stjhPayParams.getServerID();
        String roleId = stjhPayParams.getRoleID();
        String roleName = stjhPayParams.getRoleName();
        String ext = stjhPayParams.getExt();

        // Either condition alone is enough to skip the server order request and pay through the
        // SDK directly.
        if (STUser.getChannelId() == 3 || STJHSDK.getInstance().getCurrFX() == 0)
            SanTangSDK.doPay(productId, amount, orderId, serverId, roleId, roleName, ext, new PayListener() {
                @Override
                public void onPaySuccess(String orderId, int amount) {
                    // Success, cancel and failure each send their own result code and matching
                    // channel message to STJHSDK.
                    super.onPaySuccess(orderId, amount);
                    STJHSDK.getInstance().onPayResult(262161, "渠道支付成功");
                }

                @Override
                public void onPayCancel(String orderId, int amount) {
                    super.onPayCancel(orderId, amount);
                    STJHSDK.getInstance().onPayResult(262163, "渠道取消支付");
                }

                @Override
                public void onPayFailure(String orderId, int amount) {
                    super.onPayFailure(orderId, amount);
                    STJHSDK.getInstance().onPayResult(262162, "渠道支付失败");
                }
            });
        else {
            // Every value is kept as a string, so the numeric FX, app id, server id and amount are
            // converted with "" concatenation or String.valueOf.
            Map<String, String> params = new HashMap<String, String>();
            params.put("fxId", STJHSDK.getInstance().getCurrFX() + "");
            params.put("openId", STUser.getChannelOpenId());
            params.put("userId", STUser.getChannelUserId());
            params.put("appId", STJHSDK.getInstance().getAppID() + "");
            params.put("sid", String.valueOf(serverId));
            params.put("money", String.valueOf(amount));
            params.put("goods", productId);
            params.put("cp_trade_no", orderId);
            params.put("roleName", roleName);
            params.put("roleId", roleId);
            params.put("ext", ext);
            // The sign is computed from the map as it stands here, holding every other field; the
            // sign entry itself is added only after getParamsSign returns.
            params.put("sign", CommonUtils.getParamsSign(params, STJHSDK.getInstance().getAppKey()));

            // The reply is delivered to the static handler below, which finishes the payment.
            ChannelHttpUtils.post(params, "https://pay.example/fxsdk/18130/fx_order_bill.asp", handler);
        }
    }

    /**
     * Bound to the main looper, so handleMessage and the doPay call it makes run on the main
     * thread, whatever thread posts the message.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 131092 carries the order fields as strings in its Bundle, under the
            // st_jh_channel_order_* keys plus st_jh_order_server_id.
            if (msg.what == 131092) {
                Bundle bundle = msg.getData();
                String productId = bundle.getString("st_jh_channel_order_item");
                // Integer.parseInt throws NumberFormatException if the price or server id string
                // is missing or not an integer, so a malformed reply ends here before doPay runs.
                int amount = Integer.parseInt(bundle.getString("st_jh_channel_order_price"));
                String orderId = bundle.getString("st_jh_channel_order_trade_id");
                int serverId = Integer.parseInt(bundle.getString("st_jh_order_server_id"));
                String roleName = bundle.getString("st_jh_channel_order_role_name");
                String roleId = bundle.getString("st_jh_channel_order_role_id");
                String ext = bundle.getString("st_jh_channel_order_ext");

                SanTangSDK.doPay(productId, amount, orderId, serverId, roleId, roleName, ext, new PayListener() {
                    @Override
                    public void onPaySuccess(String orderId, int amount) {
                        super.onPaySuccess(orderId, amount);
                        STJHSDK.getInstance().onPayResult(262161, "渠道支付成功");
                    }

                    @Override
                    public void onPayCancel(String orderId, int amount) {
                        super.onPayCancel(orderId, amount);
                        STJHSDK.getInstance().onPayResult(262163, "渠道取消支付");
                    }

                    @Override
                    public void onPayFailure(String orderId, int amount) {
                        super.onPayFailure(orderId, amount);
                        STJHSDK.getInstance().onPayResult(262162, "渠道支付失败");
                    }
                });
            } else if (msg.what == 131093) {
                // Message 131093 is reported as a payment failure, with msg.obj cast to String as
                // the message text.
                STJHSDK.getInstance().onPayResult(262162, (String) msg.obj);
            } else {
                // Any other message code is reported with result code 262150 and msg.obj as its
                // text.
                STJHSDK.getInstance().onPayResult(262150, (String) msg.obj);
            }
        }
    };
}
