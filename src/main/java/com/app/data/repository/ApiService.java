/*
 * Declares the HTTP endpoints of the main content API as a Retrofit interface, with each call
 * returning an RxJava Observable that wraps an AppResult of one model type. The list calls for
 * movies, series, seasons and episodes page through results with offset and limit query
 * parameters. Each list call has an overload that adds a q search parameter. Genre filtering
 * reuses the getMovies path with an extra genre_id. The two POST calls send multipart form parts
 * that callers must first wrap in RequestBody.
 */
package com.app.data.repository;

import com.app.base.entity.AppResult;
import com.app.data.model.AppHomeModel;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BaseModel;
import com.app.data.model.EpisodeModel;
import com.app.data.model.GenreModel;
import com.app.data.model.LinkModel;
import com.app.data.model.SeasonModel;
import com.app.data.model.SeriesModel;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The from argument is sent as the offset query parameter and size as limit, for example
     * from=40, size=20 becomes ?offset=40&limit=20 on the path relative to the Retrofit base URL.
     */
    @GET("getFeaturedMovies")
    Observable<AppResult<AppVideoModel>> getListFeaturedMovies(@Query("offset") int from, @Query("limit") int size);

    @GET("getRecentMovies")
    Observable<AppResult<AppVideoModel>> getListRecentMovies(@Query("offset") int from, @Query("limit") int size);

    @GET("getMovies")
    Observable<AppResult<AppVideoModel>> getListMovies(@Query("offset") int from, @Query("limit") int size);

    /**
     * Hits the same getMovies path as getListMovies and differs only by the extra genre_id
     * parameter, so the server does the narrowing.
     */
    @GET("getMovies")
    Observable<AppResult<AppVideoModel>> getListMoviesOfGenre(@Query("offset") int from, @Query("limit") int size, @Query("genre_id") long genreId);

    @GET("getSeries")
    Observable<AppResult<SeriesModel>> getListSeries(@Query("offset") int from, @Query("limit") int size);

    /**
     * Here the parent id comes first and offset and limit follow, unlike the movie calls where
     * offset leads, so positional arguments are not interchangeable.
     */
    @GET("getSeasons")
    Observable<AppResult<SeasonModel>> getListSeasons(@Query("series_id") long seriesId, @Query("offset") int from, @Query("limit") int size);

    @GET("getEpisodes")
    Observable<AppResult<EpisodeModel>> getListEpisodes(@Query("season_id") long seasonId, @Query("offset") int from, @Query("limit") int size);

    /**
     * Takes no paging parameters, so the whole genre list comes back in one response.
     */
    @GET("getGenres")
    Observable<AppResult<GenreModel>> getListGenres();

    @GET("getFeaturedMovies")
    Observable<AppResult<AppVideoModel>> getListFeaturedMovies(@Query("offset") int from, @Query("limit") int size, @Query("q") String search);

    @GET("getRecentMovies")
    Observable<AppResult<AppVideoModel>> getListRecentMovies(@Query("offset") int from, @Query("limit") int size, @Query("q") String search);

    @GET("getMovies")
    Observable<AppResult<AppVideoModel>> getListMovies(@Query("offset") int from, @Query("limit") int size, @Query("q") String search);

    @GET("getMovies")
    Observable<AppResult<AppVideoModel>> getListMoviesOfGenre(@Query("offset") int from, @Query("limit") int size, @Query("genre_id") long genreId, @Query("q") String search);

    @GET("getSeries")
    Observable<AppResult<SeriesModel>> getListSeries(@Query("offset") int from, @Query("limit") int size, @Query("q") String search);

    @GET("getSeasons")
    Observable<AppResult<SeasonModel>> getListSeasons(@Query("series_id") long seriesId, @Query("offset") int from, @Query("limit") int size, @Query("q") String search);

    @GET("getEpisodes")
    Observable<AppResult<EpisodeModel>> getListEpisodes(@Query("season_id") long seasonId, @Query("offset") int from, @Query("limit") int size, @Query("q") String search);

    @GET("getIpTvHome")
    Observable<AppResult<AppHomeModel>> getIpTvHome(@Query("offset") int from, @Query("limit") int size);

    @Multipart
    @POST("resolveUrl")
    Observable<AppResult<LinkModel>> resolveUrl(@Part("lan") RequestBody lan, @Part("link_play") RequestBody linkPlay, @Part("link_download") RequestBody linkDownload);

    /**
     * The id and views values must be wrapped in RequestBody parts by the caller, because the
     * request is sent as a multipart form and not as query parameters.
     */
    @Multipart
    @POST("updateMovieView")
    Observable<AppResult<BaseModel>> updateMovieView(@Part("id") RequestBody id, @Part("views") RequestBody views);
}
