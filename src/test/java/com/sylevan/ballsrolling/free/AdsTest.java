/*
 * Drives each ad entry point of LongLongAdSDK on a started game and compares what reaches
 * SDKAgent, read back from its log, with the expected call, numbers and page. Sizes given as
 * screen fractions are worked out against the 320 x 470 screen that GetScreenWidth and
 * GetScreenHeight report. Dialogs and rewards that arrive through the UI thread are awaited with
 * waitFor. The last test checks that with no activity every entry point does nothing.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

public class AdsTest extends GameTest {
    /**
     * Drops the startup calls logged up to onResume (setGameAnalytics, onCreate, onLoadAds and the
     * banner shown and hidden, as StartTest lists them), so each test sees only its own calls; if
     * onResume was never logged, indexOf gives -1 and the whole log is returned.
     */
    private static List<String> adCallsAfterStart() {
        List<String> calls = logs("SDKAgent");
        return calls.subList(calls.indexOf("onResume []") + 1, calls.size());
    }

    @Test
    public void bannerShowsAndHides() {
        start();
        LongLongAdSDK.ShowBanner();
        LongLongAdSDK.HideBanner();
        assertEquals(Arrays.asList("showBanner []", "hideBanner []"), adCallsAfterStart());
    }

    @Test
    public void interstitialsShowOnTheirPages() {
        start();
        LongLongAdSDK.on_FullScreen();
        LongLongAdSDK.on_ShowPauseDlgAd0();
        LongLongAdSDK.on_ShowPauseDlgAd1();
        LongLongAdSDK.on_ShowWinDlgAd0();
        LongLongAdSDK.on_ShowWinDlgAd1();
        LongLongAdSDK.on_ShowFailDlgAd0();
        LongLongAdSDK.on_ShowFailDlgAd1();
        LongLongAdSDK.HideHomeShowInterstitial();
        LongLongAdSDK.SetHomeShowInterstitial(1);
        LongLongAdSDK.SetHomeShowInterstitial(0);
        // Each dialog page maps to index 1 or 2 with its page name and delay true;
        // HideHomeShowInterstitial gives false, and SetHomeShowInterstitial gives true for 1 and
        // false for 0.
        assertEquals(Arrays.asList("showInterstitial [home]", "showInterstitial [true, 1, pause]",
                "showInterstitial [true, 2, pause]", "showInterstitial [true, 1, success]",
                "showInterstitial [true, 2, success]", "showInterstitial [true, 1, failed]",
                "showInterstitial [true, 2, failed]", "setHomeShowInterstitial [false]",
                "setHomeShowInterstitial [true]", "setHomeShowInterstitial [false]"), adCallsAfterStart());
    }

    @Test
    public void exitPromptFinishesOnYesOnly() throws InterruptedException {
        LongMainActivity activity = start();
        LongLongAdSDK.on_Exit();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the No click posted, so a finish it queued would already show in
        // isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        LongLongAdSDK.on_Exit();
        // Waits for a second dialog, told apart from the first by identity, since
        // getLatestAlertDialog keeps returning the answered one until a new one is shown.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != no);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void iconIsPlacedByItsCentre() {
        start();
        assertEquals(1, LongLongAdSDK.hasIcon());
        // the screen is 320 x 470: the icon is 80 x 47, its centre at (160, 235)
        LongLongAdSDK.on_ShowIcon(0.5f, 0.5f, 0.25f, 0.1f);
        LongLongAdSDK.on_HideIconAd();
        // Width is 0.25 x 320 = 80 and height 0.1 x 470 = 47; x is 160 - 40 = 120 and y is 235 -
        // 23.5 = 211.5, cut to 211.
        assertEquals(Arrays.asList("showIcon [80, 47, 120, 211, null]", "hideIcon []"), adCallsAfterStart());
    }

    @Test
    public void nativeAdShowsOnTheTypesPage() {
        start();
        assertEquals(1, LongLongAdSDK.hasNative(2));
        LongLongAdSDK.on_ShowNativeAd(0.5f, 0.2f, 0.75f, 2);
        LongLongAdSDK.on_ShowNativeAd(1f, 0.1f, 0f);
        LongLongAdSDK.on_HideNativeAd();
        // First call: 0.5 x 320 = 160 wide, 0.2 x 470 = 94 high, y is 0.75 x 470 = 352.5 cut to
        // 352, and type 2 gives the page pause; the three-argument call gives 320 wide, 47 high, y
        // 0 and an empty page, and x is -1 in both.
        assertEquals(Arrays.asList("showNative [160, 94, -1, 352, pause]", "showNative [320, 47, -1, 0, ]",
                "hideNative []"), adCallsAfterStart());
    }

    @Test
    public void watchedVideoRewardsTheGame() throws InterruptedException {
        start();
        assertEquals(1, LongLongAdSDK.hasVideo());
        LongLongAdSDK.play_Video();
        // SDKAgent rewards its listener as soon as the video is shown; the reward has reached the
        // game once the NativeAdSDK shadow records videoOK.
        waitFor(() -> nativeCalls.contains("videoOK"));
    }

    @Test
    public void giftMoreGamesOfferWallAndLevelReachTheSdk() {
        start();
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(LongLongAdSDK.hasGif(), LongLongAdSDK.hasMore(),
                LongLongAdSDK.HasOffer()));
        LongLongAdSDK.ShowGiftAd();
        LongLongAdSDK.ShowMoreAd();
        LongLongAdSDK.ShowOffer();
        LongLongAdSDK.SetLevel(7);
        assertEquals(Arrays.asList("showInterstitialGift [gift]", "showMore []", "showOffer []", "setLevel [7]"),
                adCallsAfterStart());
    }

    @Test
    public void infoForTheNativeSide() {
        LongMainActivity activity = start();
        assertEquals(320, LongLongAdSDK.GetScreenWidth());
        assertEquals(470, LongLongAdSDK.GetScreenHeight());
        assertSame(activity, LongLongAdSDK.GetActivity());
        assertEquals("com.sylevan.ballsrolling.free", LongLongAdSDK.GetPackageName());
    }

    @Test
    public void callsBeforeTheGameStartsDoNothing() {
        LongLongAdSDK.ShowBanner();
        LongLongAdSDK.HideBanner();
        LongLongAdSDK.on_FullScreen();
        LongLongAdSDK.HideHomeShowInterstitial();
        LongLongAdSDK.on_ShowPauseDlgAd0();
        LongLongAdSDK.on_ShowPauseDlgAd1();
        LongLongAdSDK.on_ShowWinDlgAd0();
        LongLongAdSDK.on_ShowWinDlgAd1();
        LongLongAdSDK.on_ShowFailDlgAd0();
        LongLongAdSDK.on_ShowFailDlgAd1();
        LongLongAdSDK.on_Exit();
        LongLongAdSDK.on_Rate();
        LongLongAdSDK.on_Rank();
        LongLongAdSDK.Set_RankValue(10, 1);
        LongLongAdSDK.BuyCoins(1);
        LongLongAdSDK.on_ShowIcon(0.5f, 0.5f, 0.1f, 0.1f);
        LongLongAdSDK.on_HideIconAd();
        LongLongAdSDK.on_ShowNativeAd(0.5f, 0.5f, 0.5f, 1);
        LongLongAdSDK.on_ShowNativeAd(0.5f, 0.5f, 0.5f);
        LongLongAdSDK.on_HideNativeAd();
        LongLongAdSDK.play_Video();
        LongLongAdSDK.ShowGiftAd();
        LongLongAdSDK.ShowMoreAd();
        LongLongAdSDK.ShowOffer();
        // With no activity, since resetGame nulled it, the screen size reads 0 and nothing at all
        // is logged under SDKAgent.
        assertEquals(0, LongLongAdSDK.GetScreenWidth());
        assertEquals(0, LongLongAdSDK.GetScreenHeight());
        assertNull(LongLongAdSDK.GetActivity());
        assertEquals(Arrays.asList(), logs("SDKAgent"));
    }
}
