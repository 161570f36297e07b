/*
 * Opens each league tab in the Live section's tab layout and checks the fixture list that the
 * league's fragment loads, a refresh by swipe, an empty feed and a failed request. A list counts
 * as loaded once its refresh spinner stops, so every check of the rows comes after loaded(). The
 * leagues and their first home teams are paired by tab position.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;

import com.fenrazo.ballone.Fragments.BundesligaFragment;
import com.fenrazo.ballone.Fragments.ChampionsFragment;
import com.fenrazo.ballone.Fragments.LaFragment;
import com.fenrazo.ballone.Fragments.LigueFragment;
import com.fenrazo.ballone.Fragments.LiveFragment;
import com.fenrazo.ballone.Fragments.PremierFragment;
import com.fenrazo.ballone.Fragments.SerieFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeagueFixturesTest {

    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The tab layout sits in LiveFragment's view, not the activity's, so LiveFragment must be the
     * shown section, as it is on launch; selecting the tab brings the league's page in, and it is
     * then found by class.
     */
    private <T extends Fragment> T openTab(int position, Class<T> type) {
        TabLayout tabs = fragment(activity, LiveFragment.class).getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        return fragment(activity, type);
    }

    /**
     * The spinner alone marks the end of a load, so waiting for it to stop covers the filled,
     * empty and failed cases alike.
     */
    private static void loaded(Fragment league) {
        waitFor(() -> !spinner(league).isRefreshing());
    }

    @Test
    public void eachLeagueTabListsItsFixtures() {
        // Positions follow the tab order; position 3 is the Home tab and holds no league, so its
        // null is skipped and firstHome keeps the same indexes.
        Class<?>[] leagues = {PremierFragment.class, LaFragment.class, BundesligaFragment.class, null,
                SerieFragment.class, LigueFragment.class, ChampionsFragment.class};
        String[] firstHome = {"Arsenal", "Sevilla", "Mainz", null, "Torino", "Lille", "Porto"};
        for (int i = 0; i < leagues.length; i++) {
            if (leagues[i] == null) continue;
            Fragment league = openTab(i, leagues[i].asSubclass(Fragment.class));
            loaded(league);
            assertEquals(firstHome[i], text(league, 0, R.id.first_name));

            // A league with no fixtures: the refresh clears the rows and ends on an empty list.
            emptyFeed(() -> {
                // Right after the swipe the old rows are already gone, before the empty answer
                // arrives, and they stay at zero once it has.
                swipe(league);
                assertEquals(0, shown(league));
                loaded(league);
                assertEquals(0, shown(league));
            });
        }
    }

    @Test
    public void aRowMissingAKeyIsSkippedAndRefreshReplacesTheRows() {
        PremierFragment premier = openTab(0, PremierFragment.class);
        loaded(premier);
        // The data file's Everton - Fulham has no href.
        assertEquals(2, rows(premier));
        assertEquals("Arsenal", text(premier, 0, R.id.first_name));
        assertEquals("Liverpool", text(premier, 1, R.id.first_name));
        assertEquals("Chelsea", text(premier, 0, R.id.second_name));
        assertEquals("2026-12-19", text(premier, 0, R.id.date));
        assertEquals("15:00", text(premier, 0, R.id.time));

        // A second load must replace the two rows rather than add to them, so the count stays 2
        // instead of becoming 4.
        swipe(premier);
        loaded(premier);
        assertEquals(2, rows(premier));
    }

    @Test
    public void aFailedRequestStopsTheSpinner() {
        unreachable(() -> {
            PremierFragment premier = openTab(0, PremierFragment.class);
            loaded(premier);
            // Nothing from the failed request is listed.
            assertEquals(0, rows(premier));
            assertFalse(spinner(premier).isRefreshing());
        });
    }
}
