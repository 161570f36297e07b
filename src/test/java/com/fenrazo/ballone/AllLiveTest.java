/*
 * Robolectric tests for the Home list, using the Feed helpers to wait on the main looper and read
 * rows. The first test loads the live matches, checks the first and third rows, then refreshes and
 * checks that the list is replaced rather than appended to. The second test checks that an empty
 * feed and an unreachable server both stop the spinner and leave no rows.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.*;
import static org.junit.Assert.assertEquals;

import com.fenrazo.ballone.Fragments.AllLiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllLiveTest {

    @Test
    public void homeListsTheLiveMatchesAndRefreshReplacesThem() throws Exception {
        // setup drives the activity through create, start and resume, so MainActivity shows its
        // first section.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AllLiveFragment home = fragment(activity, AllLiveFragment.class);
        // Waits for both conditions, because rows can appear while the refresh spinner is still
        // running.
        waitFor(() -> rows(home) == 3 && !spinner(home).isRefreshing());
        assertEquals("Premier League", text(home, 0, R.id.league));
        assertEquals("Arsenal", text(home, 0, R.id.first_name));
        assertEquals("Chelsea", text(home, 0, R.id.second_name));
        assertEquals("LIVE 23'", text(home, 0, R.id.status));
        assertEquals("Torino", text(home, 2, R.id.first_name));

        swipe(home);
        // Right after the swipe, the list lays out no rows, so a refresh clears the old matches
        // before the new load arrives.
        assertEquals(0, shown(home));
        waitFor(() -> rows(home) == 3 && !spinner(home).isRefreshing());
        // LiveScore hands matches on one by one: give a fourth time to come.
        Thread.sleep(300);
        // A condition that is always true makes exactly one idle pass of the main looper, which
        // runs any onComplete messages still queued.
        waitFor(() -> true);
        // Still three rows after the extra wait, so the refresh replaced the list instead of
        // adding matches to it.
        assertEquals(3, rows(home));
    }

    @Test
    public void noLiveMatchOrAFailedLoadStopsTheSpinner() {
        // The empty feed serves "[]" for the live page, so no league elements are found and
        // LiveScore reports onError. The unreachable feed refuses the connection, and that also
        // reaches onError.
        emptyFeed(AllLiveTest::homeLoadsNothing);
        unreachable(AllLiveTest::homeLoadsNothing);
    }

    /**
     * Shared by both cases: the spinner must stop, and no row may appear.
     */
    private static void homeLoadsNothing() {
        AllLiveFragment home = fragment(Robolectric.buildActivity(MainActivity.class).setup().get(), AllLiveFragment.class);
        waitFor(() -> !spinner(home).isRefreshing());
        assertEquals(0, rows(home));
    }
}
