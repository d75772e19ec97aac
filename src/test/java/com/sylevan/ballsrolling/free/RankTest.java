/*
 * Covers the Play Games and store features reached from the native side. on_Rank signs in on first
 * use and opens the leaderboards after that, and Set_RankValue submits scores only when signed in.
 * on_Rate opens the store page from its own thread without crashing when no store app exists.
 * Sign-in here is GameHelper, which succeeds at once on beginUserInitiatedSignIn.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RankTest extends GameTest {
    @Test
    public void rankSignsInFirstThenOpensTheLeaderboards() {
        ShadowActivity activity = shadowOf(start());
        LongLongAdSDK.on_Rank();
        assertEquals(Arrays.asList("MySignInSuccessd"), nativeCalls);
        // Signing in opens nothing; the leaderboards come only with the next on_Rank.
        assertNull(activity.peekNextStartedActivity());

        LongLongAdSDK.on_Rank();
        assertEquals(5001, activity.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void scoresGoToTheirBoardOnceSignedIn() {
        start();
        // Sent before sign-in, so no submitScore is logged for it.
        LongLongAdSDK.Set_RankValue(10, 1);
        LongLongAdSDK.on_Rank();
        for (int board = 1; board <= 5; board++) {
            LongLongAdSDK.Set_RankValue(100 + board, board);
        }
        // Boards 1 to 4 each have a leaderboard; board 5 submits nothing.
        assertEquals(Arrays.asList("submitScore leaderboard_high_levelsslide 101",
                "submitScore leaderboard_high_levelsat_one_fling 102", "submitScore leaderboard_high_levelsline 103",
                "submitScore leaderboard_high_levelspip_roll 104"), logs("Games"));
    }

    @Test
    public void rateOpensTheGamesStorePage() throws InterruptedException {
        ShadowActivity activity = shadowOf(start());
        LongLongAdSDK.on_Rate();
        waitFor(() -> activity.peekNextStartedActivity() != null);
        Intent rate = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sylevan.ballsrolling.free", rate.getDataString());
    }

    @Test
    public void rateWithNoStoreLeavesTheGameRunning() throws InterruptedException {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity handles, as when no store is installed.
        shadowOf(start().getApplication()).checkActivities(true);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Threads alive now are skipped, and every thread that on_Rate starts is joined, so any
        // crash it has is caught before the check.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        LongLongAdSDK.on_Rate();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join();
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(Arrays.asList(), crashes);
    }
}
