/*
 * Admin screen that lists home ads from a Firestore collection and lets the user add, edit, delete
 * or open them. A load fills the adapter and then shows or hides the empty state. Swipe-to-refresh
 * and a successful delete both clear the adapter before reloading, because a load only appends
 * items. Loads show the swipe-refresh spinner as their progress, while deletes use the base class
 * progress. Adding and editing take place in PostHomeAdActivity, which receives the ad to edit as
 * the "home_ad" extra.
 */
package com.zentania.dt11.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.d.DatabasePaths;
import com.zentania.dt11.app.models.HomeAd;

import app.databinding2.ActivityHomeAdsAdminBinding;
import app.ui.adapter.ItemAdapter;
import app.ui.base.ToolbarActivity;
import app.ui.util.DialogManager;
import app.ui.util.EmptyStateHelper;
import app.ui.util.MessageHelper;
import app.ui.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeAdsAdminActivity extends ToolbarActivity {
    private ActivityHomeAdsAdminBinding binding;
    ItemAdapter<HomeAd> adapter;

    /**
     * Overridden so that calls from this class, such as loadHomeAds, show the pull-to-refresh
     * spinner instead of the base progress.
     */
    @Override
    public void showDefaultProgress() {
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_ads_admin);

        init();
    }

    public void init() {
        setupAdapter();

        loadHomeAds();

        binding.btnAdd.setOnClickListener(v -> startActivity(new Intent(
                HomeAdsAdminActivity.this,
                PostHomeAdActivity.class
        )));

        // The adapter is cleared first because loadHomeAds adds to the existing items; without
        // this, each refresh would list every ad twice.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            adapter.clearItems();

            loadHomeAds();
        });
    }

    private void setupAdapter() {
        adapter = new ItemAdapter<>(R.layout.row_apps,
                new ArrayList<>(), (view, item) -> {
            HomeAd ad = (HomeAd) item;

            // btnEdit opens the editor with this ad and btnDelete asks for confirmation. Any other
            // clicked view, such as the row itself, opens the ad's URL.
            switch (view.getId()) {
                case R.id.btnEdit:
                    startActivity(new Intent(this, PostHomeAdActivity.class)
                            .putExtra("home_ad", ad));

                    break;


                case R.id.btnDelete:
                    confirmDelete(ad);

                    break;

                default:
                    DialogManager.openUrl(this, ad.getAdUrl());
            }
        });

        binding.layoutList.rvDefault.setAdapter(adapter);
    }

    @Override
    public void hideProgressAsync() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void confirmDelete(final HomeAd ad) {
        // deleteHomeAd runs only from this listener, so nothing is removed until the user
        // confirms.
        DialogInterface.OnClickListener deleteListener = (dialog, which) -> deleteHomeAd(ad);

        DialogManager.getInstance().createConfirmDialog(this, null, getString(R.string.msg_delete_confirm), getString(R.string.sure),
                getString(R.string.cancel), deleteListener).show();

    }

    private void loadHomeAds() {
        showDefaultProgress();

        DatabasePaths.getInstance().getHomeAdsCollection().get()
                .addOnCompleteListener(task -> {
                    hideProgressAsync();

                    // Task errors go to the base handler first; the result is read only after
                    // that, and only if the task succeeded.
                    handleTaskError(HomeAdsAdminActivity.class, task);

                    // An empty result also goes to showHomeAds, which then shows the empty state.
                    if (task.isSuccessful() && task.getResult() != null) {
                        List<HomeAd> ads = task.getResult().toObjects(HomeAd.class);

                        showHomeAds(ads);
                    }
                });
    }

    private void deleteHomeAd(HomeAd ad) {
        // Deleting uses the base progress dialog instead of the refresh indicator
        super.showDefaultProgress();

        DatabasePaths.getInstance().getHomeAdsCollection()
                .document(ad.getId())
                .delete()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        HomeAdsAdminActivity.super.hideProgressAsync();

                        handleTaskError(HomeAdsAdminActivity.class, task);

                        if (task.isSuccessful()) {
                            // Bumps home_ads_version, the same key PostHomeAdActivity updates
                            // after a save.
                            ShareHelper.updateVersion("home_ads_version");
                            new MessageHelper(HomeAdsAdminActivity.this)
                                    .show(getString(R.string.deleted_successfully));

                            // Cleared before the reload for the same reason as the refresh:
                            // loading only appends.
                            adapter.clearItems();

                            loadHomeAds();
                        }
                    }
                });
    }

    /**
     * Each ad gets the current isAdmin() flag before it reaches the adapter. The empty check uses
     * the adapter count after adding, so a cleared adapter plus zero loaded ads shows the empty
     * state.
     */
    private void showHomeAds(List<HomeAd> ads) {
        for (HomeAd ad : ads) {
            ad.setAdmin(isAdmin());
        }

        adapter.addItems(ads);

        if (adapter.getItemCount() == 0) {
            EmptyStateHelper.show(this);
        } else {
            EmptyStateHelper.hide(this);
        }
    }
}
