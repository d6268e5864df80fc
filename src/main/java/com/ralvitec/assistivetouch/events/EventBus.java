/*
 * Publishes any event object to subscribers. The serialized wrapper lets post be called from
 * several threads, and subscribers see only events posted after they subscribe.
 */
package com.ralvitec.assistivetouch.events;

import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

    private final Subject<Object, Object> subject = new SerializedSubject<>(rx.subjects.PublishSubject.create());

    public void post(Object event) {
        subject.onNext(event);
    }

    public rx.Observable<Object> observe() {
        return subject;
    }

}
