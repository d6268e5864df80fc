/*
 * Declares the single call that sets a CustomSlideFragment's injected fields.
 */
package com.ralvitec.assistivetouch.intro.slide;

public interface SlideComponent {
    void inject(CustomSlideFragment customSlideFragment);
}
