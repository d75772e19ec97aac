/*
 * Plays the store's side of a purchase. BuyCoins must start the buy screen for the right product,
 * and the test answers it through Robolectric's receiveResult, which hands the answer back to the
 * activity's onActivityResult. A paid answer must reward the native game and log both an analytics
 * business event and an Adjust verification request. A cancelled answer and an out-of-range number
 * give nothing.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.util.BillingHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class PurchaseTest extends GameTest {
    @Test
    public void paidPurchasesReachTheGameAndAreVerified() {
        ShadowActivity activity = shadowOf(start());
        String[] products = {"coins_99", "coins_299", "coins_499", "coins_999", "coins_1999", "coins_4999",
                "coins_removead"};
        // Expected USD amounts in cents, in BuyCoins order; remove-ads is 199.
        int[] cents = {99, 299, 499, 999, 1999, 4999, 199};
        // BuyCoins(7), remove-ads, is the seventh: it must end without a throw too
        for (int n = 1; n <= 7; n++) {
            String product = products[n - 1];
            LongLongAdSDK.BuyCoins(n);
            Intent buy = activity.getNextStartedActivityForResult().intent;
            assertEquals(product, buy.getStringExtra("productId"));
            String json = "{\"productId\":\"" + product + "\",\"purchaseToken\":\"token" + n + "\"}";
            activity.receiveResult(buy, Activity.RESULT_OK, new Intent()
                    .putExtra(BillingHelper.PURCHASE_DATA, json).putExtra(BillingHelper.PURCHASE_SIGNATURE, "signed"));

            // AdjustPurchase here always answers not verified, so the reward and analytics checked
            // here do not wait for a passed verification.
            assertTrue(nativeCalls.contains("BuyCoinSuccessd " + n));
            assertTrue(logs("GameAnalytics").contains("business USD " + cents[n - 1] + " MONEY " + product
                    + " BUY " + json + " google_play signed"));
            assertTrue(logs("AdjustPurchase").contains("verifyPurchase " + product + " token" + n));
        }
    }

    @Test
    public void cancelledPurchaseGivesNothing() {
        ShadowActivity activity = shadowOf(start());
        LongLongAdSDK.BuyCoins(2);
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(), nativeCalls);
        assertEquals(Arrays.asList(), logs("GameAnalytics"));
    }

    @Test
    public void numbersNamingNoProductBuyNothing() {
        ShadowActivity activity = shadowOf(start());
        LongLongAdSDK.BuyCoins(0);
        LongLongAdSDK.BuyCoins(8);
        // Valid numbers run 1 to 7; 0 and 8 start no buy screen at all.
        assertNull(activity.getNextStartedActivityForResult());
    }
}
