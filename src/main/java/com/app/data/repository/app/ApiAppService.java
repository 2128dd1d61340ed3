/*
 * Declares one Retrofit GET that fetches an UpdateModel for the given app id, sent as id_app.
 */
package com.app.data.repository.app;

import com.app.data.model.UpdateModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiAppService {
    @GET("api.php?getPackage")
    Observable<UpdateModel> getAppUpdateModel(@Query("id_app") String id);
}
