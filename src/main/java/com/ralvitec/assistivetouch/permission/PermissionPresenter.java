/*
 * Maps a numeric dialog type to one of the view's three show methods.
 */
package com.ralvitec.assistivetouch.permission;

public class PermissionPresenter {

    private PermissionView view;

    public PermissionPresenter(PermissionView view) {
        this.view = view;
    }

    public void showDialog(int type) {
        // 0 selects the rationale dialog, 1 write settings and 2 device admin; any other value
        // calls nothing on the view.
        switch (type) {
            case 0:
                view.showRationaleDialog();
                break;

            case 1:
                view.showWriteSettingsDialog();
                break;

            case 2:
                view.showDeviceAdminDialog();
                break;
        }
    }
}
