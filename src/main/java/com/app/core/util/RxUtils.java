package com.app.core.util;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Turns a blocking piece of work into an Observable that runs it when subscribed.
 */
public final class RxUtils {
    public static final RxUtils INSTANCE = new RxUtils();
    public static final RxUtils Companion = INSTANCE;

    private RxUtils() {
    }

    public static <T> Observable<T> fromCallable(Function0<? extends T> work) {
        return Observable.fromCallable(work::invoke);
    }

    public static <T> Observable<T> fromLambda(Function0<? extends T> work) {
        return fromCallable(work);
    }

    public static <T> Observable<T> create(Function0<? extends T> work) {
        return fromCallable(work);
    }
}
