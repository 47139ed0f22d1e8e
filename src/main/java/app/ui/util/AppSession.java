/*
 * Keeps the app's session in one private SharedPreferences file, looked up through App on every
 * call. Plain flags, counters and times go under keys the caller chooses, with false or 0 when a
 * key was never written. Settings, user and home ads go under fixed keys as Gson JSON and are
 * rebuilt on each read, so each get returns a new object. Writes use apply, so a later read sees
 * them at once while the disk write finishes in the background.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.HomeAd;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;

import java.util.List;

/**
 * The app's session kept in SharedPreferences: flags, counters and times by key, and the settings,
 * user and home ads as JSON.
 */
public class AppSession {

    private static final String PREFERENCES_NAME = "app_session";
    private static final String KEY_SETTINGS = "SETTINGS";
    private static final String KEY_USER = "USER";
    private static final String KEY_HOME_ADS = "HOME_ADS";
    private static final String KEY_SESSION_TOKEN = "SESSION_TOKEN";

    /**
     * Holds no state of its own, so one lazily made instance serves every caller.
     */
    private static AppSession instance;

    public static AppSession getInstance() {
        if (instance == null)
            instance = new AppSession();
        return instance;
    }

    /**
     * Read through App each time, so the session always belongs to the running application.
     */
    private SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns before the file is written, yet a read right after already sees the new
        // value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * A time never saved reads as 0, the same default as getInt.
     */
    public long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * Removes every key in the file, the settings, user, home ads and session token included, not
     * only the plain values.
     */
    public void clear() {
        getPreferences().edit().clear().apply();
    }

    public ModelSettings getSettings() {
        // Null when no settings were saved, because Gson turns a null string into null;
        // AdPlacement checks for this and falls back to AdMob.
        return new Gson().fromJson(getPreferences().getString(KEY_SETTINGS, null), ModelSettings.class);
    }

    public void saveSettings(ModelSettings settings) {
        getPreferences().edit().putString(KEY_SETTINGS, new Gson().toJson(settings)).apply();
    }

    public ModelUser getUser() {
        return new Gson().fromJson(getPreferences().getString(KEY_USER, null), ModelUser.class);
    }

    /**
     * A null user is stored as JSON null, which reads back as no user.
     */
    public void setUser(ModelUser user) {
        getPreferences().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public void saveUser(ModelUser user) {
        setUser(user);
    }

    public String getHomeAdsJson() {
        return getPreferences().getString(KEY_HOME_ADS, null);
    }

    public List<HomeAd> getHomeAds() {
        // With nothing saved, callers get null rather than an empty list.
        return ShareHelper.parseHomeAds(getHomeAdsJson());
    }

    public void setHomeAds(List<HomeAd> homeAds) {
        getPreferences().edit().putString(KEY_HOME_ADS, new Gson().toJson(homeAds)).apply();
    }

    public String getSessionToken() {
        // Null when no token is stored.
        return getPreferences().getString(KEY_SESSION_TOKEN, null);
    }
}
