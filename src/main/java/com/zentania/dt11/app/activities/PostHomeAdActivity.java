/*
 * Form for creating or editing a home ad that is shown on the home screen. It binds either the
 * HomeAd passed as the "home_ad" extra or a new empty one. Saving needs both an ad URL and an
 * image, and otherwise returns without a message. An ad without an id gets a new document whose
 * generated id is stored in the ad before writing; an ad with an id is merged into its existing
 * document. On success it bumps home_ads_version, shows a message and closes. On failure the form
 * stays open after handleTaskError.
 */
package com.zentania.dt11.app.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.d.DatabasePaths;
import com.zentania.dt11.app.models.HomeAd;

import app.databinding2.ActivityPostAdBinding;
import app.ui.base.ToolbarActivity;
import app.ui.util.MessageHelper;
import app.ui.util.ShareHelper;

public class PostHomeAdActivity extends ToolbarActivity {
    ActivityPostAdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_ad);
        HomeAd ad = new HomeAd();

        if (getIntent().hasExtra("home_ad")) {
            ad = (HomeAd) getIntent().getSerializableExtra("home_ad");
        }

        binding.setAd(ad);

        binding.btnPost.setOnClickListener(v -> {
            saveAd();
        });
    }

    public void saveAd() {
        // The form edits the bound HomeAd directly, so this object holds whatever the user has
        // typed.
        HomeAd ad = binding.getAd();

        if (isTextEmpty(ad.getAdUrl())) {
            return;
        }

        if (isTextEmpty(ad.getImage())) {
            return;
        }

        OnCompleteListener<Void> completeListener = task -> {
            hideProgressAsync();

            handleTaskError(PostHomeAdActivity.class, task);

            if (task.isSuccessful()) {
                ShareHelper.updateVersion("home_ads_version");

                new MessageHelper(PostHomeAdActivity.this)
                        .show(getString(R.string.msg_posted));

                finish();
            }
        };

        showDefaultProgress();
        if (isTextEmpty(ad.getId())) {
            // document() with no path makes a reference with a new id on the client, so the saved
            // ad holds its own id, which later edits and deletes use.
            DocumentReference reference = DatabasePaths.getInstance().getHomeAdsCollection().document();

            ad.setId(reference.getId());

            reference.set(ad).addOnCompleteListener(completeListener);
        } else {
            // The merge updates the fields of the existing document and keeps any others.
            DatabasePaths.getInstance().getHomeAdsCollection()
                    .document(ad.getId())
                    .set(ad, SetOptions.merge())
                    .addOnCompleteListener(completeListener);
        }
    }
}
