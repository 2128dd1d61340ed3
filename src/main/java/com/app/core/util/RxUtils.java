/*
 * Wraps a Kotlin Function0 as a Callable, so the work runs again on each subscription, on whatever
 * scheduler subscribes, and a null result reaches the observer as an error.
 */
package com.app.core.util;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Turns a blocking piece of work into an Observable that runs it when subscribed.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> Observable<T> fromCallable(Function0<? extends T> work) {
        return Observable.fromCallable(work::invoke);
    }
}
