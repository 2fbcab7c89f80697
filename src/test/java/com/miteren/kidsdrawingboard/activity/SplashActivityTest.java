/*
 * Checks the splash's timing and asset loading. The board must not have started at 900 ms of
 * looper time but must have started by 1000 ms, with the splash finishing. The three Settings
 * lists are then awaited with real sleeps, up to 100 times 50 ms, because they fill apart from the
 * looper clock.
 */
package com.miteren.kidsdrawingboard.activity;

import android.content.Intent;
import android.os.Looper;

import com.miteren.kidsdrawingboard.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void listsTheAssetsAndOpensTheBoardAfterOneSecond() throws Exception {
        // Cleared first so the checks below prove that this splash filled the lists, not an
        // earlier test.
        Settings.drawingImageList = Settings.stickerImageList = Settings.patternImageList = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawingBoardActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Only the pattern list is awaited; the other two are read as soon as it is set.
        for (int wait = 0; wait < 100 && Settings.patternImageList == null; wait++) {
            Thread.sleep(50);
        }
        assertTrue(Arrays.asList(Settings.drawingImageList).contains("drawingImages/circle.png"));
        assertTrue(Arrays.asList(Settings.stickerImageList).contains("images/stickers/box.png"));
        assertTrue(Arrays.asList(Settings.patternImageList).contains("images/patterns/stripes.png"));
    }
}
