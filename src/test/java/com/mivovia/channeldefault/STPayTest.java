/*
 * Checks the pay codes STPay reports to the host for each channel SDK outcome, and for order posts
 * that succeed, get a 404 or cannot connect.
 */
package com.mivovia.channeldefault;

import static com.mivovia.channeldefault.PayExample.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.santang.sdk.SanTangSDK;

import fxsdk.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class STPayTest {

    @Test
    public void paysAtOnce() throws Exception {
        SanTangSDK.payResult = "cancel";
        assertEquals(262163, pay(1, 0));
        SanTangSDK.payResult = null;
        assertEquals(262162, pay(1, 0));
        // System properties persist across tests in the JVM; port 1 is expected to refuse
        // connections, yet channel 3 with currFX 7 must still succeed.
        System.setProperty("channel.order.url", "http://127.0.0.1:1/");
        SanTangSDK.payResult = "success";
        assertEquals(262161, pay(3, 7));
    }

    @Test
    public void createsOrderFirst() throws Exception {
        String url = "http://127.0.0.1:" + OrderServer.start().getAddress().getPort();
        SanTangSDK.payResult = "success";
        assertEquals(262161, pay(1, 7));
        // No context is registered at /none, so the server answers 404 and the failure text must
        // contain it.
        System.setProperty("channel.order.url", url + "/none");
        assertEquals(262162, pay(1, 7));
        assertTrue(PayExample.sdk.payMsg.contains("404"));
        System.setProperty("channel.order.url", "http://127.0.0.1:1/");
        assertEquals(262150, pay(1, 7));
    }
}
