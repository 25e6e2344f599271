/*
 * Starts the app by placing a DashboardFragment straight into the window's root content container,
 * with no layout of its own.
 */
package com.ixvaza.ixvaza;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvaza.ixvaza.ui.dashboard.DashboardFragment;

/**
 * Launcher activity: shows the dashboard of stored member numbers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding again would stack a second copy; commitNow makes its views
        // exist before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DashboardFragment())
                    .commitNow();
        }
    }
}
