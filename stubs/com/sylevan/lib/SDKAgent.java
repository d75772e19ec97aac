// Stand-in for the maker's ad SDK (not served; there is no ad network here): each call is logged
// under the tag "SDKAgent" with what it was handed; the has... calls answer true once onLoadAds ran.
package com.sylevan.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.sylevan.lib.ads.model.AdBase;

import java.util.Arrays;

/**
 * Holds two pieces of static state: the listener from setAdListener, used only by showVideo, and
 * sLoaded, which onLoadAds sets and nothing clears; every has... call returns sLoaded and ignores
 * its page argument, and all other calls only log what they were handed.
 */
public class SDKAgent {
    private static AdListener sListener;
    private static boolean sLoaded = false;

    private static void log(String call, Object... args) {
        Log.i("SDKAgent", call + " " + Arrays.toString(args));
    }

    public static void setAdListener(AdListener listener) { sListener = listener; }
    public static void setGameAnalytics(boolean enabled) { log("setGameAnalytics", enabled); }
    public static void onCreate(Activity activity) { log("onCreate"); }
    public static void onLoadAds(Activity activity) { sLoaded = true; log("onLoadAds"); }
    public static void onResume(Activity activity) { log("onResume"); }
    public static void onPause(Activity activity) { log("onPause"); }
    public static void onDestroy(Activity activity) { log("onDestroy"); }
    public static void setLevel(int level) { log("setLevel", level); }
    public static void setHomeShowInterstitial(boolean show) { log("setHomeShowInterstitial", show); }

    public static void showBanner(Activity activity) { log("showBanner"); }
    public static void showBanner(Activity activity, int gravity) { log("showBanner", gravity); }
    public static void hideBanner(Activity activity) { log("hideBanner"); }

    public static void showInterstitial(String page) { log("showInterstitial", page); }
    public static void showInterstitial(boolean delay, int index, String page) { log("showInterstitial", delay, index, page); }
    public static boolean hasInterstitialGift(String page) { return sLoaded; }
    public static void showInterstitialGift(String page) { log("showInterstitialGift", page); }

    public static boolean hasIcon() { return sLoaded; }
    public static void showIcon(Activity activity, int width, int height, int x, int y, String page) {
        log("showIcon", width, height, x, y, page);
    }
    public static void hideIcon(Activity activity) { log("hideIcon"); }

    public static boolean hasNative(String page) { return sLoaded; }
    public static void showNative(Activity activity, int width, int height, int x, int y, String page) {
        log("showNative", width, height, x, y, page);
    }
    public static void hideNative(Activity activity) { log("hideNative"); }

    public static boolean hasVideo(String page) { return sLoaded; }
    /** Plays the video to its end: the listener is rewarded. */
    public static void showVideo(String page) {
        log("showVideo", page);
        if (sListener != null) {
            sListener.onRewarded(new AdBase("video"));
        }
    }

    public static boolean hasMore() { return sLoaded; }
    public static void showMore() { log("showMore"); }
    public static boolean hasOffer() { return sLoaded; }
    public static void showOffer() { log("showOffer"); }

    /** Asks yes or no on the UI thread: yes calls onExit, no calls onNo. */
    public static void showExit(final Activity activity, final ExitListener listener) {
        log("showExit");
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton("Yes", (DialogInterface d, int w) -> listener.onExit())
                .setNegativeButton("No", (DialogInterface d, int w) -> listener.onNo())
                .show());
    }

    /**
     * Closes only the given activity.
     */
    public static void exit(Activity activity) { activity.finish(); }
}
