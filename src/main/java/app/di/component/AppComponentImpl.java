/*
 * Builds the application-wide object graph from a context, an AppModule and a DataModule, and
 * creates one component per activity from it. setContext constructs the outer class, whose
 * initialize wires the app-level providers in dependency order; most are wrapped in DoubleCheck,
 * so each yields one shared instance. newActivityComponentBuilder needs setActivity before build.
 * The inner component then wires its own providers on top of the outer ones and fills activity
 * fields through the injector classes. Activities receive ViewModels through a ViewModelFactory
 * holding a map from ViewModel class to provider, and the main screen also receives one
 * LinkViewModel built directly.
 */
package app.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import androidx.appcompat.app.AppCompatActivity;
import com.app.data.model.AppHomeModel;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BundleModel;
import com.app.data.model.EpisodeModel;
import com.app.data.model.GenreModel;
import com.app.data.model.SeasonModel;
import com.app.data.model.SeriesModel;
import com.app.data.repository.app.ApiAppService;
import com.core.data.cache.CacheDirectory;
import app.data.cache.CacheManager;
import com.core.data.cache.CacheStore;
import com.core.data.di.module.ApiAppServiceFactory;
import com.core.data.di.module.ApiRepositoryFactory;
import com.core.data.di.module.AppModule;
import com.core.data.di.module.BundleRepositoryFactory;
import com.core.data.di.module.CacheDirectoryFactory;
import com.core.data.di.module.CacheManagerFactory;
import com.core.data.di.module.CacheStoreFactory;
import com.core.data.di.module.DataModule;
import com.core.data.di.module.LocalDatabaseManagerFactory;
import com.core.data.di.module.M3uRepositoryFactory;
import com.core.data.di.module.OkHttpClientFactory;
import com.core.data.di.module.PreferenceStoreFactory;
import com.core.data.di.module.TaskHandlerFactory;
import com.core.data.di.module.TaskSchedulerFactory;
import com.core.data.di.module.UpdateRepositoryFactory;
import com.core.data.prefs.PreferenceStore;
import com.app.core.pref.SharePrefStorage;
import com.core.data.prefs.SharePrefStorageFactory;
import com.core.data.repository.Repository;
import app.common.data.repository.ApiRepository;
import app.bundle.BundleRepository;
import app.local.LocalDatabaseManager;
import com.app.core.repository.m3u.M3uRepository;
import app.update.UpdateRepository;
import com.core.data.util.schedule.TaskHandler;
import com.core.data.util.schedule.TaskScheduler;
import com.google.common.collect.ImmutableMap;
import com.brivetor.pros.app.ui.bundle.IPTVProsAddBundleActivity;
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;
import com.brivetor.pros.app.ui.splash.IptvProsSplashActivity;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.ui.bundle.BundleActivityInjector;
import app.ui.main.MainActivityInjector;
import app.ui.splash.SplashActivityInjector;
import app.content.usecase.BundleUseCase;
import app.content.usecase.BundleUseCaseFactory;
import app.content.usecase.CacheInitializer;
import app.content.usecase.CacheInitializerFactory;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.CachedFetchUseCaseFactory;
import app.content.usecase.CachedListUseCase;
import app.content.usecase.CachedListUseCaseFactory;
import app.content.usecase.CheckBundleExistsUseCase;
import app.content.usecase.CheckBundleExistsUseCaseFactory;
import app.content.usecase.ClearDownloadUseCase;
import app.content.usecase.ClearDownloadUseCaseFactory;
import app.content.usecase.FavoriteVideoUseCase;
import app.content.usecase.FavoriteVideoUseCaseFactory;
import app.content.usecase.FetchLinkUseCase;
import app.content.usecase.FetchLinkUseCaseFactory;
import app.content.usecase.FetchUpdateUseCase;
import app.content.usecase.FetchUpdateUseCaseFactory;
import app.content.usecase.GroupNameUseCase;
import app.content.usecase.GroupNameUseCaseFactory;
import app.content.usecase.ImportM3uUseCase;
import app.content.usecase.ImportM3uUseCaseFactory;
import app.content.usecase.InsertBundleUseCase;
import app.content.usecase.InsertBundleUseCaseFactory;
import app.content.usecase.InsertM3uListUseCase;
import app.content.usecase.InsertM3uListUseCaseFactory;
import app.content.usecase.LocalM3uUseCase;
import app.content.usecase.LocalM3uUseCaseFactory;
import app.content.usecase.RefreshCacheUseCase;
import app.content.usecase.RefreshCacheUseCaseFactory;
import app.content.usecase.RequestBaseUseCase;
import app.content.usecase.RequestBaseUseCaseFactory;
import app.media.viewmodel.BundleViewModel;
import app.media.viewmodel.BundleViewModelFactory;
import app.media.viewmodel.EpisodeViewModel;
import app.media.viewmodel.EpisodeViewModelFactory;
import app.media.viewmodel.FavoriteViewModel;
import app.media.viewmodel.FavoriteViewModelFactory;
import app.media.viewmodel.GenreViewModel;
import app.media.viewmodel.GenreViewModelFactory;
import app.media.viewmodel.HomeViewModel;
import app.media.viewmodel.HomeViewModelFactory;
import app.media.viewmodel.LatestVideoViewModel;
import app.media.viewmodel.LatestVideoViewModelFactory;
import app.media.viewmodel.LinkViewModel;
import app.media.viewmodel.LinkViewModelFactory;
import app.media.viewmodel.M3uViewModel;
import app.media.viewmodel.M3uViewModelFactory;
import app.media.viewmodel.PlaylistViewModel;
import app.media.viewmodel.PlaylistViewModelFactory;
import app.media.viewmodel.PopularVideoViewModel;
import app.media.viewmodel.PopularVideoViewModelFactory;
import app.media.viewmodel.RecentVideoViewModel;
import app.media.viewmodel.RecentVideoViewModelFactory;
import app.media.viewmodel.SeasonViewModel;
import app.media.viewmodel.SeasonViewModelFactory;
import app.media.viewmodel.SeriesViewModel;
import app.media.viewmodel.SeriesViewModelFactory;
import app.media.viewmodel.UpdateViewModel;
import app.media.viewmodel.UpdateViewModelFactory;
import app.media.viewmodel.VideoPageViewModel;
import app.media.viewmodel.VideoPageViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/** Application-wide dependency graph; creates the per-activity components. */
public final class AppComponentImpl implements AppComponent {
  /**
   * Wraps the context given to setContext; get() returns that same object on every call.
   */
  public Provider<Context> contextProvider;

