/*
 * Builds the data layer's objects from their dependencies. The class has no fields, so every
 * provide call makes a new instance, and objects are shared only when a caller passes the same one
 * to several calls. A TaskHandler goes into a TaskScheduler, whose executor backs the
 * OkHttpClient. That client backs the Retrofit ApiAppService, which UpdateRepository wraps.
 * ApiRepository, BundleRepository and M3uRepository take the scheduler directly, and
 * LocalDatabaseManager needs only the Context.
 */
package com.core.data.di.module;

import android.content.Context;

import com.app.core.pref.SharePrefStorage;
import com.app.core.repository.m3u.M3uRepository;
import com.app.data.repository.app.ApiAppService;
import com.brivetor.pros.app.R;
import com.core.data.util.schedule.TaskHandler;
import com.core.data.util.schedule.TaskScheduler;

import java.io.File;

import app.bundle.BundleRepository;
import app.common.data.repository.ApiRepository;
import app.local.LocalDatabaseManager;
import app.update.UpdateRepository;
import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The data sources: threads, the servers, the local database and the playlist reader.
 */
public final class DataModule {
    public final TaskHandler provideTaskHandler() {
        return new TaskHandler();
    }

    public final TaskScheduler provideTaskScheduler(TaskHandler handler) {
        return new TaskScheduler(handler);
    }

    public final ApiRepository provideApiRepository(Context context, TaskScheduler scheduler, SharePrefStorage sharePrefStorage) {
        return new ApiRepository(context, scheduler, sharePrefStorage);
    }

    public final OkHttpClient provideOkHttpClient(Context context, TaskScheduler scheduler) {
        // Giving the Dispatcher the scheduler's executor makes OkHttp run asynchronous calls on
        // that cached thread pool. The response cache sits under app in the app's cache directory
        // and is capped at 1024 * 1024 = 1,048,576 bytes.
        return new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(scheduler.getExecutor()))
                .cache(new Cache(new File(context.getCacheDir(), "app"), 1024L * 1024))
                .build();
    }

    // The update server's address is the string resource update_server_url.
    public final ApiAppService provideApiAppService(Context context, OkHttpClient client) {
        // Gson turns response bodies into objects, and the RxJava 2 adapter lets ApiAppService
        // methods return RxJava 2 types; every call builds a new Retrofit instance and service.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.update_server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiAppService.class);
    }

    public final UpdateRepository provideUpdateRepository(ApiAppService apiAppService) {
        return new UpdateRepository(apiAppService);
    }

    public final LocalDatabaseManager provideLocalDatabaseManager(Context context) {
        return new LocalDatabaseManager(context);
    }

    public final BundleRepository provideBundleRepository(Context context, TaskScheduler scheduler) {
        return new BundleRepository(context, scheduler);
    }

    public final M3uRepository provideM3uRepository(TaskScheduler scheduler) {
        return new M3uRepository(scheduler);
    }
}
