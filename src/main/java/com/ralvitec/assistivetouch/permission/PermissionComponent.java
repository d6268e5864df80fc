/*
 * Declares the single entry point that injects a PermissionHelperActivity.
 */
package com.ralvitec.assistivetouch.permission;

public interface PermissionComponent {
    void inject(PermissionHelperActivity activity);
}
