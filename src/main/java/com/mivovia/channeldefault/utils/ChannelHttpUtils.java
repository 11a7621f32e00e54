/*
 * Posts an order form over HTTP on a worker thread and reports back through the caller's Handler:
 * what 131092 with a Bundle of order fields on status 200, 131093 with the error body on other
 * statuses, and 131094 with the exception text if sending throws.
 */
package com.mivovia.channeldefault.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class ChannelHttpUtils {

    /** On a new thread, POSTs params to url, or to the system property channel.order.url if set. */
    public static void post(Map<String, String> params, String url, Handler handler) {
        new Thread(() -> {
            try {
                send(params, System.getProperty("channel.order.url", url), handler);
            } catch (Exception e) {
                // Any failure, such as a bad URL or a refused connection, reaches the caller only
                // as this message.
                handler.obtainMessage(131094, e.toString()).sendToTarget();
            }
        }).start();
    }

    private static void send(Map<String, String> params, String url, Handler handler) throws Exception {
        StringBuilder body = new StringBuilder();
        // Only values are URL-encoded, keys are not, and each pair ends in '&', so the body keeps
        // a trailing '&'; a null value makes encode throw, which is reported as 131094.
        for (Map.Entry<String, String> e : params.entrySet())
            body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
        if (conn.getResponseCode() == 200) {
            // Read in pairs of Bundle suffix then params key, so "price" takes params "money" and
            // "role_id" takes "roleId"; absent keys store null.
            String[] keys = {"item", "goods", "price", "money", "trade_id", "cp_trade_no", "role_name", "roleName",
                    "role_id", "roleId", "ext", "ext"};
            Bundle bundle = new Bundle();
            for (int i = 0; i < keys.length; i += 2)
                bundle.putString("st_jh_channel_order_" + keys[i], params.get(keys[i + 1]));
            bundle.putString("st_jh_order_server_id", params.get("sid"));
            Message msg = handler.obtainMessage(131092);
            msg.setData(bundle);
            msg.sendToTarget();
        } else {
            InputStream in = conn.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // A null error stream yields empty text.
            for (int b; in != null && (b = in.read()) != -1; )
                answer.write(b);
            handler.obtainMessage(131093, answer.toString("UTF-8")).sendToTarget();
        }
    }
}
