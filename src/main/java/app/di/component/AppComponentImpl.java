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
import com.core.data.di.module.ApiModule;
import com.core.data.di.module.AppModule;
import com.core.data.di.module.BundleModule;
import com.core.data.di.module.CacheModule;
import com.core.data.di.module.DataModule;
import com.core.data.di.module.GenreModule;
import com.core.data.di.module.HandlerModule;
import com.core.data.di.module.HomeModule;
import com.core.data.di.module.NetworkModule;
import com.core.data.di.module.PlayerModule;
import com.core.data.di.module.PreferencesModule;
import com.core.data.di.module.RepositoryModule;
import com.core.data.di.module.RetrofitModule;
import com.core.data.di.module.SchedulerModule;
import com.core.data.di.module.VideoModule;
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
import app.content.usecase.CachedListUseCase;
import app.content.usecase.CachedListUseCaseFactory;
import app.content.usecase.CheckBundleExistsUseCase;
import app.content.usecase.CheckBundleExistsUseCaseFactory;
import app.content.usecase.ClearDownloadUseCase;
import app.content.usecase.ClearDownloadUseCaseFactory;
import app.content.usecase.DataSourceProvider;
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
import app.content.usecase.RepositoryProviderFactory;
import app.content.usecase.RequestBaseUseCase;
import app.media.viewmodel.BundleVideoViewModelFactory;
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
import app.media.viewmodel.PlaylistViewModel;
import app.media.viewmodel.PlaylistViewModelFactory;
import app.media.viewmodel.PopularVideoViewModel;
import app.media.viewmodel.PopularVideoViewModelFactory;
import app.media.viewmodel.RecentVideoViewModel;
import app.media.viewmodel.SeasonViewModel;
import app.media.viewmodel.SeasonViewModelFactory;
import app.media.viewmodel.SeriesViewModel;
import app.media.viewmodel.SeriesViewModelFactory;
import app.media.viewmodel.UpdateViewModel;
import app.media.viewmodel.UpdateViewModelFactory;
import app.media.viewmodel.VideoListViewModelFactory;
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
   * Application-scoped providers, all assigned in initialize. Those wrapped in DoubleCheck create
   * their value lazily on the first get() and then return that same instance for the life of this
   * component.
   */
  public Provider<Context> contextProvider;

  public Provider<PreferenceStore> storeProvider;

  public Provider<SharePrefStorage> repositoryProvider;

  public Provider<TaskHandler> handlerProvider;

  public Provider<TaskScheduler> schedulerProvider;

  public Provider<ApiRepository> dataSourceProvider;

  public Provider<CacheDirectory> networkProvider;

  public Provider<CacheStore> retrofitProvider;

  public Provider<CacheManager> apiProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<ApiAppService> apiServiceProvider;

  public Provider<UpdateRepository> homeDaoProvider;

  public Provider<LocalDatabaseManager> videoDaoProvider;

  public Provider<BundleRepository> bundleDaoProvider;

  public Provider<M3uRepository> genreDaoProvider;

  /**
   * initialize runs inside the constructor, so every provider is non-null before any accessor or
   * activity component can read it.
   */
  public AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
      Context contextParam) {
    initialize(appModuleParam, dataModuleParam, contextParam);
  }

  public static AppComponent.Builder newAppComponentBuilder() {
    return new AppComponentBuilder();
  }

  @Override
  public Repository getDataSource() {
    return dataSourceProvider.get();
  }

  @Override
  public SharePrefStorage getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public ActivityComponent.Builder newActivityComponentBuilder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Order matters: each create call takes the provider fields it depends on as they are at that
   * moment. Moving a line above the assignment of one of its inputs would pass null into that
   * factory.
   */
  public final void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
      final Context contextParam) {
    // InstanceFactory always returns this exact context object; it is not copied or wrapped.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.storeProvider = DoubleCheck.provider(PreferencesModule.create(appModuleParam, contextProvider));
    this.repositoryProvider =
        DoubleCheck.provider(SharePrefStorageFactory.create(storeProvider));
    this.handlerProvider =
        DoubleCheck.provider(HandlerModule.create(dataModuleParam));
    this.schedulerProvider =
        DoubleCheck.provider(SchedulerModule.create(dataModuleParam, handlerProvider));
    this.dataSourceProvider =
        DoubleCheck.provider(RepositoryModule.create(dataModuleParam, contextProvider, schedulerProvider, repositoryProvider));
    this.networkProvider =
        DoubleCheck.provider(RetrofitModule.create(appModuleParam, contextProvider));
    this.retrofitProvider =
        DoubleCheck.provider(CacheModule.create(appModuleParam, networkProvider));
    this.apiProvider =
        DoubleCheck.provider(NetworkModule.create(appModuleParam, retrofitProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(ApiModule.create(dataModuleParam, contextProvider, schedulerProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(PlayerModule.create(dataModuleParam, contextProvider, okHttpClientProvider));
    this.homeDaoProvider =
        DoubleCheck.provider(HomeModule.create(dataModuleParam, apiServiceProvider));
    this.videoDaoProvider =
        DoubleCheck.provider(BundleModule.create(dataModuleParam, contextProvider));
    // This is the only app-level provider besides the context that is not wrapped in DoubleCheck.
    // Whether get() reuses an instance therefore depends on what VideoModule.create returns.
    this.bundleDaoProvider =
        VideoModule.create(dataModuleParam, contextProvider, schedulerProvider);
    this.genreDaoProvider =
        DoubleCheck.provider(GenreModule.create(dataModuleParam, schedulerProvider));
  }

  /**
   * setContext is the only build step. It creates the component at once instead of returning a
   * builder.
   */
  public static final class AppComponentBuilder implements AppComponent.Builder {
    @Override
    public AppComponent setContext(Context context) {
      // A null context fails here with a NullPointerException rather than later inside a module.
      Preconditions.checkNotNull(context);
      // New modules on every call, so calling setContext twice yields two graphs with separate
      // singletons.
      return new AppComponentImpl(new AppModule(), new DataModule(), context);
    }
  }

  /**
   * Inner class, so it reads the enclosing component's providers and shares its singletons. Its
   * own providers are not DoubleCheck-wrapped, so every get() on them builds a new object.
   */
  public final class ActivityComponentImpl implements ActivityComponent {
    public Provider<CachedListUseCase<GenreModel>> genreStoreProvider;

    public Provider<CachedFetchUseCase<GenreModel, ApiRepository>> genreDataSourceProvider;

    public Provider<GenreViewModel> genreViewModelProvider;

    public Provider<FetchUpdateUseCase> genreBindingProvider;

    public Provider<CacheInitializer> navigationProvider;

    public Provider<UpdateViewModel> navigationViewModelProvider;

    public Provider<CachedListUseCase<AppHomeModel>> homeStoreProvider;

    public Provider<CachedFetchUseCase<AppHomeModel, ApiRepository>> homeDataSourceProvider;

    public Provider<FavoriteVideoUseCase> liveHelperProvider;

    public Provider<HomeViewModel> appSessionProvider;

    public Provider<CachedListUseCase<AppVideoModel>> videoStoreProvider;

    public Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> videoDataSourceProvider;

    public Provider<RecentVideoViewModel> videoViewModelProvider;

    public Provider<PopularVideoViewModel> bundleViewModelProvider;

    public Provider<VideoPageViewModel> homeViewModelProvider;

    public Provider<LatestVideoViewModel> bundleSearchViewModelProvider;

    public Provider<FavoriteViewModel> bundleListViewModelProvider;

    public Provider<FetchLinkUseCase> seriesRepositoryProvider;

    public Provider<RefreshCacheUseCase> seriesFactoryProvider;

    public Provider<RequestBaseUseCase> seriesApiProvider;

    public Provider<LinkViewModel> mainViewModelProvider;

    public Provider<CachedListUseCase<SeriesModel>> seriesStoreProvider;

    public Provider<CachedFetchUseCase<SeriesModel, ApiRepository>> seriesDataSourceProvider;

    public Provider<SeriesViewModel> seriesViewModelProvider;

    public Provider<CachedListUseCase<SeasonModel>> seasonStoreProvider;

    public Provider<CachedFetchUseCase<SeasonModel, ApiRepository>> seasonDataSourceProvider;

    public Provider<SeasonViewModel> seasonViewModelProvider;

    public Provider<CachedListUseCase<EpisodeModel>> episodeStoreProvider;

    public Provider<CachedFetchUseCase<EpisodeModel, ApiRepository>> episodeDataSourceProvider;

    public Provider<EpisodeViewModel> episodeViewModelProvider;

    public Provider<CheckBundleExistsUseCase> playerProvider;

    public Provider<BundleUseCase> lockProvider;

    public Provider<LocalM3uUseCase> localM3uUseCaseProvider;

    public Provider<InsertM3uListUseCase> insertM3uListUseCaseProvider;

    public Provider<InsertBundleUseCase> insertBundleUseCaseProvider;

    public Provider<PlaylistViewModel> playlistViewModelProvider;

    public Provider<ClearDownloadUseCase> clearDownloadUseCaseProvider;

    public Provider<ImportM3uUseCase> importM3uUseCaseProvider;

    public Provider<CachedListUseCase<BundleModel>> bundleListProvider;

    public Provider<CachedFetchUseCase<BundleModel, LocalDatabaseManager>> bundleFetchProvider;

    public Provider<BundleViewModel> bundleViewProvider;

    public Provider<GroupNameUseCase> groupNameUseCaseProvider;

    public Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> videoFetchProvider;

    public Provider<M3uViewModel> m3uViewModelProvider;

    /**
     * Kept so that each DialogManager built by this component is bound to the same activity.
     */
    public final AppCompatActivity activity;

    public ActivityComponentImpl(AppCompatActivity activityParam) {
      this.activity = activityParam;
      initialize(activityParam);
    }

    @Override
    public void injectMainActivity(IPTVProsMainActivity arg0) {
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
     * A new DialogManager on every call; the three inject methods each get their own.
     */
    public final DialogManager newVideoPlayerHelper() {
      return new DialogManager(activity);
    }

    /**
     * Same ordering rule as the application initialize: a provider must be assigned before any
     * later line passes it on.
     */
    public final void initialize(final AppCompatActivity activityParam) {
      this.genreStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.genreDataSourceProvider =
          DataSourceProvider.create(AppComponentImpl.this.dataSourceProvider, genreStoreProvider);
      this.genreViewModelProvider = GenreViewModelFactory.create(genreDataSourceProvider);
      this.genreBindingProvider = FetchUpdateUseCaseFactory.create(AppComponentImpl.this.homeDaoProvider);
      this.navigationProvider = CacheInitializerFactory.create(AppComponentImpl.this.apiProvider, AppComponentImpl.this.repositoryProvider, AppComponentImpl.this.videoDaoProvider);
      this.navigationViewModelProvider = UpdateViewModelFactory.create(genreBindingProvider, navigationProvider);
      this.homeStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.homeDataSourceProvider =
          DataSourceProvider.create(AppComponentImpl.this.dataSourceProvider, homeStoreProvider);
      // One provider shared by several view model factories. Because it is uncached, each view
      // model still receives its own FavoriteVideoUseCase.
      this.liveHelperProvider = FavoriteVideoUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.appSessionProvider = HomeViewModelFactory.create(homeDataSourceProvider, liveHelperProvider);
      // Reused below for videoFetchProvider, so one list factory backs both the Repository-based
      // and the LocalDatabaseManager-based video fetchers.
      this.videoStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.videoDataSourceProvider =
          DataSourceProvider.create(AppComponentImpl.this.dataSourceProvider, videoStoreProvider);
      this.videoViewModelProvider = VideoListViewModelFactory.create(videoDataSourceProvider, liveHelperProvider);
      this.bundleViewModelProvider = PopularVideoViewModelFactory.create(videoDataSourceProvider, liveHelperProvider);
      this.homeViewModelProvider = VideoPageViewModelFactory.create(videoDataSourceProvider, liveHelperProvider);
      this.bundleSearchViewModelProvider = LatestVideoViewModelFactory.create(videoDataSourceProvider, liveHelperProvider);
      this.bundleListViewModelProvider = FavoriteViewModelFactory.create(liveHelperProvider);
      this.seriesRepositoryProvider = FetchLinkUseCaseFactory.create(AppComponentImpl.this.dataSourceProvider);
      this.seriesFactoryProvider = RefreshCacheUseCaseFactory.create(AppComponentImpl.this.apiProvider, AppComponentImpl.this.dataSourceProvider);
      this.seriesApiProvider = RepositoryProviderFactory.create(AppComponentImpl.this.dataSourceProvider);
      this.mainViewModelProvider = LinkViewModelFactory.create(seriesRepositoryProvider, seriesFactoryProvider, seriesApiProvider);
      this.seriesStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.seriesDataSourceProvider =
          DataSourceProvider.create(AppComponentImpl.this.dataSourceProvider, seriesStoreProvider);
      this.seriesViewModelProvider = SeriesViewModelFactory.create(seriesDataSourceProvider);
      this.seasonStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.seasonDataSourceProvider =
          DataSourceProvider.create(AppComponentImpl.this.dataSourceProvider, seasonStoreProvider);
      this.seasonViewModelProvider = SeasonViewModelFactory.create(seasonDataSourceProvider);
      this.episodeStoreProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      this.episodeDataSourceProvider =
          DataSourceProvider.create(AppComponentImpl.this.dataSourceProvider, episodeStoreProvider);
      this.episodeViewModelProvider = EpisodeViewModelFactory.create(episodeDataSourceProvider);
      this.playerProvider = CheckBundleExistsUseCaseFactory.create(AppComponentImpl.this.videoDaoProvider);
      this.lockProvider = BundleUseCaseFactory.create(AppComponentImpl.this.bundleDaoProvider);
      this.localM3uUseCaseProvider = LocalM3uUseCaseFactory.create(AppComponentImpl.this.genreDaoProvider);
      this.insertM3uListUseCaseProvider = InsertM3uListUseCaseFactory.create(AppComponentImpl.this.videoDaoProvider);
      this.insertBundleUseCaseProvider = InsertBundleUseCaseFactory.create(AppComponentImpl.this.videoDaoProvider, AppComponentImpl.this.repositoryProvider);
      this.playlistViewModelProvider = PlaylistViewModelFactory.create(playerProvider, lockProvider, localM3uUseCaseProvider, insertM3uListUseCaseProvider, insertBundleUseCaseProvider);
      this.clearDownloadUseCaseProvider = ClearDownloadUseCaseFactory.create(AppComponentImpl.this.videoDaoProvider);
      this.importM3uUseCaseProvider = ImportM3uUseCaseFactory.create(AppComponentImpl.this.genreDaoProvider, AppComponentImpl.this.videoDaoProvider);
      this.bundleListProvider = CachedListUseCaseFactory.create(AppComponentImpl.this.apiProvider);
      // Bundle data is fetched through videoDaoProvider, not the shared Repository that the other
      // data sources use.
      this.bundleFetchProvider =
          DataSourceProvider.create(AppComponentImpl.this.videoDaoProvider, bundleListProvider);
      this.bundleViewProvider = BundleViewModelFactory.create(clearDownloadUseCaseProvider, importM3uUseCaseProvider, bundleFetchProvider);
      this.groupNameUseCaseProvider = GroupNameUseCaseFactory.create(AppComponentImpl.this.videoDaoProvider);
      this.videoFetchProvider =
          DataSourceProvider.create(AppComponentImpl.this.videoDaoProvider, videoStoreProvider);
      this.m3uViewModelProvider = BundleVideoViewModelFactory.create(groupNameUseCaseProvider, videoFetchProvider, liveHelperProvider);
    }

    /**
     * Returns the same instance so the call can be chained. The presenter handed over is this
     * component itself.
     */
    public final IPTVProsAddBundleActivity injectAddBundle(IPTVProsAddBundleActivity instance) {
      BundleActivityInjector.injectPresenter(instance, this);
      BundleActivityInjector.injectSharedPref(instance, AppComponentImpl.this.repositoryProvider.get());
      BundleActivityInjector.injectNavigator(instance, newVideoPlayerHelper());
      BundleActivityInjector.injectTracker(instance, newPlayerHelper());
      return instance;
    }

    public final IPTVProsMainActivity injectMain(IPTVProsMainActivity instance) {
      MainActivityInjector.injectPresenter(instance, this);
      // The LinkViewModel here is built directly, not through the ViewModelFactory, so it is a
      // separate object from any LinkViewModel the factory produces.
      MainActivityInjector.injectSettings(instance, newSessionHelper());
      MainActivityInjector.injectTracker(instance, newPlayerHelper());
      MainActivityInjector.injectCacheManager(instance, AppComponentImpl.this.apiProvider.get());
      MainActivityInjector.injectNavigator(instance, newVideoPlayerHelper());
      MainActivityInjector.injectSharedPref(instance, AppComponentImpl.this.repositoryProvider.get());
      MainActivityInjector.injectDbRepository(instance, AppComponentImpl.this.videoDaoProvider.get());
      return instance;
    }

    public final IptvProsSplashActivity injectSplash(IptvProsSplashActivity instance) {
      SplashActivityInjector.injectPresenter(instance, this);
      SplashActivityInjector.injectNavigator(instance, newVideoPlayerHelper());
      SplashActivityInjector.injectSharedPref(instance, AppComponentImpl.this.repositoryProvider.get());
      SplashActivityInjector.injectTracker(instance, newPlayerHelper());
      return instance;
    }

    /**
     * Builds fresh use cases on every call; they share only the app-wide Repository and
     * CacheManager.
     */
    public final LinkViewModel newSessionHelper() {
      return new LinkViewModel(newEpisodeFactory(), newBundleFactory(), newSeriesFactory());
    }

    /**
     * The raw casts are needed because Provider<GenreViewModel> is not a Provider<ViewModel> under
     * Java generics. The unchecked cast holds only while each provider yields the class it is
     * keyed by.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap() {
    // The expected size of 15 matches the 15 put calls below. Guava's build() throws
    // IllegalArgumentException if the same class is put twice.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(15)
        .put(GenreViewModel.class, (Provider) genreViewModelProvider)
        .put(UpdateViewModel.class, (Provider) navigationViewModelProvider)
        .put(HomeViewModel.class, (Provider) appSessionProvider)
        .put(RecentVideoViewModel.class, (Provider) videoViewModelProvider)
        .put(PopularVideoViewModel.class, (Provider) bundleViewModelProvider)
        .put(VideoPageViewModel.class, (Provider) homeViewModelProvider)
        .put(LatestVideoViewModel.class, (Provider) bundleSearchViewModelProvider)
        .put(FavoriteViewModel.class, (Provider) bundleListViewModelProvider)
        .put(LinkViewModel.class, (Provider) mainViewModelProvider)
        .put(SeriesViewModel.class, (Provider) seriesViewModelProvider)
        .put(SeasonViewModel.class, (Provider) seasonViewModelProvider)
        .put(EpisodeViewModel.class, (Provider) episodeViewModelProvider)
        .put(PlaylistViewModel.class, (Provider) playlistViewModelProvider)
        .put(BundleViewModel.class, (Provider) bundleViewProvider)
        .put(M3uViewModel.class, (Provider) m3uViewModelProvider)
        .build();
    }

    /**
     * New use case per call, wrapping the shared CacheManager and Repository singletons.
     */
    public final RefreshCacheUseCase newBundleFactory() {
      return new RefreshCacheUseCase(AppComponentImpl.this.apiProvider.get(), AppComponentImpl.this.dataSourceProvider.get());
    }

    public final FetchLinkUseCase newEpisodeFactory() {
      return new FetchLinkUseCase(AppComponentImpl.this.dataSourceProvider.get());
    }

    public final RequestBaseUseCase newSeriesFactory() {
      return new RequestBaseUseCase(AppComponentImpl.this.dataSourceProvider.get());
    }

    /**
     * A new factory with a newly built map on every call. Factories injected into different
     * activities are distinct objects backed by the same providers.
     */
    public final ViewModelFactory newPlayerHelper() {
      return new ViewModelFactory(providerMap());
    }
  }

  /**
   * Inner class, so every activity component it builds hangs off this application graph.
   */
  public final class ActivityComponentBuilder implements ActivityComponent.Builder {
    public AppCompatActivity activity;

    @Override
    public ActivityComponentBuilder setActivity(AppCompatActivity activityParam) {
      // Throws NullPointerException on a null activity instead of storing it.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if setActivity was never called.
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      // The builder can be reused. Each build returns a new component whose activity-level objects
      // share nothing with earlier ones.
      return new ActivityComponentImpl(activity);
    }
  }
}
