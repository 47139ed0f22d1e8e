package com.zentania.dt11.app.d;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zentania.dt11.BuildConfig;

/**
 * Builds the Firestore references the app reads. Every path hangs off the top-level "prod"
 * collection.
 */
public class DatabasePaths {

    private static DatabasePaths instance;

    /**
     * Lazy and unsynchronized. Two threads calling this at once may each create an instance, which
     * does no harm because the class holds no state.
     */
    public static DatabasePaths getInstance() {
        if (instance == null)
            instance = new DatabasePaths();
        return instance;
    }

    public CollectionReference getMatchCollection(String id) {
        return getProdRoot().a(id).a("match");
    }

    public CollectionReference getProdRoot() {
        return FirebaseFirestore.f().a("prod");
    }

    public CollectionReference getHelpArticlesCollection() {
        return getProdRoot().a("help_feedback").a("articles");
    }

    public CollectionReference getHomeAdsCollection() {
        return getSettingsCollection().a("home_ads");
    }

    /**
     * Filtering on active while ordering on priority may need a composite index in Firestore.
     */
    public Query getActiveHomeAdsQuery() {
        return getHomeAdsCollection()
                .a("active", true)
                .a("priority", Query.Direction.DESCENDING);
    }

    public CollectionReference getNewsUpdatesCollection() {
        return getProdRoot().a("news").a("update");
    }

    /**
     * Despite the name this returns a document, not a collection. The home_ads collection sits
     * under it, so each flavor reads its own ads. Unknown flavors fall back to "settings".
     */
    public DocumentReference getSettingsCollection() {
        // each build flavor reads its own settings document
        switch (BuildConfig.FLAVOR) {
            case "paid":
                return getProdRoot().a("settings_paid");
            case "md11":
                return getProdRoot().a("settings_md11");
            case "myTeam11":
                return getProdRoot().a("settings_team11");
            case "halachampion":
                return getProdRoot().a("settings_halachamps");
            case "baazibro":
                return getProdRoot().a("settings_baazibro");
            case "circleboss":
                return getProdRoot().a("settings_circleboss");
            case "experts":
                return getProdRoot().a("settings_experts");
            default:
                return getProdRoot().a("settings");
        }
    }

    public DocumentReference getProdCollection(String path) {
        return getProdRoot().a(path);
    }

    public CollectionReference getUserAccountsCollection() {
        return getProdRoot().a("users").a("accounts");
    }
}
