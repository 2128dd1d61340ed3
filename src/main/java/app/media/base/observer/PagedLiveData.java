/*
 * Adapts an RxJava Observer to LiveData, sending values to one LiveData and lifecycle events to
 * another. postValue is used throughout, so the observer may run on any thread and the main thread
 * sees the latest posted value. Without a response LiveData, only values are passed on.
 */
package app.media.base.observer;

import androidx.lifecycle.MutableLiveData;

import com.app.base.entity.AppResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hands a use case's results to a LiveData pair: each value to data, and its state (loading,
 * success, or error with its message) to response when there is one. It may be subscribed again
 * and again; the use case keeps the subscriptions.
 */
public class PagedLiveData<T> implements Observer<T> {
    private final MutableLiveData<T> data;
    private final MutableLiveData<AppResponse> response;

    public PagedLiveData(MutableLiveData<T> data, MutableLiveData<AppResponse> response) {
        this.data = data;
        this.response = response;
    }

    public PagedLiveData(MutableLiveData<T> data) {
        this(data, null);
    }

    // Bit 2 of mask leaves out the response LiveData.
    public PagedLiveData(MutableLiveData<T> data, MutableLiveData<AppResponse> response, int mask, DefaultConstructorMarker marker) {
        this(data, (mask & 2) != 0 ? null : response);
    }

    private void postState(AppResponse state, String message) {
        if (response != null) {
            // The states are single INSTANCE objects, so loading and success pass null to clear a
            // message an earlier post left on them.
            state.setMsg(message);
            response.postValue(state);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Loading is posted as soon as the subscription starts, before any value arrives.
        postState(AppResponse.LOADING.INSTANCE, null);
    }

    @Override
    public void onNext(T value) {
        data.postValue(value);
    }

    @Override
    public void onError(Throwable error) {
        postState(AppResponse.ERROR.INSTANCE, error.getMessage());
    }

    @Override
    public void onComplete() {
        // Success follows the last value only when the source completes; a source that errors ends
        // with ERROR instead.
        postState(AppResponse.SUCCESS.INSTANCE, null);
    }
}
