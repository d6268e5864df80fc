package com.ralvitec.assistivetouch.permission;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device administrator that lets the touch board lock the screen; its policies are in
 * res/xml/device_admin.xml.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
