/*
 * Robolectric tests of the portrait and landscape splash screens, run against the GroMore stubs,
 * which post their load result to the main looper. Each screen is built with setup(), and the
 * assertions rely on that posted result having run by the time setup() returns.
 */
package com.calsanex.libs.gromoread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void portraitShowsTheAdSwallowsBackAndClosesOnSkip() {
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.splash_container);
        // A null KeyEvent is passed, so this holds only while the screen's back handling returns
        // without reading the event.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(activity.isFinishing());

        // Child 0 is the stub's placeholder TextView, whose click cancels the pending dismiss and
        // calls onAdSkip; the finishing comes from the screen's skip handling.
        container.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void portraitClosesAtOnceWhenTheAdFailsToLoad() {
        String id = GromoreAdHelper.data.AT_SPLASH;
        // An empty unit id makes the stub call onSplashAdLoadFail; the finally block restores the
        // shared static so later tests still load an ad.
        GromoreAdHelper.data.AT_SPLASH = "";
        try {
            assertTrue(Robolectric.buildActivity(SplashAdActivity.class).setup().get().isFinishing());
        } finally {
            GromoreAdHelper.data.AT_SPLASH = id;
        }
    }

    @Test
    public void landscapeShowsTheAdCountsDownAndClosesOnSkip() throws InterruptedException {
        SplashAdActivityLand activity = Robolectric.buildActivity(SplashAdActivityLand.class).setup().get();
        try {
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.iv_nativead_parent)).getChildCount());
            TextView skip = activity.findViewById(R.id.splash_ad_skip);
            // Polls up to 50 times, 10 ms apart (about 0.5 s), idling the main looper each round
            // so that text updates posted from the timer get applied.
            for (int i = 0; i < 50 && !"5|跳过".contentEquals(skip.getText()); i++) {
                Thread.sleep(10); // the countdown ticks on a timer thread
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("5|跳过", skip.getText().toString());

            skip.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Cancelled in finally so the timer thread stops ticking whether or not the assertions
            // pass.
            activity.timer.cancel();
        }
    }
}
