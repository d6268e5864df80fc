package com.ralvitec.assistivetouch.touchboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.events.EventBus;

/**
 * Fills editor, eventBus and context on a TouchService from three providers kept for the
 * injector's lifetime.
 */
public final class TouchServiceMembersInjector implements a.a_2<TouchService> {
    private final javax.a.a_2<SharedPreferences.Editor> editorProvider;
    private final javax.a.a_2<EventBus> componentProvider;
    private final javax.a.a_2<Context> contextProvider;

    /**
     * All three providers must be non-null. The asserts only check this when assertions are
     * enabled; otherwise a null shows up later, during injection.
     */
    public TouchServiceMembersInjector(javax.a.a_2<SharedPreferences.Editor> editorProvider, javax.a.a_2<EventBus> componentProvider, javax.a.a_2<Context> contextProvider) {
        assert editorProvider != null;
        this.editorProvider = editorProvider;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a_2<TouchService> create(
            javax.a.a_2<SharedPreferences.Editor> editorProvider, javax.a.a_2<EventBus> componentProvider, javax.a.a_2<Context> contextProvider) {
        return new TouchServiceMembersInjector(editorProvider, componentProvider, contextProvider);
    }

    @Override
    public void a(TouchService instance) {
        // A null service is rejected before any field is written, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.editor = editorProvider.b();
        // componentProvider feeds the eventBus field, despite the differing names.
        instance.eventBus = componentProvider.b();
        instance.context = contextProvider.b();
    }
}
