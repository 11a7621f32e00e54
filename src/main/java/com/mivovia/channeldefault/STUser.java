/*
 * Keeps the last channel user passed to setChannelUser in static fields shared by the whole
 * process; until that call the getters give 0 and null.
 */
package com.mivovia.channeldefault;

public class STUser {
    private static int channelId;
    private static String channelOpenId, channelUserId;

    public static void setChannelUser(int id, String openId, String userId) {
        channelId = id;
        channelOpenId = openId;
        channelUserId = userId;
    }

    public static int getChannelId() {
        return channelId;
    }

    public static String getChannelOpenId() {
        return channelOpenId;
    }

    public static String getChannelUserId() {
        return channelUserId;
    }
}
