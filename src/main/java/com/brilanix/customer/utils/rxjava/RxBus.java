package com.brilanix.customer.utils.rxjava;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post(event) reaches every subscriber of toObserverable() subscribed at that
 * moment. Events are not kept for later subscribers.
 */
public class RxBus {
    /**
     * The field is volatile so the double-checked lock never hands another thread a half-built
     * instance.
     */
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    /**
     * The constructor is public, so a bus made with it shares no events with getInstance().
     */
    public RxBus() {
        // SerializedSubject lets post be called from any thread; a bare PublishSubject must not
        // receive concurrent onNext calls.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object o) {
        // With no subscriber at this moment, the event is dropped.
        bus.onNext(o);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
