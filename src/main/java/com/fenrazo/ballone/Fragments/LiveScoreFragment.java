/*
 * Builds the Score section: it inflates the layout, then fills a ViewPager with three date pages
 * in the order Yesterday, Today and Tomorrow. It links the tabs to the pager and selects the
 * middle tab, so the section opens on today's scores.
 */
package com.fenrazo.ballone.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrazo.ballone.Adapter.ViewPagerAdapter;
import com.fenrazo.ballone.R;

/**
 * The Score section: yesterday's, today's and tomorrow's scores as tabs, opening on today.
 */
public class LiveScoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_score, container, false);

        TabLayout tabLayout = view.findViewById(R.id.tabLayouts);
        ViewPager pager = view.findViewById(R.id.viewPagers);

        // Pages are only attached while the fragment has an activity; otherwise the view comes
        // back with an empty pager.
        if (getActivity() != null) {
            // The child manager makes the pages belong to this fragment, which sits inside
            // MainActivity's own container.
            FragmentManager manager = getChildFragmentManager();
            ViewPagerAdapter adapter = new ViewPagerAdapter(manager);
            adapter.addFragment(new DateThreeFragment(), "Yesterday");
            adapter.addFragment(new TodayScoreFragment(), "Today");
            adapter.addFragment(new DateFiveFragment(), "Tomorrow");
            pager.setAdapter(adapter);
            // Creates one tab per page, titled from getPageTitle, so the tabs exist only after
            // this call.
            tabLayout.setupWithViewPager(pager);
            // Index 1 is the second page added, TodayScoreFragment.
            tabLayout.getTabAt(1).select();
        }
        return view;
    }
}
