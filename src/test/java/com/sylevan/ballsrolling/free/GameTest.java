/*
 * Base for the game's tests. start builds and fully starts LongMainActivity under Robolectric,
 * logs reads back what the SDK classes wrote under a log tag, and nativeCalls collects what the
 * game sends to its native side, as recorded by the shadows. resetGame runs before each test and
 * clears the state kept in statics, so one test's activity or calls never reach the next.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Starts the game as its host does; the shadows below play the native game, listed in robolectric.properties. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Thread-safe, as the shadows may be reached from a call's own thread while the test reads the
     * list.
     */
    static final List<String> nativeCalls = new CopyOnWriteArrayList<>();

    @Implements(LongLongAdSDK.class)
    public static class NativeAdSDK {
        @Implementation
        protected static void videoOK() {
            nativeCalls.add("videoOK");
        }
    }

    @Implements(LongMainActivity.class)
    public static class NativeMain extends ShadowActivity {
        @Implementation
        protected static void MySignInSuccessd() {
            nativeCalls.add("MySignInSuccessd");
        }

        @Implementation
        protected static void BuyCoinSuccessd(int index) {
            nativeCalls.add("BuyCoinSuccessd " + index);
        }
    }

    @Before
    public void resetGame() {
        nativeCalls.clear();
        LongLongAdSDK._activity = null;
        LongMainActivity._activity = null;
    }

    static LongMainActivity start() {
        // setup() runs create, start, postCreate, resume and visible in turn.
        return Robolectric.buildActivity(LongMainActivity.class).setup().get();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits for what a call's own thread does, running what it posts to the UI thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for about five seconds: up to 500 rounds of a 10 ms sleep, each followed by
        // running the main looper's queued tasks so that work posted to the UI thread can make
        // done true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
