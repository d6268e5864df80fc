/*
 * Holds the view given at construction and hands it to the graph unchanged.
 */
package com.ralvitec.assistivetouch.main;

public class MainModule {
    private ServiceButtonView view;

    public MainModule(ServiceButtonView view) {
        this.view = view;
    }

    ServiceButtonView provideView() {
        return view;
    }
}
