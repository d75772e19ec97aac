/*
 * Sells the game's in-app products through BillingHelper. pay looks up the product id by index in
 * a string resource and starts the buy screen. The outcome arrives only once the host forwards its
 * onActivityResult here, and then Pay.payOK or Pay.payFail is called with that same index.
 * onDestroy releases the helper, after which forwarded results are dropped.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.content.Intent;

import com.common.util.BillingHelper;
import com.common.util.Purchase;

public class GameSdkPlay implements Payable {
    static final int RC_REQUEST = 10001;
    /**
     * Read by pay as SKUS[index], so valid indexes are 0 to 6 and any other throws
     * ArrayIndexOutOfBoundsException; each entry is a resource id that getString turns into the
     * product id.
     */
    static final int[] SKUS = {R.string.coins_99, R.string.coins_299, R.string.coins_499, R.string.coins_999,
            R.string.coins_1999, R.string.coins_4999, R.string.coins_removead};

    private final Activity mActivity;
    private BillingHelper mHelper;

    public GameSdkPlay(Activity activity) {
        mActivity = activity;
        mHelper = new BillingHelper(activity);
    }

    @Override
    public void pay(final int index, PayResultsListening l) {
        mHelper.launchPurchaseFlow(mActivity.getString(SKUS[index]), RC_REQUEST,
                new BillingHelper.OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(boolean paid, Purchase purchase) {
                if (paid) {
                    Pay.payOK(index, purchase);
                } else {
                    Pay.payFail(index, purchase);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (mHelper != null) {
            mHelper.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onDestroy() {
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }
}
