package com.ralvitec.assistivetouch.events;

import rx.e.b_2;
import rx.e.c;

/**
 * One subject per bus: post pushes into the same object that observe hands out.
 */
public class EventBus {

    private final c<Object, Object> subject = new b_2<>(rx.e.a_2.b());

    public void post(Object event) {
        subject.a(event);
    }

    public rx.b_2<Object> observe() {
        return subject;
    }

}
