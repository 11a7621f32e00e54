// Stand-in for the channel SDK's sign: MD5 hex of the params sorted by key as k=v&, then the key.
package com.santang.sdk.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {
    public static String getParamsSign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet())
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, md5.digest(text.append(key).toString().getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
