/*
 * Starts the game step by step (create, start, resume, with no visible step) and checks the
 * startup. The ad SDK bridge must hold the activity, the GL view must have focus, and SDKAgent
 * must see its calls in the order listed. The test then checks that buying works, that Back does
 * not finish the game, and that pause and destroy reach SDKAgent.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class StartTest extends GameTest {
    @Test
    public void startsWiresItsPartsAndIgnoresBack() {
        ActivityController<LongMainActivity> game = Robolectric.buildActivity(LongMainActivity.class).create().start().resume();
        LongMainActivity activity = game.get();
        assertSame(activity, LongLongAdSDK.GetActivity());
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
        assertEquals(Arrays.asList("setGameAnalytics [true]", "onCreate []", "onLoadAds []", "showBanner [80]",
                "hideBanner []", "onResume []"), logs("SDKAgent"));

        LongLongAdSDK.BuyCoins(1);
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        game.pause().stop().destroy();
        assertTrue(logs("SDKAgent").containsAll(Arrays.asList("onPause []", "onDestroy []")));
    }
}
