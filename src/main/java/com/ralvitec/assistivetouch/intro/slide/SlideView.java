/*
 * Lets the presenter fill a slide with image, title, body and button color resources.
 */
package com.ralvitec.assistivetouch.intro.slide;

public interface SlideView {
    void showSlide(int imageResId, int titleResId, int bodyResId, int buttonColor);
}
