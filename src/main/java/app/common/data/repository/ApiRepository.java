/*
 * Fronts the catalogue API: each public fetch returns the Retrofit Observable of one ApiService
 * call reached through service(). All requests run on one OkHttp client that has a disk cache and
 * the scheduler's executor. service() and clearCache are synchronized on the repository, so a
 * rebuild never overlaps a clear. part() turns strings into text/plain request bodies for the
 * calls that send form values, link resolution and view counts.
 */
package app.common.data.repository;

import android.content.Context;

import com.app.base.entity.AppResult;
import com.app.core.pref.SharePrefStorage;
import com.app.data.model.AppHomeModel;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BaseModel;
import com.app.data.model.EpisodeModel;
import com.app.data.model.GenreModel;
import com.app.data.model.LinkModel;
import com.app.data.model.SeasonModel;
import com.app.data.model.SeriesModel;
import com.app.data.repository.ApiService;
import com.core.data.repository.Repository;
import com.core.data.util.schedule.TaskScheduler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import kotlin.jvm.internal.Reflection;
import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The catalogue server of the current bundle: its address is the stored "url_endpoint". The
 * service is built on first use and again after clearCache, so a new bundle takes effect.
 */
public final class ApiRepository implements Repository {
    /**
     * The media type of every body built by part(): plain text in UTF-8.
     */
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");

    private final SharePrefStorage sharePrefStorage;
    private final OkHttpClient client;
    private ApiService apiService;

    public ApiRepository(Context context, TaskScheduler scheduler, SharePrefStorage sharePrefStorage) {
        this.sharePrefStorage = sharePrefStorage;
        // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the api folder of the app's cache
        // dir.
        this.client = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(scheduler.getExecutor()))
                .cache(new Cache(new File(context.getCacheDir(), "api"), 10L * 1024 * 1024))
                .build();
    }

    // The endpoint is stored without its scheme ("host:port/path/"): http is added, and the
    // trailing slash Retrofit needs.
    public static String toBaseUrl(String endpoint) {
        String url = endpoint.startsWith("http://") || endpoint.startsWith("https://") ? endpoint : "http://" + endpoint;
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized, so two callers never build two services at once.
     */
    private synchronized ApiService service() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(toBaseUrl((String) sharePrefStorage.get(SharePrefStorage.KEY_URL_ENDPOINT, Reflection.getOrCreateKotlinClass(String.class))))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public final Observable<AppResult<AppHomeModel>> getHomeVideos(int page, int size) {
        return service().getIpTvHome(page, size);
    }

    public final Observable<AppResult<GenreModel>> getGenres() {
        return service().getListGenres();
    }

    public final Observable<AppResult<SeriesModel>> getSeries(int page, int size, String query) {
        return service().getListSeries(page, size, query);
    }

    public final Observable<AppResult<SeasonModel>> getSeasons(long seriesId, int page, int size, String query) {
        return service().getListSeasons(seriesId, page, size, query);
    }

    public final Observable<AppResult<EpisodeModel>> getEpisodes(long seasonId, int page, int size, String query) {
        return service().getListEpisodes(seasonId, page, size, query);
    }

    public final Observable<AppResult<AppVideoModel>> getVideos(long genreId, int page, int size, String query) {
        // The service takes page and size before the genre id, unlike this method.
        return service().getListMoviesOfGenre(page, size, genreId, query);
    }

    // The newest movies first: the server's date-ordered list, as on the home screen's Newest row.
    public final Observable<AppResult<AppVideoModel>> getLatestVideos(int page, int size, String query) {
        return service().getListRecentMovies(page, size, query);
    }

    public final Observable<AppResult<AppVideoModel>> getPopularVideos(int page, int size, String query) {
        return service().getListFeaturedMovies(page, size, query);
    }

    public final Observable<AppResult<AppVideoModel>> getRecentVideos(int page, int size, String query) {
        // Sends the same getListRecentMovies request as getLatestVideos.
        return service().getListRecentMovies(page, size, query);
    }

    // Asks the server for the playable links of a link that is not a plain http one.
    public final Observable<AppResult<LinkModel>> fetchLink(LinkModel link) {
        // Sent as three text bodies in the order lan, play link, download link; a null field is
        // sent as an empty body.
        return service().resolveUrl(part(link.getLan()), part(link.getLinkPlay()), part(link.getLinkDownload()));
    }

    // The one request sent this way is updateMovieView, with its "id" and "views" parts.
    public final Observable<AppResult<BaseModel>> sendRequest(String url, Map<String, RequestBody> body) {
        return service().updateMovieView(body.get("id"), body.get("views"));
    }

    /**
     * A null value becomes an empty text body, not a missing one.
     */
    public static RequestBody part(String value) {
        return RequestBody.create(value != null ? value : "", TEXT);
    }

    // Forgets the cached answers and the service, so the next call reads the current endpoint.
    public final synchronized void clearCache() {
        // A failed eviction is only printed; the service is still dropped below.
        try {
            client.cache().evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
        apiService = null;
    }
}
