package com.fenrazo.ballone;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrazo.ballone.Fragments.HightlightFragment;
import com.fenrazo.ballone.Fragments.LiveFragment;
import com.fenrazo.ballone.Fragments.LiveScoreFragment;
import com.fenrazo.ballone.Fragments.LiveTv;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Shows one section at a time in fragmentContainer, switched by the bottom bar. Each section is
 * made on its first visit and then hidden and shown, so it keeps its pages and rows. Made again
 * (turned, or restored), the activity takes back the sections that its fragment manager restores.
 */
public class MainActivity extends AppCompatActivity {

    private Fragment live = new LiveFragment();
    private Fragment score = new LiveScoreFragment();
    private Fragment hightlight = new HightlightFragment();
    private Fragment tv = new LiveTv();
    private Fragment active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            live = restored(live);
            score = restored(score);
            hightlight = restored(hightlight);
            tv = restored(tv);
        }
        BottomNavigationView bottomBar = findViewById(R.id.bottomBar);
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.score:
                        return show(score);
                    case R.id.hightlight:
                        return show(hightlight);
                    case R.id.tv:
                        return show(tv);
                    default:
                        return show(live);
                }
            }
        });
        if (active == null) {
            show(live);
        }
    }

    /** The restored section of this kind, if there is one; the one showing becomes active. */
    private Fragment restored(Fragment section) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(section.getClass().getName());
        if (fragment == null) {
            return section;
        }
        if (!fragment.isHidden()) {
            active = fragment;
        }
        return fragment;
    }

    private boolean show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (active != null) {
            transaction.hide(active);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragmentContainer, fragment, fragment.getClass().getName());
        }
        transaction.commit();
        active = fragment;
        return true;
    }
}
