/*
 * Declares the single entry point that injects a MainActivity's dependencies.
 */
package com.ralvitec.assistivetouch.main;

public interface MainComponent {
    void inject(MainActivity mainActivity);
}
