/*
 * Sets up the process-wide services once at start-up: leak detection, crash reporting, ads,
 * Firestore settings and activity lifecycle callbacks. It also exposes the single App object and
 * its Resources through static fields, which onCreate fills in. Other code reaches the object
 * through getInstance() to share a string-keyed map of game lists and a current Fragment, to
 * report errors and to show toasts from any thread. The static fields stay null until onCreate
 * gets past the analyzer-process check, and onTerminate clears instance again.
 */
package com.zentania.dt11.app;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.AppLifecycleCallbacks;

import app.ui.util.AppSession;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

public class App extends MultiDexApplication {
    /**
     * Static copy of the application Resources, assigned in onCreate; getAppResources() returns
     * null before then.
     */
    static Resources resources;
    private static App instance;
    Handler mainHandler;
    private HashMap<String, ArrayList<ModelGame>> games = new HashMap<>();
    private Fragment fragment;

    public static Resources getAppResources() {
        return resources;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    /**
     * If the map has been set to null, a new empty one replaces it. Every caller gets the same map
     * object, so changes made by one caller are seen by all the others.
     */
    public HashMap<String, ArrayList<ModelGame>> getGamesMap() {
        if (games == null) {
            games = new HashMap<>();
        }
        return games;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When LeakCanary.isInAnalyzerProcess returns true, onCreate stops here, so instance and resources stay null
        // and callers of getInstance() or getAppResources() would see null.
        if (LeakCanary.isInAnalyzerProcess(this)) return;

        LeakCanary.install(this);

        //Initialize Fabric
        Fabric.with(this, new Crashlytics());

        resources = getResources();

        // Assigned after resources, and before the SDK and Firestore set-up below, so code run
        // from those steps can already use getInstance() and getAppResources().
        instance = this;

        AppSession.getInstance();
        // Admob
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Firestore needs its settings applied before any other use of the instance. With
        // persistence off, reads are not served from an on-disk cache.
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();
        settingsBuilder.setPersistenceEnabled(false);
        FirebaseFirestoreSettings settings = settingsBuilder.build();
        FirebaseFirestore.getInstance().setFirestoreSettings(settings);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With sendToServer set, attaches the signed-in Firebase user's email (when present) and uid
     * to Crashlytics, logs the message under the full class name and records the exception;
     * otherwise it only writes a debug log under the simple class name. Any exception thrown while
     * reporting is printed and swallowed, so a call never fails in the caller.
     */
    public void reportError(Exception error, Class thisClass, boolean sendToServer) {
        try {
            if (sendToServer) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                if (user != null) {
                    if (user.getEmail() != null) {
                        Crashlytics.setUserEmail(user.getEmail());
                    }

                    Crashlytics.setUserIdentifier(user.getUid());
                }

                Crashlytics.log(Log.ERROR, thisClass.getName(), error.getMessage());
                Crashlytics.logException(error);
            } else {
                Log.d(thisClass.getSimpleName(), error.getMessage(), error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread; the handler is created on
     * first use and reused after that.
     */
    public void showToast(final String message) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(() -> Toast.makeText(getInstance(),
                message, Toast.LENGTH_SHORT).show());
    }
}
