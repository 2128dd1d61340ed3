/*
 * Declares one Retrofit GET that fetches bundle data for an app, sending the sign, pkg and
 * platform values as query parameters.
 */
package com.app.data.repository.bundle;

import com.app.base.entity.AppResult;
import com.app.data.model.BundleModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BundleApiService {
    /**
     * The packageName argument is sent as sign and rawPkg as pkg, so the Java parameter names do
     * not match the wire names.
     */
    @GET("getIptvApp")
    Observable<AppResult<BundleModel>> getIptvApp(@Query("sign") String packageName,
                                                  @Query("pkg") String rawPkg,
                                                  @Query("platform") String platform);
}
