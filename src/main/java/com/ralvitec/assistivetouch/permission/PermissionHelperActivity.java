/*
 * Shows one of three permission dialogs, chosen by the launching intent, and closes once the user
 * answers. onCreate builds the component, injects the presenter and context, and reads the
 * permission name, message and type extras. It then lets the presenter call back into one of the
 * show methods. Cancelling any dialog finishes the activity. Confirming starts a permission
 * request or settings screen where the API level allows it, and the result callback that follows
 * finishes the activity.
 */
package com.ralvitec.assistivetouch.permission;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.ralvitec.assistivetouch.App;
import com.ralvitec.assistivetouch.R;

public class PermissionHelperActivity extends Activity implements PermissionView {

    private String permissionName;

    /**
     * Set by injection in onCreate; package-visible so the members injector can assign it.
     */
    PermissionPresenter presenter;

    Context context;

    private String message;
    /**
     * Names AdminReceiver; it is handed to the device admin screen as the component to activate.
     */
    private ComponentName deviceAdminComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the next lines, which read context to build the admin
        // component. setModule passes this activity as the view the presenter will call.
        DaggerPermissionComponent
                .builder()
                .setAppComponent(App.getAppComponent())
                .setModule(new PermissionModule(this))
                .build()
                .inject(this);

        deviceAdminComponent = new ComponentName(context, AdminReceiver.class);
        permissionName = getIntent().getStringExtra("permission_name");
        message = getIntent().getStringExtra("message");

        // A missing type extra reads as 0, which selects the rationale dialog.
        int type = getIntent().getIntExtra("type", 0);

        presenter.showDialog(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes for any request code or result, so returning from either the write settings
        // screen or the device admin screen closes the activity.
        finish();
    }

    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI opens this app's own entry in the write settings screen. Request code
        // 1905 is shared with the runtime permission request.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1905);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, which matches the single permission requested.
        // An empty result array, as when the request is interrupted, skips the toast but still
        // finishes.
        if (requestCode == 1905 && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //permission denied
                Toast.makeText(this, R.string.permission_error, Toast.LENGTH_SHORT).show();
            }
        }

        // finally close the activity
        finish();
    }

    @Override
    public void showRationaleDialog() {
        // With no permission name there is nothing to request, so the activity closes without
        // showing a dialog.
        if (permissionName == null || permissionName.isEmpty()) {
            finish();
            return;
        }

        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.need_permission)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runtime permission requests exist only from API 23; below that, OK only
                        // closes the dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(PermissionHelperActivity.this, new String[]{permissionName}, 1905);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showWriteSettingsDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.need_permission)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_MANAGE_WRITE_SETTINGS exists from API 23, so the screen is opened
                        // only there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) openWriteSettings();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showDeviceAdminDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.need_permission)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the other two dialogs, OK here acts on every API level.
                        openDeviceAdminSettings();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    private void openDeviceAdminSettings() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdminComponent);
        // The explanation string is shown on the system's activation screen. Request code 666
        // matters only to onActivityResult, which ignores it.
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_admin_permission));
        startActivityForResult(intent, 666);
    }
}
