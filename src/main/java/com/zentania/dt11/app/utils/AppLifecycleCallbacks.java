/*
 * Attaches one shared fragment listener to each FragmentActivity as it is created, and that
 * listener keeps App's current fragment in step with the main container. Only onActivityCreated
 * does any work.
 */
package com.zentania.dt11.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.App;

/**
 * Tracks the current top-level screen: the fragment last resumed in an activity's
 * main_frame_container is handed to App.setFragment, and cleared again when that fragment is
 * destroyed. Child fragments (tabs, pages) are not reported.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Keeps no per-activity state, which is why one instance can serve every activity.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    // The id check skips fragments shown elsewhere, such as in a dialog or a side
                    // panel; if A resumes and then B replaces it, App ends up holding B.
                    if (f.getParentFragment() == null && f.getId() == R.id.main_frame_container) {
                        App.getInstance().setFragment(f);
                    }
                }

                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    // Compares by identity, so when A is destroyed after B has already resumed, B
                    // stays current.
                    if (App.getInstance().getFragment() == f) {
                        App.getInstance().setFragment(null);
                    }
                }
            };

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Other activities have no support FragmentManager, so their fragments are never tracked.
        if (activity instanceof FragmentActivity) {
            // Not recursive: only fragments of the activity's own FragmentManager are reported.
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
