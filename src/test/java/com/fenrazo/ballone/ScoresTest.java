/*
 * Opens the Score section and checks its three date pages: each lists its matches, clears its rows
 * on a swipe and lists them again, and ends empty on an empty feed. The tabs open on Today, and
 * the arrays below pair each page class with its count, first home team and first result by index.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.fenrazo.ballone.Fragments.DateFiveFragment;
import com.fenrazo.ballone.Fragments.DateThreeFragment;
import com.fenrazo.ballone.Fragments.LiveScoreFragment;
import com.fenrazo.ballone.Fragments.TodayScoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    @Test
    public void eachDateListsItsScoresAndARefreshListsThemAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.score);
        TabLayout tabs = fragment(activity, LiveScoreFragment.class).getView().findViewById(R.id.tabLayouts);
        assertEquals("Today", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        // link3, link4 and link5 of the index: yesterday, today and tomorrow.
        Class<?>[] dates = {DateThreeFragment.class, TodayScoreFragment.class, DateFiveFragment.class};
        int[] counts = {2, 1, 1};
        String[] firstHome = {"Leeds", "Roma", "Celta"};
        // A match not yet played shows "-" as its result, as the first tomorrow row does.
        String[] firstResult = {"2 - 1", "1 - 0", "-"};
        for (int i = 0; i < dates.length; i++) {
            // The neighbouring pages are looked up without selecting their tabs, so the pager must
            // already hold them beside Today.
            Fragment date = fragment(activity, dates[i].asSubclass(Fragment.class));
            waitFor(() -> !spinner(date).isRefreshing());
            assertEquals(counts[i], rows(date));
            assertEquals(firstHome[i], text(date, 0, R.id.first_name));
            assertEquals(firstResult[i], text(date, 0, R.id.score));

            swipe(date);
            // The rows go at once on the swipe, before the new load ends.
            assertEquals(0, shown(date));
            waitFor(() -> !spinner(date).isRefreshing());
            assertEquals(counts[i], rows(date));
            assertEquals(firstHome[i], text(date, 0, R.id.first_name));

            // A date with no match: the refresh ends on an empty list.
            emptyFeed(() -> {
                swipe(date);
                waitFor(() -> !spinner(date).isRefreshing());
                // The spinner must stop on the empty answer too, with no row left from the earlier
                // loads.
                assertEquals(0, shown(date));
            });
        }
    }
}
