/*
 * Main Cocos2d-x activity that connects the game to the ad SDK, Umeng, Adjust, Google Play Games
 * and in-app billing. onCreate publishes itself to the static fields read by LongLongAdSDK,
 * registers the ad listener, preloads a hidden bottom banner, and registers GameSdkPlay with Pay
 * as the payment backend. Lifecycle events are forwarded to SDKAgent, GameHelper and GameSdkPlay.
 * Leaderboard and purchase requests arrive from LongLongAdSDK, and results go back to native code
 * through MySignInSuccessd and BuyCoinSuccessd.
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.purchase.ADJPConfig;
import com.adjust.sdk.purchase.ADJPVerificationInfo;
import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.adjust.sdk.purchase.OnADJPVerificationFinished;
import com.common.util.GameHelper;
import com.common.util.GameHelperListener;
import com.common.util.Purchase;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.games.Games;
import com.umeng.analytics.game.UMGameAgent;
import com.sylevan.lib.SDKAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class LongMainActivity extends Cocos2dxActivity {
    /**
     * Static so the purchase callbacks can log Umeng events after BuyCoin has returned.
     */
    public static Activity _activity =null;
    GameSdkPlay googlePay;

    /**
     * Implemented in native code; called when Google Play Games sign-in succeeds.
     */
    public static native void MySignInSuccessd();
    /**
     * Receives the same 1-to-7 item number that BuyCoin was given.
     */
    public static native void BuyCoinSuccessd(int index);

    protected GameHelper mHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _activity = this;
        // Must be set before LongLongAdSDK is constructed and ads are loaded, because onRewarded
        // and every static entry point read it.
        LongLongAdSDK._activity = this;
        new LongLongAdSDK();

        SDKAgent.setGameAnalytics(true);
        SDKAgent.onCreate(this);
        SDKAgent.onLoadAds(this);
        // Places the banner at the bottom and then hides it immediately, so it stays invisible
        // until LongLongAdSDK.ShowBanner is called.
        SDKAgent.showBanner(this,Gravity.BOTTOM);
        SDKAgent.hideBanner(this);

        UMGameAgent.init(this);
        Adjust.onCreate(new AdjustConfig(this, "ADJUST_APP_TOKEN", "production"));
        AdjustPurchase.init(new ADJPConfig("ADJUST_APP_TOKEN", "production"));

        if(mHelper == null) {
            mHelper = new GameHelper(this, 1);
            mHelper.enableDebugLog(true);
        }
        // Only success is passed to native code; a failed sign-in is ignored.
        mHelper.setup(new GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
                LongMainActivity.MySignInSuccessd();
            }
            @Override
            public void onSignInFailed() {
            }
        });

        googlePay=new GameSdkPlay(this);
        // Registers the billing backend that Pay.pay forwards to; BuyCoin starts no purchase until
        // this has run.
        Pay.onCreate(googlePay);
    }
    @Override
    protected void onResume() {
        super.onResume();
        SDKAgent.onResume(this);

        // Returns input focus to the GL view after resume, so touches and keys reach the game.
        if(getCurrentFocus()!=Cocos2dxGLSurfaceView.getInstance()){
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
        }
    }
    @Override
    protected void onPause() {
        // The SDK is paused before the superclass, mirroring onResume, where it resumes after.
        SDKAgent.onPause(this);
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        SDKAgent.onDestroy(this);
        // Billing teardown errors are only logged, so super.onDestroy still runs.
        if(googlePay!=null){
            try {
                googlePay.onDestroy();
            } catch (Exception e) {
                Log.d("Touch", "onDestroy"+e.getMessage());
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing; the game leaves only through LongLongAdSDK.on_Exit.
        return;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mHelper==null){
            return;
        }
        try {
            mHelper.onStart(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike onStart there is no null check here; mHelper is set in onCreate, which always
        // runs before onStop.
        mHelper.onStop();
    }

    public void on_RankMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A signed-in user sees all leaderboards with request code 5001; otherwise an
                // interactive sign-in is started instead.
                if(mHelper.isSignedIn()){
                    Intent BoardsIntent = Games.Leaderboards.getAllLeaderboardsIntent(mHelper.getApiClient());
                    startActivityForResult(BoardsIntent, 5001);
                }else{
                    try{
                        mHelper.beginUserInitiatedSignIn();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void Set_RankValue(int nScore, int nRank) {
        // Scores are dropped when the client is not connected. nRank 1 to 4 selects a leaderboard,
        // and any other value is ignored.
        if(mHelper.getApiClient().isConnected()){
            switch (nRank) {
                case 1:
                    Games.Leaderboards.submitScore(mHelper.getApiClient(),getString(R.string.leaderboard_high_levelsslide), nScore);
                    break;
                case 2:
                    Games.Leaderboards.submitScore(mHelper.getApiClient(),getString(R.string.leaderboard_high_levelsat_one_fling), nScore);
                    break;
                case 3:
                    Games.Leaderboards.submitScore(mHelper.getApiClient(),getString(R.string.leaderboard_high_levelsline), nScore);
                    break;
                case 4:
                    Games.Leaderboards.submitScore(mHelper.getApiClient(),getString(R.string.leaderboard_high_levelspip_roll), nScore);
                    break;
            }
        }
    }

    public void BuyCoin(int index) {
        // Remains -1 for an index outside 1..7. The PayBegin event is still logged, with PayType
        // "Type_-1", but no purchase is started.
        int nPayIndex = -1;
        String sItem = "";
        switch (index) {
            case 1:
                sItem = getString(R.string.coins_99);
                nPayIndex = 0;
                break;
            case 2:
                sItem = getString(R.string.coins_299);
                nPayIndex = 1;
                break;
            case 3:
                sItem = getString(R.string.coins_499);
                nPayIndex = 2;
                break;
            case 4:
                sItem = getString(R.string.coins_999);
                nPayIndex = 3;
                break;
            case 5:
                sItem = getString(R.string.coins_1999);
                nPayIndex = 4;
                break;
            case 6:
                sItem = getString(R.string.coins_4999);
                nPayIndex = 5;
                break;
            case 7:
                sItem = getString(R.string.coins_removead);
                nPayIndex = 6;
                break;

            default:
                break;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Name", "Balls Rolling");
        // Zero-based pay index. For example, index 3 gives nPayIndex 2 and the PayType "Type_02".
        map.put("PayType", "Type_" + String.format("%02d", nPayIndex));
        UMGameAgent.onEvent(this, "PayBegin", map);

        if (nPayIndex >= 0) {
            Pay.pay(nPayIndex, new Payable.PayResultsListening() {
                @Override
                public void payOk(final int i, final Purchase purchase) {
                    // i is the zero-based pay index, so i + 1 returns the caller's original 1-to-7
                    // numbering.
                    BuyCoinSuccessd(i + 1);
                    // Indexed by the pay index, in the same order as the cases above; index 6, the
                    // remove-ads item, is 1.99.
                    double[] Prices = new double[]{0.99, 2.99, 4.99, 9.99, 19.99, 49.99, 1.99};
                    AdjustPurchase.verifyPurchase(purchase.getSku(), purchase.getToken(),
                            purchase.getDeveloperPayload(), new OnADJPVerificationFinished() {
                        @Override
                        public void onVerificationFinished(ADJPVerificationInfo verificationInfo) {
                            // Only purchases that pass Adjust verification log PayOk and Adjust
                            // revenue. The GameAnalytics business event below is sent whatever the
                            // verification result.
                            if (verificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStatePassed) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("Name", "Balls Rolling");
                                map.put("PayType", "Type_" + String.format("%02d", i));
                                UMGameAgent.onEvent(_activity, "PayOk", map);
                                AdjustEvent event = new AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN");
                                event.setRevenue(Prices[i], "USD");
                                Adjust.trackEvent(event);
                            }
                        }
                    });
                    // The price is converted to cents with rounding. For example, 4.99 * 100 is
                    // not exactly 499 in floating point, but Math.round gives 499.
                    GameAnalytics.addBusinessEventWithCurrency("USD", (int) Math.round(Prices[i] * 100),
                            "MONEY",purchase.getSku(),"BUY", purchase.getOriginalJson(), "google_play", purchase.getSignature());

                }
                @Override
                public void payFail(int i, Purchase purchase) {
                    System.out.println("mg  付款失败"+i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Name", "Balls Rolling");
                    map.put("PayType", "Type_" + String.format("%02d", i));
                    UMGameAgent.onEvent(_activity, "PayFail", map);
                }
            });
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(googlePay!=null){
            // Billing results come back through onActivityResult, so they are forwarded before the
            // superclass sees them.
            googlePay.onActivityResult(requestCode,resultCode,intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public String GetPackageName(){
        return getPackageName();
    }
}
