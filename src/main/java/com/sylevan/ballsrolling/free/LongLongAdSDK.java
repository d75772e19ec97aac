/*
 * Static entry points that forward banner, interstitial, icon, native, video, gift, "more" and
 * offer ad requests to SDKAgent, along with leaderboard, purchase, store-rating and exit requests,
 * plus level analytics sent to Umeng and GameAnalytics. All state is the static _activity, which
 * LongMainActivity.onCreate sets before constructing this class. Until it is set, nearly every
 * method returns silently. Calls that touch views are posted to the UI thread. The exit, rate and
 * video calls instead run on a new background thread. One instance is created so that the SDK
 * delivers ad callbacks here, and a rewarded video ends in the native videoOK().
 */
package com.sylevan.ballsrolling.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.sylevan.lib.AdListener;
import com.sylevan.lib.ExitListener;
import com.sylevan.lib.SDKAgent;
import com.sylevan.lib.ads.model.AdBase;

import java.util.HashMap;

/**
 * Receives ad callbacks only after an instance exists, because registration happens in the
 * constructor; the static methods work without an instance as long as _activity is set.
 */
public class LongLongAdSDK extends AdListener {
    /**
     * Shared by every method; while null, the guarded calls do nothing and
     * GetScreenWidth/GetScreenHeight return 0.
     */
    public static LongMainActivity _activity = null;
    /**
     * Indexed by nAdType in hasNative and on_ShowNativeAd: 1 to 4 select the loading, pause,
     * success and failed placements, and 0 is what the three-argument overload passes. Any index
     * outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    static String[] strPageName = {"", "loading", "pause", "success", "failed"};

    /**
     * Registering with the SDK is what routes onRewarded and the other callbacks to this object,
     * so only the instance made in LongMainActivity.onCreate takes effect.
     */
    public LongLongAdSDK() {
        SDKAgent.setAdListener(this);
    }

    /**
     * Errors, missing ads and successful loads are all ignored, so the caller learns of
     * availability only by polling the has* methods.
     */
    @Override
    public void onAdError(AdBase adBase, String s, Exception e) {
    }

    @Override
    public void onAdNoFound(AdBase adBase) {
    }

    @Override
    public void onAdLoadSucceeded(AdBase adBase) {
    }

    @Override
    public void onRewarded(AdBase adBase) {
        super.onRewarded(adBase);
        // Only a completed video reward reaches native code; constant-first equals means a null
        // type is simply skipped rather than throwing.
        if ("video".equals(adBase.type)) {
            videoOK();
            // Pairs with the "playvideo" event logged in play_Video, so the two counts give
            // started versus rewarded videos.
            MobclickAgent.onEvent(_activity, "playvideook");
        }
    }

    /**
     * Implemented in the native library; called only from onRewarded.
     */
    public static native void videoOK();

