/*
 * Builds Firestore references under the top-level "prod" collection: a per-id "match"
 * subcollection, help articles, news updates, user accounts, and a settings document picked by
 * build flavor. The flavor's settings document holds the home_ads subcollection, which backs a
 * query of active ads sorted by priority. One lazily created instance is handed out through
 * getInstance. Each method builds a new reference from FirebaseFirestore.getInstance() on every
 * call, so the class holds no Firestore state of its own.
 */
package com.zentania.dt11.app.d;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zentania.dt11.BuildConfig;

public class DatabasePaths {

    /**
     * Set on the first getInstance call and returned on every later call.
     */
    private static DatabasePaths instance;

    public static DatabasePaths getInstance() {
        if (instance == null)
            instance = new DatabasePaths();
        return instance;
    }

    /**
     * Resolves to prod/{id}/match, so an id of "abc" yields the collection prod/abc/match.
     */
    public CollectionReference getMatchCollection(String id) {
        return getProdRoot().document(id).collection("match");
    }

    public CollectionReference getProdRoot() {
        return FirebaseFirestore.getInstance().collection("prod");
    }

    public CollectionReference getHelpArticlesCollection() {
        return getProdRoot().document("help_feedback").collection("articles");
    }

    public CollectionReference getHomeAdsCollection() {
        return getSettingsDocument().collection("home_ads");
    }

    /**
     * Keeps only ad documents whose "active" field equals true, highest "priority" value first, so
     * a priority-5 ad comes before a priority-2 ad.
     */
    public Query getActiveHomeAdsQuery() {
        return getHomeAdsCollection()
                .whereEqualTo("active", true)
                .orderBy("priority", Query.Direction.DESCENDING);
    }

    public CollectionReference getNewsUpdatesCollection() {
        return getProdRoot().document("news").collection("update");
    }

    /**
     * The home_ads collection sits under this document, so each flavor reads its own ads. Unknown
     * flavors fall back to "settings".
     */
    public DocumentReference getSettingsDocument() {
        // each build flavor reads its own settings document
        switch (BuildConfig.FLAVOR) {
            // Flavor names and document ids don't always match: myTeam11 reads settings_team11 and
            // halachampion reads settings_halachamps, so a new flavor needs its own case or it
            // lands on the default.
            case "paid":
                return getProdRoot().document("settings_paid");
            case "md11":
                return getProdRoot().document("settings_md11");
            case "myTeam11":
                return getProdRoot().document("settings_team11");
            case "halachampion":
                return getProdRoot().document("settings_halachamps");
            case "baazibro":
                return getProdRoot().document("settings_baazibro");
            case "circleboss":
                return getProdRoot().document("settings_circleboss");
            case "experts":
                return getProdRoot().document("settings_experts");
            default:
                return getProdRoot().document("settings");
        }
    }

    /**
     * The path is resolved relative to the prod collection, so "news" gives prod/news.
     */
    public DocumentReference getProdDocument(String path) {
        return getProdRoot().document(path);
    }

    /**
     * Resolves to prod/users/accounts.
     */
    public CollectionReference getUserAccountsCollection() {
        return getProdRoot().document("users").collection("accounts");
    }
}