  /**
   * Backing store that sharePrefStorageProvider wraps; created once on its first get().
   */
  public Provider<PreferenceStore> storeProvider;

  /**
   * The single preference storage returned by getSharePrefStorage, injected into all three
   * activities, and used by ApiRepository, CacheInitializer and InsertBundleUseCase.
   */
  public Provider<SharePrefStorage> sharePrefStorageProvider;

  /**
   * Feeds schedulerProvider, which the repositories and the HTTP client depend on.
   */
  public Provider<TaskHandler> handlerProvider;

  public Provider<TaskScheduler> schedulerProvider;

  /**
   * Typed as ApiRepository but returned from getDataSource as Repository, so ApiRepository must
   * stay assignable to Repository for this class to compile.
   */
  public Provider<ApiRepository> dataSourceProvider;

  /**
   * First link of the cache chain: directory, then store, then the cache manager that the
   * activity-level list and refresh use cases share.
   */
  public Provider<CacheDirectory> cacheDirectoryProvider;

  public Provider<CacheStore> cacheStoreProvider;

  public Provider<CacheManager> cacheManagerProvider;

  /**
   * Used only to build apiServiceProvider, which in turn feeds only updateRepositoryProvider.
   */
  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<ApiAppService> apiServiceProvider;

  public Provider<UpdateRepository> updateRepositoryProvider;

  /**
   * Local database manager shared by the cache initializer, the bundle and M3U use cases and data
   * sources, and injected into the main activity.
   */
  public Provider<LocalDatabaseManager> dbRepositoryProvider;

  public Provider<BundleRepository> bundleRepositoryProvider;

  public Provider<M3uRepository> m3uRepositoryProvider;

