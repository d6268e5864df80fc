/*
 * Holds the view given at construction and supplies it to the permission graph unchanged.
 */
package com.ralvitec.assistivetouch.permission;

public class PermissionModule {
    private PermissionView view;

    public PermissionModule(PermissionView view) {
        this.view = view;
    }

    PermissionView provideView() {
        return view;
    }
}
