/*
 * Onboarding slideshow built on AppIntro2 with four slides, each with its own title, description,
 * image and background colour and with white text. The skip button is hidden, so the user leaves
 * through Done. As soon as the screen is created it records OPENED_SECOND_TIME as true in
 * AppSession. Pressing Done opens ActivityHome once and closes the intro.
 */
package com.zentania.dt11.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.mobtown.circleboss.R;

import app.ui.util.AppSession;

public class IntroActivity extends AppIntro2 {
    /**
     * Guards against handling Done more than once, which would start a second home screen.
     */
    boolean introFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored on creation rather than on Done, so leaving the slides early still counts as
        // having opened the intro.
        AppSession.getInstance().putBoolean("OPENED_SECOND_TIME", true);

        // All four slides follow the same pattern: only the strings, the image and the background
        // colour change from slide to slide.
        SliderPage sliderPage1 = new SliderPage();

        sliderPage1.setTitle(getString(R.string.title_intro_1));
        sliderPage1.setDescription(getString(R.string.msg_intro_1));
        sliderPage1.setImageDrawable(R.drawable.ic_splash_logo);
        sliderPage1.setBgColor(ContextCompat.getColor(this, R.color.bg));
        sliderPage1.setTitleColor(ContextCompat.getColor(this, R.color.white));
        sliderPage1.setDescColor(ContextCompat.getColor(this, R.color.white));

        addSlide(AppIntroFragment.newInstance(sliderPage1));

        /*Slide Number 2*/
        SliderPage sliderPage2 = new SliderPage();

        sliderPage2.setTitle(getString(R.string.title_intro_2));
        sliderPage2.setDescription(getString(R.string.msg_intro_2));
        sliderPage2.setImageDrawable(R.drawable.ic_slide_image_2);
        sliderPage2.setBgColor(ContextCompat.getColor(this, R.color.golden));
        sliderPage2.setTitleColor(ContextCompat.getColor(this, R.color.white));
        sliderPage2.setDescColor(ContextCompat.getColor(this, R.color.white));

        addSlide(AppIntroFragment.newInstance(sliderPage2));

        /*Slide Number 3*/
        SliderPage sliderPage3 = new SliderPage();

        sliderPage3.setTitle(getString(R.string.title_intro_3));
        sliderPage3.setDescription(getString(R.string.msg_intro_3));
        sliderPage3.setImageDrawable(R.drawable.ic_slide_image_3);
        sliderPage3.setBgColor(ContextCompat.getColor(this, R.color.greenish));
        sliderPage3.setTitleColor(ContextCompat.getColor(this, R.color.white));
        sliderPage3.setDescColor(ContextCompat.getColor(this, R.color.white));

        addSlide(AppIntroFragment.newInstance(sliderPage3));

        /*Slide Number 4*/
        SliderPage sliderPage4 = new SliderPage();

        sliderPage4.setTitle(getString(R.string.title_intro_4));
        sliderPage4.setDescription(getString(R.string.msg_intro_4));
        sliderPage4.setImageDrawable(R.drawable.ic_slide_image_4);
        sliderPage4.setBgColor(ContextCompat.getColor(this, R.color.skyblue));
        sliderPage4.setTitleColor(ContextCompat.getColor(this, R.color.white));
        sliderPage4.setDescColor(ContextCompat.getColor(this, R.color.white));

        addSlide(AppIntroFragment.newInstance(sliderPage4));

        // With skip hidden, Done on the last slide is the only exit the slides offer.
        showSkipButton(false);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // The flag is set after the home screen starts, so later presses of Done do nothing while
        // this activity finishes.
        if (!introFinished) {
            startActivity(new Intent(IntroActivity.this, ActivityHome.class));
            finish();
            introFinished = true;
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Only delegates to AppIntro2; skip is hidden, so this adds no behaviour of its own.
        super.onSkipPressed(currentFragment);

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        // Only delegates to AppIntro2; slide changes need no handling here.
        super.onSlideChanged(oldFragment, newFragment);

    }
}
