/*
 * Keeps the floating button and its board on screen as overlay windows while the service runs.
 * onCreate sets the "service" flag, adds the button and subscribes to the bus; onDestroy undoes
 * each step and clears the flag. Board actions either act at once or start a helper activity that
 * asks for what is missing.
 */
package com.ralvitec.assistivetouch.touchboard;

import android.Manifest;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.R;
import com.ralvitec.assistivetouch.events.EventBus;
import com.ralvitec.assistivetouch.events.model.PermissionRequestEvent;
import com.ralvitec.assistivetouch.permission.AdminReceiver;
import com.ralvitec.assistivetouch.permission.PermissionHelperActivity;

import rx.Subscription;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Floating touch button over other apps. A tap opens the board of shortcuts (brightness,
 * flashlight, lock screen), a second tap closes it. The "service" flag tells the main screen
 * whether it runs.
 */
public class TouchService extends Service {

    /**
     * Writes the "service" flag, which MainActivity reads both to label its button and to choose
     * between start and stop.
     */
    SharedPreferences.Editor editor;

    EventBus eventBus;

    Context context;

    private WindowManager windowManager;
    private ImageView touchButton;
    /**
     * View of the open board, or null while it is closed. The button, closeBoard and the bus
     * handler all rely on this null check, so closing twice does nothing.
     */
    private View board;
    private Subscription subscription;
    /**
     * Torch state as this service last set it; only toggleTorch changes it.
     */
    private boolean torchOn = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
        // The flag is set before any view is added, so MainActivity switches its label as soon as
        // the service is created.
        editor.putBoolean("service", true);
        editor.apply();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        touchButton = new ImageView(this);
        touchButton.setImageResource(R.drawable.ic_touch_button);
        touchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (board == null) {
                    openBoard();
                } else {
                    closeBoard();
                }
            }
        });
        // The button sits in the top start corner; the board later takes the same params with
        // centred gravity.
        WindowManager.LayoutParams params = overlayParams();
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(touchButton, params);

        // A helper that has to ask for a permission closes the board, so its dialog shows.
        subscription = eventBus.observe().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof PermissionRequestEvent) {
                    closeBoard();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The board is closed first; closeBoard does nothing when the board is already closed.
        closeBoard();
        windowManager.removeView(touchButton);
        subscription.unsubscribe();
        // The flag is cleared only after the teardown, so MainActivity goes back to Start once the
        // service is gone.
        editor.putBoolean("service", false);
        editor.apply();
        super.onDestroy();
    }

    /**
     * Both windows share these params. They are sized to their content, never take key focus, so
     * the app underneath keeps its input, and are translucent, so transparent pixels show what
     * lies below.
     */
    private WindowManager.LayoutParams overlayParams() {
        // Overlays use TYPE_APPLICATION_OVERLAY from API 26; TYPE_PHONE before it.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
    }

    private void openBoard() {
        // The board is inflated fresh on each open, with no parent because the overlay window
        // holds it, and new listeners are attached each time.
        board = LayoutInflater.from(this).inflate(R.layout.touchboard, null);

        ((SeekBar) board.findViewById(R.id.brightnessBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Brightness is applied once per drag, when the user lets go, by passing the bar's
            // progress to BrightnessHelperActivity as the "brightness" extra.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intent intent = new Intent(context, BrightnessHelperActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("brightness", seekBar.getProgress());
                context.startActivity(intent);
            }
        });

        board.findViewById(R.id.flashlightButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the camera permission, the board closes and the helper asks for it as
                // type 0, with the permission name for its rationale dialog. With the permission,
                // the torch toggles at once.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(0, getString(R.string.camera_permission), Manifest.permission.CAMERA);
                } else {
                    toggleTorch();
                }
            }
        });

        board.findViewById(R.id.lockButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
                // Locking needs AdminReceiver to be an active device admin. Otherwise type 2 sends
                // the user to enable it, with no permission name because this is not a runtime
                // permission.
                if (devicePolicyManager.isAdminActive(new ComponentName(context, AdminReceiver.class))) {
                    devicePolicyManager.lockNow();
                } else {
                    requestPermission(2, getString(R.string.device_admin_permission), null);
                }
            }
        });

        WindowManager.LayoutParams params = overlayParams();
        params.gravity = Gravity.CENTER;
        windowManager.addView(board, params);
    }

    private void closeBoard() {
        if (board != null) {
            windowManager.removeView(board);
            board = null;
        }
    }

    /**
     * Closes the board so it cannot cover the helper's dialog, then starts
     * PermissionHelperActivity with type, message and permission_name extras. The helper treats
     * type 0 as a runtime permission, 1 as write settings and 2 as device admin.
     */
    private void requestPermission(int type, String message, String permissionName) {
        closeBoard();
        Intent intent = new Intent(context, PermissionHelperActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("message", message);
        intent.putExtra("permission_name", permissionName);
        context.startActivity(intent);
    }

    private void toggleTorch() {
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // The torch of the first camera that has a flash is switched.
            for (String cameraId : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing FLASH_INFO_AVAILABLE value as no flash, so
                // a camera without the key is skipped instead of failing on unboxing.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(cameraId, !torchOn);
                    // torchOn flips only after setTorchMode returns, so a thrown
                    // CameraAccessException leaves it unchanged; the return stops at the first
                    // camera with a flash.
                    torchOn = !torchOn;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // Failures are only logged. If no camera has a flash, the loop ends and nothing
            // happens.
            Timber.e(e);
        }
    }
}
