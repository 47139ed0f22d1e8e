/** Stand-in for AppIntro's AppIntro2: shows the added slides one at a time with Skip and Next/Done buttons, built in code. */
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro2 extends AppCompatActivity {

    /** Fixed (not generated) so that a fragment restored after recreation finds its container. */
    private static final int CONTAINER_ID = 0x00AB1001;

    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private Button skipButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        bar.addView(skipButton);
        View space = new View(this);
        bar.addView(space, new LinearLayout.LayoutParams(0, 0, 1f));
        nextButton = new Button(this);
        // Only this button moves between slides, and only forward; AppIntro2 itself pages through
        // a ViewPager that the user can also swipe either way, calling onSlideChanged for swipes
        // too.
        nextButton.setOnClickListener(v -> {
            if (current < slides.size() - 1) {
                Fragment old = currentSlide();
                showSlide(current + 1);
                onSlideChanged(old, currentSlide());
            } else {
                onDonePressed(currentSlide());
            }
        });
        bar.addView(nextButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (current < 0) showSlide(0);
        else updateButtons();
    }

    public void showSkipButton(boolean showButton) {
        skipButton.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    private Fragment currentSlide() {
        return current < 0 ? null : slides.get(current);
    }

    private void showSlide(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, slides.get(index)).commit();
        updateButtons();
    }

    private void updateButtons() {
        nextButton.setText(current == slides.size() - 1 ? "DONE" : "NEXT");
    }
}
