/*
 * Adds no behaviour of its own: it fixes the value type to AppResult and offers only the
 * constructor that takes both LiveData.
 */
package app.media.common.observer;

import androidx.lifecycle.MutableLiveData;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;

import app.media.base.observer.PagedLiveData;

/**
 * A PagedLiveData for a use case whose results come in the server's envelope.
 */
public class ResultMediatorLiveData<T> extends PagedLiveData<AppResult<T>> {
    public ResultMediatorLiveData(MutableLiveData<AppResult<T>> data, MutableLiveData<AppResponse> response) {
        super(data, response);
    }
}
