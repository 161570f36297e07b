package com.fenrazo.ballone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenrazo.ballone.Adapter.ViewPagerAdapter;
import com.fenrazo.ballone.Fragments.AwayFragment;
import com.fenrazo.ballone.Fragments.HomeFragment;
import com.fenrazo.ballone.Modal.DateModels;
import com.google.android.material.tabs.TabLayout;

/**
 * One match's events, the home side's and the away side's as two tabs titled with the team names.
 * DateAdapter opens it with the tapped row under MATCH.
 */
public class PostViewActivity extends AppCompatActivity {

    public static final String MATCH = "match";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_view);
        DateModels models = (DateModels) getIntent().getSerializableExtra(MATCH);
        setTitle(models.getFirst_name() + " - " + models.getSecond_name());

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager pager = findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(models.getMatch()), models.getFirst_name());
        adapter.addFragment(new AwayFragment(models.getMatch()), models.getSecond_name());
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
    }
}
