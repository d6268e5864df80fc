/*
 * Fills the editor, eventBus and context fields of a TouchService from three providers given at
 * construction. The static create method and the constructor build the same injector. Each
 * injectMembers call asks every provider for a fresh value, in the order editor, event bus,
 * context. The target fields must be reachable from this package.
 */
package com.ralvitec.assistivetouch.touchboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouchServiceMembersInjector implements MembersInjector<TouchService> {
    private final Provider<SharedPreferences.Editor> editorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Context> contextProvider;

    public TouchServiceMembersInjector(Provider<SharedPreferences.Editor> editorProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        // These checks on the providers run only when Java assertions are enabled, so null
        // providers otherwise surface later, in injectMembers.
        assert editorProvider != null;
        this.editorProvider = editorProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<TouchService> create(
            Provider<SharedPreferences.Editor> editorProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        return new TouchServiceMembersInjector(editorProvider, eventBusProvider, contextProvider);
    }

    @Override
    public void injectMembers(TouchService instance) {
        if (instance == null) {
            // A null service fails with a NullPointerException before any provider is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.editor = editorProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.context = contextProvider.get();
    }
}
