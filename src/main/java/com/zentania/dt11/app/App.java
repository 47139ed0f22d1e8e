package com.zentania.dt11.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.g_2;
import androidx.fragment.app.Fragment;

import c.p.b_2;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.j_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.n;
import com.google.firebase.firestore.o;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.AppLifecycleCallbacks;

import app.ui.util.AppSession;
import d.c.a.a;

import io.fabric.sdk.android.c_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds process-wide state: a static Resources handle, the singleton instance, a games map keyed
 * by string and the current fragment.
 */
public class App extends b_2 {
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
     * The map is recreated if it was set to null, so callers always get a non-null map.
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
        // When a.a(Context) returns true, onCreate stops here, so instance and resources stay null
        // and callers of getInstance() or getAppResources() would see null.
        if (a.a((Context) this)) return;

        a.a(this);

        //Initialize Fabric
        c_2.a(this, new Crashlytics());

        resources = getResources();

        // instance is only set after resources, so code reached through getInstance() can already
        // use getAppResources().
        instance = this;

        AppSession.getInstance();
        // Admob
        j_2.a(this, getString(R.string.admob_app_id));

        g_2.a(true);
        o.b_2 settingsBuilder = new o.b_2();
        settingsBuilder.a(false);
        o settings = settingsBuilder.a();
        n.f().a(settings);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // After this, getInstance() returns null.
        instance = null;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With sendToServer true, the signed-in user's email and uid are attached before logging;
     * otherwise the error goes to the debug log only. Any exception raised while reporting is
     * printed and swallowed.
     */
    public void reportError(Exception error, Class thisClass, boolean sendToServer) {
        try {
            if (sendToServer) {
                FirebaseUser user = FirebaseAuth.getInstance().b();

                if (user != null) {
                    if (user.n() != null) {
                        Crashlytics.setUserEmail(user.n());
                    }

                    Crashlytics.setUserIdentifier(user.r());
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
     * Posting to the main looper lets this be called from any thread; the handler is created on
     * first use.
     */
    public void showToast(final String message) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(() -> Toast.makeText(getInstance(),
                message, Toast.LENGTH_SHORT).show());
    }
}