  /**
   * Calls initialize at once, so every provider field is set before the component is returned.
   */
  public AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
      Context contextParam) {
    initialize(appModuleParam, dataModuleParam, contextParam);
  }

  /**
   * Entry point: calling setContext on the returned builder yields the finished component, with no
   * separate build step.
   */
  public static AppComponent.Builder newAppComponentBuilder() {
    return new AppComponentBuilder();
  }

  @Override
  public Repository getDataSource() {
    // Each call returns the same instance because the provider is wrapped in DoubleCheck.
    return dataSourceProvider.get();
  }

  @Override
  public SharePrefStorage getSharePrefStorage() {
    return sharePrefStorageProvider.get();
  }

  @Override
  public ActivityComponent.Builder newActivityComponentBuilder() {
    // Creates a new builder on each call; every component it builds is an inner instance sharing
    // this graph's app-level providers.
    return new ActivityComponentBuilder();
  }

  public final void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
      final Context contextParam) {
    // Order matters: each field is read at the moment it is passed to a later factory, so moving
    // an assignment below its consumer would hand that factory null.
    this.contextProvider = InstanceFactory.create(contextParam);
    // DoubleCheck makes the first get() create the store and later calls reuse it, with locking so
    // concurrent first calls still share one instance.
    this.storeProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, contextProvider));
    this.sharePrefStorageProvider =
        DoubleCheck.provider(SharePrefStorageFactory.create(storeProvider));
    this.handlerProvider =
        DoubleCheck.provider(TaskHandlerFactory.create(dataModuleParam));
    this.schedulerProvider =
        DoubleCheck.provider(TaskSchedulerFactory.create(dataModuleParam, handlerProvider));
    // ApiRepository needs the context, scheduler and preference storage, so all three must be
    // assigned above this line.
    this.dataSourceProvider =
        DoubleCheck.provider(ApiRepositoryFactory.create(dataModuleParam, contextProvider, schedulerProvider, sharePrefStorageProvider));
    this.cacheDirectoryProvider =
        DoubleCheck.provider(CacheDirectoryFactory.create(appModuleParam, contextProvider));
    this.cacheStoreProvider =
        DoubleCheck.provider(CacheStoreFactory.create(appModuleParam, cacheDirectoryProvider));
    this.cacheManagerProvider =
        DoubleCheck.provider(CacheManagerFactory.create(appModuleParam, cacheStoreProvider));
    // The HTTP client is built from the context and the scheduler, which is why it comes after
    // schedulerProvider.
    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(dataModuleParam, contextProvider, schedulerProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(ApiAppServiceFactory.create(dataModuleParam, contextProvider, okHttpClientProvider));
    this.updateRepositoryProvider =
        DoubleCheck.provider(UpdateRepositoryFactory.create(dataModuleParam, apiServiceProvider));
    // Created from the context alone; no other app-level provider is needed first.
    this.dbRepositoryProvider =
        DoubleCheck.provider(LocalDatabaseManagerFactory.create(dataModuleParam, contextProvider));
    // This is the only app-level provider besides the context that is not wrapped in DoubleCheck.
    // Whether get() reuses an instance therefore depends on what BundleRepositoryFactory.create returns.
    this.bundleRepositoryProvider =
        BundleRepositoryFactory.create(dataModuleParam, contextProvider, schedulerProvider);
    // The M3U repository depends only on the scheduler, not the context.
    this.m3uRepositoryProvider =
        DoubleCheck.provider(M3uRepositoryFactory.create(dataModuleParam, schedulerProvider));
  }

  /**
   * setContext both validates and builds. A null context throws NullPointerException, otherwise
   * fresh AppModule and DataModule instances are made, so two calls produce two independent
   * graphs, each with its own singletons.
   */
  public static final class AppComponentBuilder implements AppComponent.Builder {
    @Override
    public AppComponent setContext(Context context) {
      Preconditions.checkNotNull(context);
      return new AppComponentImpl(new AppModule(), new DataModule(), context);
    }
  }

  /**
   * Non-static inner class: it reaches the app graph through AppComponentImpl.this, so the shared
   * objects outlive it, while the DialogManagers it creates are bound to its activity.
   */
  public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Each model type gets its own CachedListUseCase over the shared cache manager, paired with a
     * CachedFetchUseCase over a repository.
     */
    public Provider<CachedListUseCase<GenreModel>> genreStoreProvider;

    public Provider<CachedFetchUseCase<GenreModel, ApiRepository>> genreDataSourceProvider;

    public Provider<GenreViewModel> genreViewModelProvider;

    public Provider<FetchUpdateUseCase> fetchUpdateUseCaseProvider;

    public Provider<CacheInitializer> cacheInitializerProvider;

    public Provider<UpdateViewModel> updateViewModelProvider;

    public Provider<CachedListUseCase<AppHomeModel>> homeStoreProvider;

    public Provider<CachedFetchUseCase<AppHomeModel, ApiRepository>> homeDataSourceProvider;

    public Provider<FavoriteVideoUseCase> favoriteVideoUseCaseProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Shared by videoDataSourceProvider (remote repository) and videoFetchProvider (local
     * database), so both video sources use the same list-store provider.
     */
    public Provider<CachedListUseCase<AppVideoModel>> videoStoreProvider;

    public Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> videoDataSourceProvider;

    public Provider<RecentVideoViewModel> recentVideoViewModelProvider;

    public Provider<PopularVideoViewModel> popularVideoViewModelProvider;

    public Provider<VideoPageViewModel> videoPageViewModelProvider;

    public Provider<LatestVideoViewModel> latestVideoViewModelProvider;

    public Provider<FavoriteViewModel> favoriteViewModelProvider;

    /**
     * These three use case providers feed linkViewModelProvider for the ViewModel map; the main
     * activity's directly built LinkViewModel does not use them.
     */
    public Provider<FetchLinkUseCase> fetchLinkUseCaseProvider;

    public Provider<RefreshCacheUseCase> refreshCacheUseCaseProvider;

    public Provider<RequestBaseUseCase> requestBaseUseCaseProvider;

    public Provider<LinkViewModel> linkViewModelProvider;

    public Provider<CachedListUseCase<SeriesModel>> seriesStoreProvider;

    public Provider<CachedFetchUseCase<SeriesModel, ApiRepository>> seriesDataSourceProvider;

    public Provider<SeriesViewModel> seriesViewModelProvider;

    public Provider<CachedListUseCase<SeasonModel>> seasonStoreProvider;

    public Provider<CachedFetchUseCase<SeasonModel, ApiRepository>> seasonDataSourceProvider;

    public Provider<SeasonViewModel> seasonViewModelProvider;

    public Provider<CachedListUseCase<EpisodeModel>> episodeStoreProvider;

    public Provider<CachedFetchUseCase<EpisodeModel, ApiRepository>> episodeDataSourceProvider;

    public Provider<EpisodeViewModel> episodeViewModelProvider;

    public Provider<CheckBundleExistsUseCase> checkBundleExistsUseCaseProvider;

    public Provider<BundleUseCase> bundleUseCaseProvider;

    public Provider<LocalM3uUseCase> localM3uUseCaseProvider;

    public Provider<InsertM3uListUseCase> insertM3uListUseCaseProvider;

    public Provider<InsertBundleUseCase> insertBundleUseCaseProvider;

    public Provider<PlaylistViewModel> playlistViewModelProvider;

    public Provider<ClearDownloadUseCase> clearDownloadUseCaseProvider;

    public Provider<ImportM3uUseCase> importM3uUseCaseProvider;

    public Provider<CachedListUseCase<BundleModel>> bundleStoreProvider;

    /**
     * Typed over LocalDatabaseManager rather than ApiRepository, matching the database-backed
     * wiring in initialize.
     */
    public Provider<CachedFetchUseCase<BundleModel, LocalDatabaseManager>> bundleDataSourceProvider;

    public Provider<BundleViewModel> bundleViewModelProvider;

    public Provider<GroupNameUseCase> groupNameUseCaseProvider;

    /**
     * Supplies M3uViewModel with videos read through the local database instead of the remote
     * repository.
     */
    public Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> videoFetchProvider;

    public Provider<M3uViewModel> m3uViewModelProvider;

    /**
     * Kept for newDialogManager, so every DialogManager this component creates is bound to this
     * activity.
     */
    public final AppCompatActivity activity;

    /**
     * Providers are wired in the constructor, so the component is usable as soon as build returns.
     */
    public ActivityComponentImpl(AppCompatActivity activityParam) {
      this.activity = activityParam;
      initialize(activityParam);
    }

    @Override
    public void injectMainActivity(IPTVProsMainActivity arg0) {
      // Delegates to injectMain, which returns the activity for chaining; this interface method
      // discards that value.
      injectMain(arg0);
    }

    @Override
    public void injectAddBundleActivity(IPTVProsAddBundleActivity arg0) {
      injectAddBundle(arg0);
    }

    @Override
    public void injectSplashActivity(IptvProsSplashActivity arg0) {
      injectSplash(arg0);
    }

    /**
     * Creates a new DialogManager on each call, so every injected activity gets its own instance,
     * all bound to this component's activity.
     */
    public final DialogManager newDialogManager() {
      return new DialogManager(activity);
    }

    /**
     * Creates the activity-level providers in dependency order, reading app-level providers from
     * the outer instance. None is wrapped in DoubleCheck, so whether get() reuses an instance
     * depends on each factory.
     */
    public final void initialize(final AppCompatActivity activityParam) {
      // Pattern repeated per model type: a list use case over the shared cache manager, then a
      // fetch use case combining a repository with it, then the view model that consumes the fetch
      // use case.
      this.genreStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.genreDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider, genreStoreProvider);
      this.genreViewModelProvider = GenreViewModelFactory.create(genreDataSourceProvider);
      this.fetchUpdateUseCaseProvider = FetchUpdateUseCaseFactory.create(AppComponentImpl.this.updateRepositoryProvider);
      this.cacheInitializerProvider = CacheInitializerFactory.create(AppComponentImpl.this.cacheManagerProvider, AppComponentImpl.this.sharePrefStorageProvider, AppComponentImpl.this.dbRepositoryProvider);
      // UpdateViewModel pairs the update check with cache initialization, which needs the cache
      // manager, the preferences and the database manager.
      this.updateViewModelProvider = UpdateViewModelFactory.create(fetchUpdateUseCaseProvider, cacheInitializerProvider);
      this.homeStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.homeDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider, homeStoreProvider);
      // Shared by the home, recent, popular, video page, latest, favorite and M3U view models.
      this.favoriteVideoUseCaseProvider = FavoriteVideoUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.homeViewModelProvider = HomeViewModelFactory.create(homeDataSourceProvider, favoriteVideoUseCaseProvider);
      this.videoStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.videoDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider, videoStoreProvider);
      // The four video-list view models receive the same two providers and differ only in their
      // factory.
      this.recentVideoViewModelProvider = RecentVideoViewModelFactory.create(videoDataSourceProvider, favoriteVideoUseCaseProvider);
      this.popularVideoViewModelProvider = PopularVideoViewModelFactory.create(videoDataSourceProvider, favoriteVideoUseCaseProvider);
      this.videoPageViewModelProvider = VideoPageViewModelFactory.create(videoDataSourceProvider, favoriteVideoUseCaseProvider);
      this.latestVideoViewModelProvider = LatestVideoViewModelFactory.create(videoDataSourceProvider, favoriteVideoUseCaseProvider);
      this.favoriteViewModelProvider = FavoriteViewModelFactory.create(favoriteVideoUseCaseProvider);
      this.fetchLinkUseCaseProvider = FetchLinkUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider);
      this.refreshCacheUseCaseProvider = RefreshCacheUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider, AppComponentImpl.this.dataSourceProvider);
      this.requestBaseUseCaseProvider = RequestBaseUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider);
      this.linkViewModelProvider = LinkViewModelFactory.create(fetchLinkUseCaseProvider, refreshCacheUseCaseProvider, requestBaseUseCaseProvider);
      this.seriesStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.seriesDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider, seriesStoreProvider);
      this.seriesViewModelProvider = SeriesViewModelFactory.create(seriesDataSourceProvider);
      this.seasonStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.seasonDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider, seasonStoreProvider);
      this.seasonViewModelProvider = SeasonViewModelFactory.create(seasonDataSourceProvider);
      this.episodeStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      this.episodeDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider, episodeStoreProvider);
      this.episodeViewModelProvider = EpisodeViewModelFactory.create(episodeDataSourceProvider);
      // The playlist use cases split across three backends: existence check and inserts use the
      // database, the bundle use case uses the bundle repository, and the local M3U use case uses
      // the M3U repository.
      this.checkBundleExistsUseCaseProvider = CheckBundleExistsUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider);
      this.bundleUseCaseProvider = BundleUseCaseFactory.create(AppComponentImpl.this.bundleRepositoryProvider);
      this.localM3uUseCaseProvider = LocalM3uUseCaseFactory.create(AppComponentImpl.this.m3uRepositoryProvider);
      this.insertM3uListUseCaseProvider = InsertM3uListUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider);
      this.insertBundleUseCaseProvider = InsertBundleUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider, AppComponentImpl.this.sharePrefStorageProvider);
      // PlaylistViewModel takes all five playlist use cases in this order.
      this.playlistViewModelProvider = PlaylistViewModelFactory.create(checkBundleExistsUseCaseProvider, bundleUseCaseProvider, localM3uUseCaseProvider, insertM3uListUseCaseProvider, insertBundleUseCaseProvider);
      this.clearDownloadUseCaseProvider = ClearDownloadUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider);
      // Import needs both the M3U repository and the database manager.
      this.importM3uUseCaseProvider = ImportM3uUseCaseFactory.create(AppComponentImpl.this.m3uRepositoryProvider, AppComponentImpl.this.dbRepositoryProvider);
      this.bundleStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.cacheManagerProvider);
      // Bundle data is fetched through dbRepositoryProvider, not the shared Repository that the other
      // data sources use.
      this.bundleDataSourceProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider, bundleStoreProvider);
      this.bundleViewModelProvider = BundleViewModelFactory.create(clearDownloadUseCaseProvider, importM3uUseCaseProvider, bundleDataSourceProvider);
      this.groupNameUseCaseProvider = GroupNameUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider);
      // Reuses videoStoreProvider but pairs it with the database manager instead of the remote
      // repository.
      this.videoFetchProvider =
          CachedFetchUseCaseFactory.create(AppComponentImpl.this.dbRepositoryProvider, videoStoreProvider);
      this.m3uViewModelProvider = M3uViewModelFactory.create(groupNameUseCaseProvider, videoFetchProvider, favoriteVideoUseCaseProvider);
    }

    /**
     * Returns the same instance so the call can be chained. The main component handed over is this
     * component itself.
     */
    public final IPTVProsAddBundleActivity injectAddBundle(IPTVProsAddBundleActivity instance) {
      // Passes this activity component itself as the screen's main component.
      BundleActivityInjector.injectMainComponent(instance, this);
      // Read through a DoubleCheck provider, so this screen shares the app's single
      // SharePrefStorage.
      BundleActivityInjector.injectSharedPref(instance, AppComponentImpl.this.sharePrefStorageProvider.get());
      BundleActivityInjector.injectDialogManager(instance, newDialogManager());
      // The factory's map holds providers, so ViewModels are only built when the activity asks the
      // factory for one.
      BundleActivityInjector.injectViewModelFactory(instance, newViewModelFactory());
      return instance;
    }

    /**
     * Fills seven fields; unlike the other screens, the main activity also receives a directly
     * built LinkViewModel, the cache manager and the database manager.
     */
    public final IPTVProsMainActivity injectMain(IPTVProsMainActivity instance) {
      MainActivityInjector.injectMainComponent(instance, this);
      // Built with new here, so this object is never the same as any LinkViewModel the injected
      // ViewModelFactory later produces.
      MainActivityInjector.injectMainViewModel(instance, newLinkViewModel());
      MainActivityInjector.injectViewModelFactory(instance, newViewModelFactory());
      // Shared singleton, the same cache manager that the list and refresh use cases receive.
      MainActivityInjector.injectCacheManager(instance, AppComponentImpl.this.cacheManagerProvider.get());
      MainActivityInjector.injectDialogManager(instance, newDialogManager());
      MainActivityInjector.injectSharedPref(instance, AppComponentImpl.this.sharePrefStorageProvider.get());
      // The same database manager instance that backs the activity-level bundle and M3U use cases.
      MainActivityInjector.injectDbRepository(instance, AppComponentImpl.this.dbRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills the component, dialog manager, preferences and ViewModel factory; the splash screen
     * receives neither the cache manager nor the database manager.
     */
    public final IptvProsSplashActivity injectSplash(IptvProsSplashActivity instance) {
      SplashActivityInjector.injectMainComponent(instance, this);
      SplashActivityInjector.injectDialogManager(instance, newDialogManager());
      SplashActivityInjector.injectSharedPref(instance, AppComponentImpl.this.sharePrefStorageProvider.get());
      SplashActivityInjector.injectViewModelFactory(instance, newViewModelFactory());
      return instance;
    }

    /**
     * Builds a fresh LinkViewModel from freshly constructed use cases wrapping the shared cache
     * manager and repository, without using the factory classes.
     */
    public final LinkViewModel newLinkViewModel() {
      return new LinkViewModel(newFetchLinkUseCase(), newRefreshCacheUseCase(), newRequestBaseUseCase());
    }

    /**
     * Each call builds a new immutable map of fifteen entries keyed by ViewModel class; the raw
     * casts let each typed provider sit under Provider<ViewModel>. ImmutableMap's build() throws
     * on a duplicate key, so every added ViewModel needs its own class key, and the expected size
     * only presizes the builder.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(15)
        .put(GenreViewModel.class, (Provider) genreViewModelProvider)
        .put(UpdateViewModel.class, (Provider) updateViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(RecentVideoViewModel.class, (Provider) recentVideoViewModelProvider)
        .put(PopularVideoViewModel.class, (Provider) popularVideoViewModelProvider)
        .put(VideoPageViewModel.class, (Provider) videoPageViewModelProvider)
        .put(LatestVideoViewModel.class, (Provider) latestVideoViewModelProvider)
        .put(FavoriteViewModel.class, (Provider) favoriteViewModelProvider)
        .put(LinkViewModel.class, (Provider) linkViewModelProvider)
        .put(SeriesViewModel.class, (Provider) seriesViewModelProvider)
        .put(SeasonViewModel.class, (Provider) seasonViewModelProvider)
        .put(EpisodeViewModel.class, (Provider) episodeViewModelProvider)
        .put(PlaylistViewModel.class, (Provider) playlistViewModelProvider)
        .put(BundleViewModel.class, (Provider) bundleViewModelProvider)
        .put(M3uViewModel.class, (Provider) m3uViewModelProvider)
        .build();
    }

    public final RefreshCacheUseCase newRefreshCacheUseCase() {
      // Reads both singletons at call time, so every new RefreshCacheUseCase shares the same cache
      // manager and repository.
      return new RefreshCacheUseCase(AppComponentImpl.this.cacheManagerProvider.get(), AppComponentImpl.this.dataSourceProvider.get());
    }

    public final FetchLinkUseCase newFetchLinkUseCase() {
      // New use case per call, around the shared repository instance.
      return new FetchLinkUseCase(AppComponentImpl.this.dataSourceProvider.get());
    }

    public final RequestBaseUseCase newRequestBaseUseCase() {
      return new RequestBaseUseCase(AppComponentImpl.this.dataSourceProvider.get());
    }

    /**
     * Each call creates a new ViewModelFactory over a newly built provider map, so each injected
     * activity gets its own factory.
     */
    public final ViewModelFactory newViewModelFactory() {
      return new ViewModelFactory(providerMap());
    }
  }

  /**
   * Inner class, so build can create an ActivityComponentImpl tied to this app component.
   */
  public final class ActivityComponentBuilder implements ActivityComponent.Builder {
    /**
     * Stays null until setActivity is called.
     */
    public AppCompatActivity activity;

    @Override
    public ActivityComponentBuilder setActivity(AppCompatActivity activityParam) {
      // Null throws NullPointerException immediately; returning this allows chaining into build.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if setActivity was never called, since activity is still
      // null.
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      return new ActivityComponentImpl(activity);
    }
  }
}
