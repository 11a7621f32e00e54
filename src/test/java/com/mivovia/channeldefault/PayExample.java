/*
 * Robolectric test acting as the host: sets app settings and a channel user in shared static
 * state, then runs STPay and polls the SDK for its result.
 */
package com.mivovia.channeldefault;

import android.app.Activity;

import com.mivovia.jhsdk.STJHSDK;
import com.mivovia.jhsdk.bean.STJHPayParams;

import fxsdk.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: does the host's part and pays two orders. */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
    static final STJHSDK sdk = STJHSDK.getInstance();

    /** Pays an order and waits, 5 s at most, for the result. */
    static int pay(int channelId, int currFX) throws Exception {
        STUser.setChannelUser(channelId, "open1", "user1");
        sdk.currFX = currFX;
        // Zero means no result yet, so the loop below waits until onPayResult stores a code.
        sdk.payCode = 0;
        new STPay(Robolectric.buildActivity(Activity.class).get())
                .pay(new STJHPayParams("gem", 600, "T1", 2, "r9", "角色", "x"));
        // Each round sleeps 50 ms, then idles the main looper so Handler messages posted from the
        // HTTP thread are delivered.
        for (int i = 0; sdk.payCode == 0 && i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return sdk.payCode;
    }

    @Test
    public void main() throws Exception {
        OrderServer.start();
        sdk.appID = 18130;
        sdk.appKey = "key";
        for (int fx : new int[]{0, 7})
            System.out.println("currFX " + fx + ": " + pay(1, fx) + " " + sdk.payMsg);
    }
}
