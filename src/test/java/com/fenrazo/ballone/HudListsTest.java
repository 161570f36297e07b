/*
 * Drives MainActivity's bottom bar to the Highlights and Live TV sections and checks that each
 * fills its list and takes down the progress dialog it shows while loading. Each test grabs that
 * dialog through ShadowDialog.getLatestDialog() right after the section opens, so the open must
 * come first and no other dialog may appear in between. emptyFeed and unreachable wrap the cases
 * the test names give, an empty feed and a failed request, and the dialog must close in both.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.fenrazo.ballone.Fragments.HightlightFragment;
import com.fenrazo.ballone.Fragments.LiveTv;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Highlights and Live TV: a list behind the progress HUD. */
@RunWith(RobolectricTestRunner.class)
public class HudListsTest {

    /**
     * Built fresh for each test, since JUnit makes a new instance per test method; setup() runs
     * the activity through create, start and resume so the bottom bar is in place.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Selecting the item goes through the bottom bar's own listener, the same path a tap takes;
     * the section's fragment is then looked up by class in the activity.
     */
    private <T extends Fragment> T open(int item, Class<T> type) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(item);
        return fragment(activity, type);
    }

    @Test
    public void highlightsListTheHistoryAndTheHudGoes() {
        HightlightFragment highlights = open(R.id.hightlight, HightlightFragment.class);
        Dialog hud = ShadowDialog.getLatestDialog();
        // Two rows is the count in the served highlights, and the HUD must already be closed once
        // they are listed.
        waitFor(() -> rows(highlights) == 2);
        assertFalse(hud.isShowing());
        assertEquals("Leeds 2 - 1 Burnley", text(highlights, 0, R.id.title));
        assertEquals("15 Dec", text(highlights, 0, R.id.time));
    }

    @Test
    public void liveTvListsTheChannelsAndTheHudGoes() {
        LiveTv tv = open(R.id.tv, LiveTv.class);
        Dialog hud = ShadowDialog.getLatestDialog();
        waitFor(() -> rows(tv) == 2);
        assertFalse(hud.isShowing());
        assertEquals("Arsenal", text(tv, 0, R.id.first_name));
        assertEquals("Serie A", text(tv, 1, R.id.league));
    }

    @Test
    public void anEmptyFeedTakesBothHudsDown() {
        // Both sections are opened in one empty-feed block, each HUD captured right after its own
        // open, so the Live TV dialog is not mistaken for the Highlights one.
        emptyFeed(() -> {
            open(R.id.hightlight, HightlightFragment.class);
            Dialog highlightsHud = ShadowDialog.getLatestDialog();
            waitFor(() -> !highlightsHud.isShowing());
            open(R.id.tv, LiveTv.class);
            Dialog tvHud = ShadowDialog.getLatestDialog();
            waitFor(() -> !tvHud.isShowing());
        });
    }

    @Test
    public void aFailedRequestTakesTheHudDown() {
        unreachable(() -> {
            HightlightFragment highlights = open(R.id.hightlight, HightlightFragment.class);
            Dialog hud = ShadowDialog.getLatestDialog();
            waitFor(() -> !hud.isShowing());
            // The failed request must leave the list with no rows at all.
            assertEquals(0, rows(highlights));
        });
    }
}
