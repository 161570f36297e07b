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
 * made on its first visit and then hidden and shown, so it keeps its pages and rows.
 */
public class MainActivity extends AppCompatActivity {

    private final Fragment live = new LiveFragment();
    private final Fragment score = new LiveScoreFragment();
    private final Fragment hightlight = new HightlightFragment();
    private final Fragment tv = new LiveTv();
    private Fragment active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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
        show(live);
    }

    private boolean show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (active != null) {
            transaction.hide(active);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragmentContainer, fragment);
        }
        transaction.commit();
        active = fragment;
        return true;
    }
}
