/*
 * Checks MainActivity's section switching: the bottom bar changes which fragment is visible in
 * fragmentContainer, the choice survives a recreate, and the Live and Score sections keep their
 * pager pages. showing() is the probe the tests share: it walks every fragment the activity's
 * manager holds and returns the class of the one placed in fragmentContainer and not hidden,
 * failing if there are two.
 */
package com.fenrazo.ballone;

import static com.fenrazo.ballone.Feed.fragment;
import static com.fenrazo.ballone.Feed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrazo.ballone.Fragments.AllLiveFragment;
import com.fenrazo.ballone.Fragments.HightlightFragment;
import com.fenrazo.ballone.Fragments.LiveFragment;
import com.fenrazo.ballone.Fragments.LiveScoreFragment;
import com.fenrazo.ballone.Fragments.LiveTv;
import com.fenrazo.ballone.Fragments.TodayScoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The one section that fragmentContainer shows. */
    private Class<?> showing() {
        // Stays null until a visible section is found; a second visible one in the container trips
        // the assertEquals(null, shown) below.
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages inside a section's pager have other container ids, so only the top-level
            // sections are counted.
            if (fragment.getId() == R.id.fragmentContainer && !fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void bottomBarSwitchesBetweenTheFourSectionsAndBack() {
        BottomNavigationView bottomBar = activity.findViewById(R.id.bottomBar);
        assertSame(LiveFragment.class, showing());
        // items[i] and sections[i] pair by index; the run ends on Score again after Live, so it
        // also proves a section can be shown again after being left.
        int[] items = {R.id.score, R.id.hightlight, R.id.tv, R.id.live, R.id.score};
        Class<?>[] sections = {LiveScoreFragment.class, HightlightFragment.class, LiveTv.class, LiveFragment.class, LiveScoreFragment.class};
        for (int i = 0; i < items.length; i++) {
            bottomBar.setSelectedItemId(items[i]);
            waitFor(() -> true);
            assertSame(sections[i], showing());
        }

        // Back on Live, the Home page still stands in Live's pager.
        bottomBar.setSelectedItemId(R.id.live);
        waitFor(() -> true);
        // Comparing with the parent of the page's view ties the page to this pager instance, so a
        // page left in a pager from an earlier view would fail.
        ViewPager pager = fragment(activity, LiveFragment.class).getView().findViewById(R.id.viewPager);
        assertSame(pager, fragment(activity, AllLiveFragment.class).getView().getParent());
    }

    @Test
    public void turnedItShowsTheSameOneSectionAndStillSwitches() {
        // A controller is kept here, unlike in the field, because recreate() needs it; the field
        // is overwritten so showing() looks at this activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.score);
        waitFor(() -> true);
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does; the section shown must still be Score, not Live, the one shown on launch.
        activity = controller.recreate().get();
        waitFor(() -> true);
        assertSame(LiveScoreFragment.class, showing());
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.live);
        waitFor(() -> true);
        // The bottom bar must still switch sections in the rebuilt activity.
        assertSame(LiveFragment.class, showing());
    }

    @Test
    public void liveOpensOnItsHomeTabOfSevenLeagues() {
        LiveFragment live = fragment(activity, LiveFragment.class);
        TabLayout tabs = live.getView().findViewById(R.id.tabLayout);
        ViewPager pager = live.getView().findViewById(R.id.viewPager);
        // Seven tabs, with Home at position 3, the slot that LeagueFixturesTest skips.
        assertEquals(7, tabs.getTabCount());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals("Home", tabs.getTabAt(3).getText().toString());
        assertEquals(3, pager.getCurrentItem());
        // The Home page's fragment must be found in the activity too.
        fragment(activity, AllLiveFragment.class);
    }

    @Test
    public void aSectionKeepsItsPagesWhenItsViewIsMadeAgain() {
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.score);
        // LiveFragment is still in the manager after the switch to Score, so both sections can be
        // fetched at once.
        Fragment[] sections = {fragment(activity, LiveFragment.class), fragment(activity, LiveScoreFragment.class)};
        // Each section has its own pager id, viewPager or viewPagers, and its own first page,
        // paired by index.
        int[] pagers = {R.id.viewPager, R.id.viewPagers};
        Class<?>[] pages = {AllLiveFragment.class, TodayScoreFragment.class};
        for (int i = 0; i < sections.length; i++) {
            // As when the user leaves the section and comes back to it.
            activity.getSupportFragmentManager().beginTransaction().detach(sections[i]).commitNow();
            // Detach then attach rebuilds the section's view while the fragment lives on;
            // commitNow runs each step at once, so getView() below returns the new view.
            activity.getSupportFragmentManager().beginTransaction().attach(sections[i]).commitNow();
            View pager = sections[i].getView().findViewById(pagers[i]);
            assertSame(pager, fragment(activity, pages[i].asSubclass(Fragment.class)).getView().getParent());
        }
    }
}
