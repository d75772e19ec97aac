// Stand-in for Google Play billing (there is no store here): it starts the store's buy screen for
// result and never pays by itself. Paid only when that screen answers RESULT_OK with the purchase's
// JSON and signature; any other answer is unpaid.
package com.common.util;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;

public class BillingHelper {
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String PURCHASE_SIGNATURE = "INAPP_DATA_SIGNATURE";

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(boolean paid, Purchase purchase);
    }

    private final Activity mActivity;
    private int mRequestCode;
    private OnPurchaseFinishedListener mListener;

    public BillingHelper(Activity activity) {
        mActivity = activity;
    }

    public void launchPurchaseFlow(String sku, int requestCode, OnPurchaseFinishedListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
        mActivity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE")
                .putExtra("productId", sku), requestCode);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPurchaseFinishedListener listener = mListener;
        mListener = null;
        Purchase purchase = null;
        if (resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra(PURCHASE_DATA) && data.hasExtra(PURCHASE_SIGNATURE)) {
            try {
                purchase = new Purchase(data.getStringExtra(PURCHASE_DATA), data.getStringExtra(PURCHASE_SIGNATURE));
            } catch (JSONException e) {
                // an unreadable purchase is unpaid
            }
        }
        listener.onPurchaseFinished(purchase != null, purchase);
    }

    public void dispose() {
        mListener = null;
    }
}
