/*
 * Checks SP_Activity's timed hand-off in real time. After setup nothing has started, and the test
 * thread sleeps past three seconds before it looks for the started intent.
 */
package com.peldavan.photo.pic.editor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensStartScreenAfterThreeSecondsAndCloses() throws Exception {
        ActivityController<SP_Activity> splash = Robolectric.buildActivity(SP_Activity.class).setup();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // 3.5 seconds leaves half a second of margin beyond the three-second wait under test.
        Thread.sleep(3500);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Activity_Start.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void pausingSplashClosesItAndTheStartScreenNoLongerOpens() throws Exception {
        ActivityController<SP_Activity> splash = Robolectric.buildActivity(SP_Activity.class).setup();
        // Pausing must finish the splash at once. The later wait proves that the pending hand-off
        // was dropped, not merely delayed.
        splash.pause();
        assertTrue(splash.get().isFinishing());
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