    public static void ShowBanner() {
        if (_activity == null) {
            return;
        }
        // SDK views must be created and changed on the main thread, and these entry points may be
        // called from another thread, so each is posted rather than run directly.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showBanner(_activity);
            }
        });
    }

    public static void HideBanner() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.hideBanner(_activity);
            }
        });
    }

    public static void on_FullScreen() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the single-argument placement form with the "home" placement, unlike the
                // pause, success and failed variants below.
                SDKAgent.showInterstitial("home");
            }
        });
    }

    public static void HideHomeShowInterstitial() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always disables the home interstitial. SetHomeShowInterstitial can set either
                // value but runs on the calling thread without the null check.
                SDKAgent.setHomeShowInterstitial(false);
            }
        });
    }

    public static void on_ShowPauseDlgAd0() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Ad0 and Ad1 variants differ only in the numeric argument, 1 or 2; the
                // placement name is passed through unchanged.
                SDKAgent.showInterstitial(true, 1, "pause");
            }
        });
    }

    public static void on_ShowPauseDlgAd1() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial(true, 2, "pause");
            }
        });
    }

    public static void on_ShowWinDlgAd0() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial(true, 1, "success");
            }
        });
    }

    public static void on_ShowWinDlgAd1() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial(true, 2, "success");
            }
        });
    }

    public static void on_ShowFailDlgAd0() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial(true, 1, "failed");
            }
        });
    }

    public static void on_ShowFailDlgAd1() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.showInterstitial(true, 2, "failed");
            }
        });
    }

    public static void on_Exit() {
        if (_activity == null) {
            return;
        }
        // Runs on a fresh background thread rather than the UI thread. Choosing exit calls
        // SDKAgent.exit, and onNo does nothing, so the game simply keeps running.
        new Thread() {
            public void run() {
                SDKAgent.showExit(_activity, new ExitListener() {
                    @Override
                    public void onExit() {
                        SDKAgent.exit(_activity);
                    }
                    @Override
                    public void onNo() {
                    }
                });
            }
        }.start();
    }

    public static void on_Rate() {
        if (_activity == null) {
            return;
        }
        new Thread() {
            public void run() {
                // Builds a Play Store market URI from this app's package name. If no installed app
                // handles the scheme, startActivity throws ActivityNotFoundException, which is
                // only printed.
                Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    LongMainActivity.getContext().startActivity(it);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void on_Rank() {
        if (_activity == null) {
            return;
        }
        // The activity posts the leaderboard or sign-in work to the UI thread itself, so no
        // runOnUiThread is needed here.
        _activity.on_RankMain();
    }

    public static void Set_RankValue(int nScore, int nRank) {
        if (_activity == null) {
            return;
        }
        // Runs on the caller's thread; the activity drops the score when the games client is not
        // connected.
        _activity.Set_RankValue(nScore, nRank);
    }

    public static void SetHomeShowInterstitial(int nValue) {
        // Only 0 disables; any other value, including negatives, enables.
        if (nValue == 0) {
            SDKAgent.setHomeShowInterstitial(false);
        } else {
            SDKAgent.setHomeShowInterstitial(true);
        }
    }

    public static void BuyCoins(final int nIndex) {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // nIndex is expected to be 1 to 7. Other values still log a PayBegin event but
                // start no purchase.
                _activity.BuyCoin(nIndex);
            }
        });
    }

    /**
     * 判断是否存在图标
     */
    public static int hasIcon() {
        // The SDK's boolean is returned as 1 or 0; hasNative, hasVideo, hasGif, hasMore and
        // HasOffer follow the same convention.
        return SDKAgent.hasIcon() ? 1 : 0;
    }
    /**
     * 显示图标
     *
     * @param flXpos0   显示x坐标
     * @param flYpos0   显示y坐标
     * @param flWidth0  宽度
     * @param flHeight0 高度
     */
    public static void on_ShowIcon(final float flXpos0, final float flYpos0, final float flWidth0, final float flHeight0) {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rechecked inside the posted task because availability may change between the
                    // caller's hasIcon poll and this run.
                    if (SDKAgent.hasIcon()) {
                        float height = getScreenHeight(_activity);
                        float width = getScreenWidth(_activity);
                        // All four inputs are fractions of the real screen size. For example, on a
                        // 1080-pixel-wide screen, flWidth0 0.2 gives w 216, and flXpos0 0.5 gives
                        // newX = 540 − 108 = 432.
                        float w = flWidth0 * width;
                        float h = flHeight0 * height;
                        // position is given as the icon's centre
                        float newX = flXpos0 * width - w / 2.0F;
                        float newY = flYpos0 * height - h / 2.0F;
                        // Float to int casts truncate toward zero, so sizes and positions can be
                        // up to a pixel smaller than computed.
                        SDKAgent.showIcon(_activity, (int) w, (int) h, (int) newX, (int) newY, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 隐藏图标
     */
    public static void on_HideIconAd() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.hideIcon(_activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static int getScreenWidth(Activity act){
        DisplayMetrics metrics = new DisplayMetrics();
        // From API 17 the real metrics are used, which give the full display size including system
        // bars. Older devices fall back to getMetrics, which can report a smaller area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            act.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }else {
            act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }
    private static int getScreenHeight(Activity act){
        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            act.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }else {
            act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    public static int hasNative(final int nAdType) {
        // Runs on the calling thread with no null check of _activity and no exception handling, so
        // a bad nAdType throws to the caller.
        return SDKAgent.hasNative(strPageName[nAdType]) ? 1 : 0;
    }

    /**
     * 显示原生广告
     *
     * @param flWidth0  宽度
     * @param flHeight0 高度
     * @param flYpos0   显示y坐标
     */
    public static void on_ShowNativeAd(final float flWidth0, final float flHeight0, final float flYpos0, final int nAdType) {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (SDKAgent.hasNative(strPageName[nAdType])) {
                        // Screen size is measured through the context obtained from
                        // LongMainActivity.getContext(), while the ad itself is shown on
                        // _activity.
                        Activity act = (Activity) LongMainActivity.getContext();
                        float height = getScreenHeight(act);
                        float width = getScreenWidth(act);
                        float w = flWidth0 * width;
                        float h = flHeight0 * height;
                        // Unlike on_ShowIcon, y is the top edge and not the centre. For example,
                        // flYpos0 0.75 on a 1920-pixel-high screen gives y 1440. The x argument is
                        // always passed as -1.
                        float y = flYpos0 * height;
                        SDKAgent.showNative(_activity, (int) w, (int) h, -1, (int) y, strPageName[nAdType]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示原生广告
     *
     * @param flWidth0  宽度
     * @param flHeight0 高度
     * @param flYpos0   显示y坐标
     */
    public static void on_ShowNativeAd(final float flWidth0, final float flHeight0, final float flYpos0) {
        if (_activity == null) {
            return;
        }
        // Uses strPageName[0], so this form never selects one of the named placements.
        on_ShowNativeAd(flWidth0, flHeight0, flYpos0, 0);
    }

    /**
     * 隐藏原生广告
     */
    public static void on_HideNativeAd() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.hideNative(_activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断视频是否准备好
     */
    public static int hasVideo() {
        return SDKAgent.hasVideo("") ? 1 : 0;
    }

    /**
     * 播放视频
     */
    public static void play_Video() {
        if (_activity == null) {
            return;
        }
        new Thread() {
            public void run() {
                // The reward itself arrives later through onRewarded, which calls videoOK and logs
                // "playvideook".
                MobclickAgent.onEvent(_activity, "playvideo");
                SDKAgent.showVideo("");
            }
        }.start();
    }

    /**
     * 判断是否有插屏广告
     */
    public static int hasGif() {
        // Checks the same "gift" placement that ShowGiftAd shows.
        return SDKAgent.hasInterstitialGift("gift") ? 1 : 0;
    }

    /**
     * 显示插屏广告
     */
    public static void ShowGiftAd() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.showInterstitialGift("gift");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 判断是否支持更多游戏
     */
    public static int hasMore() {
        return SDKAgent.hasMore() ? 1 : 0;
    }

    /**
     * 更多游戏
     */
    public static void ShowMoreAd() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKAgent.showMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 判断积分墙
     */
    public static int HasOffer() {
        return SDKAgent.hasOffer() ? 1 : 0;
    }

    /**
     * 积分墙
     */
    public static void ShowOffer() {
        if (_activity == null) {
            return;
        }
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike its neighbours, showOffer is not wrapped in a try/catch, so an SDK
                // exception propagates on the UI thread.
                SDKAgent.showOffer();
            }
        });
    }
    /**
     * Zero-pads to four digits: 7 becomes "0007", 42 becomes "0042" and 123 becomes "0123". Values
     * of 1000 or more are left unpadded, so 12345 stays "12345".
     */
    private static String int2String(int i) {
        String str = "";
        if (i < 10) {
            str = "000" + i;
        } else if (i < 100) {
            str = "00" + i;
        } else if ((i >= 100) && (i < 1000)) {
            str = "0" + i;
        } else {
            str = "" + i;
        }

        return str;
    }

    public static void RunGameStart(int _stage, int _level, int _mode) {
        String sMode = "" + _mode;
        String sStage = int2String(_stage);

        String sLevel = int2String(_level);
        // For example, mode 1, stage 3 and level 12 give "Level_1_0003_0012".
        String level = "Level_" + sMode + "_" + sStage + "_" + sLevel;
        HashMap<String, String> map = new HashMap<String, String>();
        // Modes outside 0..3 produce a map with only the "Level" entry.
        switch (_mode) {
            case 0:
                map.put("Name", "Slide Mode");
                break;
            case 1:
                map.put("Name", "Fill Mode");
                break;
            case 2:
                map.put("Name", "Link Mode");
                break;
            case 3:
                map.put("Name", "Plumber Mode");
                break;
        }
        map.put("Level", level);
        // SetUmengWin builds the same string for failLevel or finishLevel, so the two builders
        // must stay identical for Umeng to pair start and end.
        UMGameAgent.startLevel(level);
        UMGameAgent.onEvent(_activity, "begin", map);
        // The progression hierarchy is mode, then padded stage, then the full level string.
        GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Start, sMode, sStage, level);
    }

    public static int SetUmengWin(int _stage, int _level, int _bWin, int _mode) {
        String sMode = "" + _mode;
        String sStage = int2String(_stage);

        String sLevel = int2String(_level);
        String level = "Level_" + sMode + "_" + sStage + "_" + sLevel;
        HashMap<String, String> map = new HashMap<String, String>();
        switch (_mode) {
            case 0:
                map.put("Name", "Slide Mode");
                break;
            case 1:
                map.put("Name", "Fill Mode");
                break;
            case 2:
                map.put("Name", "Link Mode");
                break;
            case 3:
                map.put("Name", "Plumber Mode");
                break;
        }
        map.put("Level", level);
        // Only 0 counts as a failure; any other value is reported as a win.
        if (_bWin == 0) {
            UMGameAgent.failLevel(level);
            UMGameAgent.onEvent(_activity, "failure", map);
            GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Fail, sMode, sStage, level);
        } else {
            UMGameAgent.finishLevel(level);
            UMGameAgent.onEvent(_activity, "win", map);
            GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Complete, sMode, sStage, level);
        }
        // Always returns 0, whatever the outcome.
        return 0;
    }

    public static void SetLevel(int level) {
        // Forwarded as is, with no null check of _activity.
        SDKAgent.setLevel(level);
    }

    public static Activity GetActivity() {
        return _activity;
    }

    public static String GetPackageName() {
        // Not guarded, so calling this before LongMainActivity.onCreate throws
        // NullPointerException.
        return _activity.getPackageName();
    }

    public static void SetAdjustEvent(String sEventToken) {
        // The token string goes straight to Adjust; an unknown token is handled by the Adjust SDK,
        // not here.
        AdjustEvent event = new AdjustEvent(sEventToken);
        Adjust.trackEvent(event);
    }

    public static int GetScreenWidth(){
        if (_activity == null) {
            return 0;
        }
        // Returns the real display size in pixels, the same measure the icon and native ad
        // placement use.
        return getScreenWidth(_activity);
    }
    public static int GetScreenHeight(){
        if (_activity == null) {
            return 0;
        }
        return getScreenHeight(_activity);
    }
}
