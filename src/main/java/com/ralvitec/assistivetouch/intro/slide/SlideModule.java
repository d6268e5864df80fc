/*
 * Holds the SlideView passed at construction and hands it out unchanged on request.
 */
package com.ralvitec.assistivetouch.intro.slide;

public class SlideModule {

    private SlideView view;

    public SlideModule(SlideView view) {
        this.view = view;
    }

    SlideView provideView() {
        return view;
    }
}
