/*
 * Minimal screen that inflates activity_dummy through data binding and gives the layout the
 * activity itself and a cricket icon drawable; it holds no other logic.
 */
package com.zentania.dt11.app.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.mobtown.circleboss.R;

import app.databinding2.ActivityDummyBinding;
import app.ui.base.ToolbarActivity;

public class ActivityDummy extends ToolbarActivity {
    ActivityDummyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dummy);
        binding.setActivity(this);
        binding.setIcon(R.drawable.ic_cricket_dark_bg);
    }

}
