/*
 * Builds a tabbed screen of live-score lists. Seven child fragments go into a ViewPagerAdapter in
 * a fixed order, the TabLayout takes its tab titles from the pager, and one tab is selected before
 * the view is returned.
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

public class LiveFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View view = inflater.inflate(R.layout.fragment_live, container, false);

       tabLayout = view.findViewById(R.id.tabLayout);
       pager = view.findViewById(R.id.viewPager);

        if (getActivity() != null) {
            // The child manager ties the pages to this fragment's lifecycle rather than the
            // activity's.
            FragmentManager manager = getChildFragmentManager();
            if (manager != null) {
                ViewPagerAdapter adapter = new ViewPagerAdapter(manager);
                // Tab index follows addFragment order: Premier League 0, La Liga 1, Bundesliga 2,
                // Home 3. Moving a call changes which tab the selection below lands on.
                adapter.addFragment(new PremierFragment(),"Premier League");
                adapter.addFragment(new LaFragment(),"La Liga");
                adapter.addFragment(new BundesligaFragment(),"Bundesliga");
                adapter.addFragment(new AllLiveFragment(),"Home");
                adapter.addFragment(new SerieFragment(),"Serie A");
                adapter.addFragment(new LigueFragment(),"Ligue1");
                adapter.addFragment(new ChampionsFragment(),"Champions League");

                pager.setAdapter(adapter);
                tabLayout.setupWithViewPager(pager);
                // open on the "Home" tab
                tabLayout.getTabAt(3).select();
            }
        }


        return view;
    }
}
