/*
 * Follows a Today score row into PostViewActivity and checks its two tabs, named after the home
 * and away teams, and the event list each side loads. The match screen is then recreated, and both
 * lists must show their events again. The intent that the row's click started is captured from the
 * activity's shadow and handed by hand to a new PostViewActivity, since Robolectric only records
 * started activities.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenrazo.ballone.Fragments.AwayFragment;
import com.fenrazo.ballone.Fragments.HomeFragment;
import com.fenrazo.ballone.Fragments.TodayScoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MatchEventsTest {

    @Test
    public void aScoreRowOpensItsMatchWithTheHomeAndAwayEvents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.score);
        TodayScoreFragment today = fragment(activity, TodayScoreFragment.class);
        // The served Today page holds one match, Roma against Lazio, which the row and the tabs
        // below rely on.
        waitFor(() -> rows(today) == 1);
        assertEquals("Roma", text(today, 0, R.id.first_name));
        // The row must be laid out for findViewHolderForAdapterPosition to return it; clicking its
        // itemView runs whatever click listener the list put on the row.
        recycler(today).findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostViewActivity.class.getName(), intent.getComponent().getClassName());
        // The match screen is built from the very intent the row started, so it gets the same
        // extras as in the app.
        ActivityController<PostViewActivity> controller = Robolectric.buildActivity(PostViewActivity.class, intent).setup();
        PostViewActivity match = controller.get();
        TabLayout tabs = match.findViewById(R.id.tabLayout);
        assertEquals("Roma", tabs.getTabAt(0).getText().toString());
        assertEquals("Lazio", tabs.getTabAt(1).getText().toString());

        HomeFragment home = fragment(match, HomeFragment.class);
        AwayFragment away = fragment(match, AwayFragment.class);
        // Each side loads on its own, so the wait covers both lists before either is read.
        waitFor(() -> rows(home) == 1 && rows(away) == 1);
        assertEquals("Goal 40'", text(home, 0, R.id.name));
        assertEquals("Roma", text(home, 0, R.id.team));
        assertEquals("Yellow card 22'", text(away, 0, R.id.name));
        assertEquals("Lazio", text(away, 0, R.id.team));

        // Turned, the screen is made again from its saved state, and each side keeps its events.
        PostViewActivity turned = controller.recreate().get();
        // Lookups go to the new activity, whose fragments are the ones rebuilt from the saved
        // state.
        HomeFragment turnedHome = fragment(turned, HomeFragment.class);
        AwayFragment turnedAway = fragment(turned, AwayFragment.class);
        waitFor(() -> rows(turnedHome) == 1 && rows(turnedAway) == 1);
        assertEquals("Goal 40'", text(turnedHome, 0, R.id.name));
        assertEquals("Yellow card 22'", text(turnedAway, 0, R.id.name));
    }
}
