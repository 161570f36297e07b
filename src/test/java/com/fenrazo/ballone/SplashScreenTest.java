/*
 * Checks that Splash_Screen runs full screen with no action bar and starts MainActivity only after
 * a delay, in a new, cleared task. A splash left with back and another one recreated must still
 * lead to exactly one start of MainActivity between them.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void opensFullScreenThenStartsMainActivityInANewTask() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(splash.getSupportActionBar());
        // Nothing is started right after setup, so the start must come from delayed work, not from
        // onCreate.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Exactly these two flags, so MainActivity starts in a fresh task and the splash does not
        // stay behind it on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void aSplashLeftWithBackOrTurnedStartsMainActivityOnce() throws InterruptedException {
        ActivityController<Splash_Screen> left = Robolectric.buildActivity(Splash_Screen.class).setup();
        // The first splash is left with back and torn down fully; a second one is then built and
        // recreated.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Robolectric.buildActivity(Splash_Screen.class).setup().recreate();

        // Starts are read from the application's shadow, which collects those of every splash
        // instance, not just one activity's.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        // Half a second of real time and one last wait give any second delayed start room to
        // appear before the null check.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Only one start may be queued across all the splashes.
        assertNull(app.getNextStartedActivity());
    }
}
