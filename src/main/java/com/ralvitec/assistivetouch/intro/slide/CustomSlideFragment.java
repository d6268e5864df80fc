/*
 * Shows one intro slide that asks the user to allow a special permission and blocks moving on
 * until it is granted. onCreate reads the slide type from the arguments, restores an earlier grant
 * and builds a SlideComponent that injects a presenter bound to this fragment. onCreateView then
 * binds the views and asks the presenter to fill them, and the presenter calls back showSlide.
 * Tapping the button opens the matching system screen with a request code, and onActivityResult
 * sets the grant flag that canMoveFurther reports.
 */
package com.ralvitec.assistivetouch.intro.slide;

import agency.tango.materialintroscreen.SlideFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.permission.AdminReceiver;

/**
 * Intro slide that asks for one special permission chosen by slideType; canMoveFurther
 * reports permissionGranted and cantMoveFurtherErrorMessage gives the permission_error text.
 */
public class CustomSlideFragment extends SlideFragment implements SlideView {

    /**
     * Set by the injection in onCreate and first used in onCreateView, so injection must come
     * before the view is created.
     */
    SlidePresenter presenter;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.body)
    TextView body;

    @BindView(R.id.requestButton)
    Button requestButton;

    /**
     * Saved in onSaveInstanceState, restored in onCreate, and set to true only through
     * markGranted.
     */
    private boolean permissionGranted = false;
    // 1: draw over other apps, 2: write system settings, 3: device administrator
    private int slideType = 0;

    /**
     * The type goes into the arguments Bundle under "type", which the framework keeps when it
     * re-creates the fragment, unlike a plain field.
     */
    public static CustomSlideFragment newInstance(int slideType) {
        CustomSlideFragment customSlideFragment = new CustomSlideFragment();
        Bundle args = new Bundle();
        args.putInt("type", slideType);
        customSlideFragment.setArguments(args);
        return customSlideFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments slideType stays 0: the presenter then fills no views and the button
        // does nothing.
        if (getArguments() != null) {
            slideType = getArguments().getInt("type");
        }
        // A grant from before the fragment was re-created, e.g. on rotation.
        if (savedInstanceState != null) {
            permissionGranted = savedInstanceState.getBoolean("permissionGranted");
        }

        DaggerSlideComponent.builder()
                .slideModule(new SlideModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_slide, container, false);
        ButterKnife.bind(this, rootView);

        presenter.loadSlide(slideType);

        return rootView;
    }

    @Override
    public void showSlide(int imageResId, int titleResId, int bodyResId, int buttonColor) {
        image.setImageResource(imageResId);
        title.setText(titleResId);
        body.setText(bodyResId);
        // buttonColor is a color resource id, resolved to a color value through the hosting
        // activity before it is applied.
        requestButton.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(), buttonColor));
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the overlay and write-settings screens the grant is judged by checking the setting
        // again, whatever resultCode says; the device-admin screen (code 15) counts only on
        // RESULT_OK.
        if (1905 == requestCode && Settings.canDrawOverlays(getActivity())) {
            markGranted();
        } else if (666 == requestCode && Settings.System.canWrite(getActivity())) {
            markGranted();
        } else if (15 == requestCode && Activity.RESULT_OK == resultCode) {
            markGranted();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the views bound, since it hides the request button once the permission is in place.
     */
    private void markGranted() {
        permissionGranted = true;
        requestButton.setVisibility(View.GONE);
    }

    @SuppressLint("NewApi")
    @OnClick
    public void requestPermission() {
        // These request codes pair with onActivityResult: 1905 for overlay, 666 for write settings
        // and 15 for device admin; any other type does nothing.
        switch(slideType) {
            case 1:
                if (!Settings.canDrawOverlays(getActivity())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 1905);
                } else {
                    // Already allowed: the slide lets the user move on.
                    markGranted();
                }
                break;
            case 2:
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 666);
                break;
            case 3:
                // The receiver component and an explanation string go into the intent so the
                // system prompt can show what is being enabled.
                ComponentName deviceAdmin = new ComponentName(getActivity(), AdminReceiver.class);
                Intent deviceAdminIntent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                deviceAdminIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
                deviceAdminIntent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_admin_permission));
                startActivityForResult(deviceAdminIntent, 15);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("permissionGranted", permissionGranted);
    }

    @Override
    public int backgroundColor() {
        // Type 1 gives the second_slide colors and type 3 the third_slide colors; type 2, or 0,
        // falls back to the custom_slide colors.
        return slideType == 1 ? R.color.second_slide_background : slideType == 3 ? R.color.third_slide_background : R.color.custom_slide_background;
    }

    @Override
    public int buttonsColor() {
        // Matches the button colors the presenter passes to showSlide for types 1, 2 and 3.
        return slideType == 1 ? R.color.second_slide_buttons : slideType == 3 ? R.color.third_slide_buttons : R.color.custom_slide_buttons;
    }

    @Override
    public boolean canMoveFurther() {
        return permissionGranted;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.permission_error);
    }
}
