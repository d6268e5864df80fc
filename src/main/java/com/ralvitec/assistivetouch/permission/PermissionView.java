/*
 * Lists the three dialogs the permission presenter can ask its view to show.
 */
package com.ralvitec.assistivetouch.permission;

public interface PermissionView {
    void showRationaleDialog();

    void showWriteSettingsDialog();

    void showDeviceAdminDialog();
}
