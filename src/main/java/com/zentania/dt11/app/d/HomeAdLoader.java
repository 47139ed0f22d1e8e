/*
 * Runs the active home-ads query and turns the result into HomeAd objects. It stores them in the
 * shared AppSession and posts the string event "HOME_AD_FETCHED" on the default EventBus. Failures
 * go to App's error reporter.
 */
package com.zentania.dt11.app.d;

import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.HomeAd;

import app.ui.util.AppSession;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeAdLoader {

    public static void fetchHomeAds() {
        DatabasePaths.getInstance().getActiveHomeAdsQuery().get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                List<HomeAd> homeAdList = task.getResult().toObjects(HomeAd.class);
                AppSession.getInstance().setHomeAds(homeAdList);
                // Posted only after the session is updated, so subscribers that read AppSession on
                // this event see the new list.
                EventBus.getDefault().post("HOME_AD_FETCHED");
            } else App.getInstance().reportError(task.getException(), HomeAdLoader.class, true);
        });
    }
}
