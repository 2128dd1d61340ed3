/*
 * Fetches the bundle record for a server the user entered, building a Retrofit service for that
 * address on each call. All calls share one OkHttp client whose dispatcher runs on the scheduler's
 * executor.
 */
package app.bundle;

import android.content.Context;

import com.app.base.entity.AppResult;
import com.app.data.model.BundleModel;
import com.app.data.repository.bundle.BundleApiService;
import com.core.data.util.schedule.TaskScheduler;

import app.common.data.repository.ApiRepository;
import io.reactivex.Observable;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Looks up a catalogue server's bundle record at the address the user typed.
 */
public final class BundleRepository {
    public static final String PLATFORM = "android";

    private final String packageName;
    private final OkHttpClient client;

    public BundleRepository(Context context, TaskScheduler scheduler) {
        // The app's package name is sent twice in each request, as the first two arguments of
        // getIptvApp.
        this.packageName = context.getPackageName();
        this.client = new OkHttpClient.Builder().dispatcher(new Dispatcher(scheduler.getExecutor())).build();
    }

    public final Observable<AppResult<BundleModel>> fetchBundle(String uri) {
        return new Retrofit.Builder()
                .baseUrl(ApiRepository.toBaseUrl(uri))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BundleApiService.class)
                .getIptvApp(packageName, packageName, PLATFORM);
    }
}
