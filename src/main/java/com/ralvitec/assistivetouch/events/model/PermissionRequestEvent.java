package com.ralvitec.assistivetouch.events.model;

/**
 * Posted on the EventBus when a helper screen has to ask the user for a permission.
 */
public class PermissionRequestEvent {
}
