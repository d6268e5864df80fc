/*
 * Receives the label text the presenter chooses for the service button.
 */
package com.ralvitec.assistivetouch.main;

public interface ServiceButtonView {
    void setButtonText(String text);
}
