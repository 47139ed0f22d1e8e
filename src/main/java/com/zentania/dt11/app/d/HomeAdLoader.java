package com.zentania.dt11.app.d;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.HomeAd;

import d.d.a.d.g.AppSession;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeAdLoader {

    /**
     * The query keeps only documents with active set to true, ordered by priority from highest to
     * lowest. On success it replaces the session's ad list and posts HOME_AD_FETCHED, and failures
     * are reported.
     */
    public static void fetchHomeAds() {
        DatabasePaths.getInstance().getActiveHomeAdsQuery().a().a((OnCompleteListener<QuerySnapshot>) task -> {
            // A successful task with a null result is treated as a failure.
            if (task.e() && task.b() != null) {
                List<HomeAd> homeAdList = task.b().a(HomeAd.class);
                AppSession.getInstance().setHomeAds(homeAdList);
                EventBus.c().a("HOME_AD_FETCHED");
            } else App.getInstance().reportError(task.a(), HomeAdLoader.class, true);
        });
    }
}
