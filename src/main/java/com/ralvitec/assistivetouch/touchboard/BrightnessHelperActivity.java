/*
 * Applies a screen brightness, taken from the launching intent, to both the system setting and
 * this activity's window, then closes. If writing system settings is not allowed, it posts a
 * PermissionRequestEvent and shows a dialog: OK opens the system's write-settings screen for this
 * package, and Cancel closes the activity. When that screen returns, onActivityResult checks the
 * permission again and applies the brightness only if it is now granted.
 */
package com.ralvitec.assistivetouch.touchboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.events.EventBus;
import com.ralvitec.assistivetouch.events.model.PermissionRequestEvent;

public class BrightnessHelperActivity extends AppCompatActivity {

    /**
     * Package-private so BrightnessHelperActivityMembersInjector can set it; it stays null until
     * the inject call in onCreate.
     */
    EventBus eventBus;

    /**
     * Read from the "brightness" extra on the 0..255 system scale; it is 0 when the extra is
     * absent.
     */
    private int brightness;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before eventBus.post below, otherwise eventBus is still null there.
        App.getAppComponent().inject(this);
        brightness = getIntent().getIntExtra("brightness", 0);
        if (canWriteSettings()) {
            applyBrightness();
        } else {
            eventBus.post(new PermissionRequestEvent());
            new AlertDialog.Builder(this)
                    .setTitle(R.string.need_permission)
                    .setMessage(R.string.brightness_settings_content)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface, int i) {
                            requestWriteSettings();
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .show();
        }
    }

    private void applyBrightness () {
        android.provider.Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        // For example, a brightness of 128 gives a window value of 128 / 255f, about 0.502.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The system value is 0..255, the window attribute expects 0..1
        layoutParams.screenBrightness = brightness / 255f;
        getWindow().setAttributes(layoutParams);
        // The activity closes as soon as both values are set.
        finish();
    }

    private boolean canWriteSettings () {
        // Before Android M (API 23), apps get no runtime check for this permission, so writing is
        // treated as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.provider.Settings.System.canWrite(this);
        } else {
            return true;
        }
    }

    private void requestWriteSettings () {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // The request code 1905 is matched in onActivityResult to recognise the return from this
        // screen.
        startActivityForResult(intent, 1905);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen gives no result code of its own, so the permission is checked again.
        if (requestCode == 1905 && canWriteSettings()) {
            applyBrightness();
        } else {
            // Reached for any other request code, or when the permission is still not granted
            // after the settings screen.
            finish();
        }
    }
}
