/*
 * Subclasses build the Observable in execute(input), and the two-argument form schedules it and
 * subscribes the observer.
 */
package com.app.domain.usecase;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A use case run with an input of type I that gives results of type R. The work runs on a
 * background thread and the observer hears on the main thread; every subscription is kept until
 * the use case is cleared.
 */
public abstract class InputUseCase<I, R> extends UseCase {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract Observable<R> execute(I input);

    public void execute(I input, Observer<? super R> observer) {
        // doOnSubscribe adds the Disposable as soon as the subscription starts, so clear can stop
        // it even before the first item arrives.
        execute(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(observer);
    }

    // Stops every running subscription; the use case can run again afterwards.
    public void clear() {
        // CompositeDisposable.clear leaves the composite usable, so later execute calls are still
        // tracked. Finished subscriptions stay in it until this runs. dispose and reset both do
        // the same.
        disposables.clear();
    }

    public void dispose() {
        clear();
    }

    public void reset() {
        clear();
    }
}
