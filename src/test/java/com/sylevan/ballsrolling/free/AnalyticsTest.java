/*
 * Checks the GameAnalytics progression events that a level start and a level end log: the mode,
 * the first number padded to four digits, then a name joining all three, so RunGameStart(3, 12, 1)
 * gives 1, 0003 and Level_1_0003_0012.
 */
package com.sylevan.ballsrolling.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class AnalyticsTest extends GameTest {
    @Test
    public void levelStartIsNamedByModeStageAndLevel() {
        start();
        LongLongAdSDK.RunGameStart(3, 12, 1);
        assertEquals(Arrays.asList("progression Start 1 0003 Level_1_0003_0012"), logs("GameAnalytics"));
    }

    @Test
    public void levelEndIsAFailOnlyWhenNotWon() {
        start();
        // A third argument of 0 logs Fail and 1 logs Complete.
        assertEquals(0, LongLongAdSDK.SetUmengWin(45, 678, 0, 2));
        assertEquals(0, LongLongAdSDK.SetUmengWin(1234, 5, 1, 3));
        assertEquals(Arrays.asList("progression Fail 2 0045 Level_2_0045_0678",
                "progression Complete 3 1234 Level_3_1234_0005"), logs("GameAnalytics"));
    }
}
