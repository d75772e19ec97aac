// Stand-in for Adjust's purchase verification SDK (not served; its server can't be had): the purchase
// check stays in force, so no purchase is ever verified. Each request is logged under "AdjustPurchase".
package com.adjust.sdk.purchase;

import android.util.Log;

public class AdjustPurchase {
    public static void init(ADJPConfig config) {
    }

    public static void verifyPurchase(String sku, String token, String developerPayload,
                                      OnADJPVerificationFinished callback) {
        Log.i("AdjustPurchase", "verifyPurchase " + sku + " " + token);
        // Answers at once, where the SDK answers after its server replies.
        callback.onVerificationFinished(new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateNotVerified));
    }
}
