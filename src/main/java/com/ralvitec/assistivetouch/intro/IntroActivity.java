/*
 * Runs the first-launch intro. On API 23 (M) and later it adds a camera permission slide, plus
 * overlay and write-settings slides only for permissions not yet allowed; below that it adds no
 * slides. Settings screens opened by the custom slides report back through onActivityResult, which
 * passes the result on to those slides so they can let the user move on. Passing the last slide
 * opens MainActivity.
 */
package com.ralvitec.assistivetouch.intro;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.SlideFragmentBuilder;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.intro.slide.CustomSlideFragment;
import com.ralvitec.assistivetouch.main.MainActivity;

public class IntroActivity extends MaterialIntroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back button's alpha is set to the translation position, so it fades in as that value
        // rises.
        getBackButtonTranslationWrapper().setEnterTranslation(new agency.tango.materialintroscreen.animations.IViewTranslation() {
            @Override
            public void translate(View view, float position) {
                view.setAlpha(position);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.first_slide_background)
                .buttonsColor(R.color.first_slide_buttons)
                .neededPermissions(new String[]{Manifest.permission.CAMERA})
                .image(R.drawable.ic_camera_alt_white_24dp)
                .title(getString(R.string.camera_permission_title))
                .description(getString(R.string.camera_permission))
                .build()
            );

            // Type 1 is the overlay slide and type 2 the write-settings slide; each is skipped
            // when already allowed, so there are one to three slides.
            if (!Settings.canDrawOverlays(this)) {
                addSlide(CustomSlideFragment.newInstance(1));
            }

            if (!Settings.System.canWrite(this)) {
                addSlide(CustomSlideFragment.newInstance(2));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every CustomSlideFragment receives each result and decides from the request code and the
        // current setting whether to mark itself granted; super runs afterwards for the base
        // class's own handling.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomSlideFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLastSlidePassed() {
        super.onLastSlidePassed();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
