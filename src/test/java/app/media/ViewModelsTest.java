/*
 * Drives the app's ViewModels end to end under Robolectric against the stub server: playlists and
 * server bundles, bundle paging and reloads, m3u filtering and search, link resolution, update
 * checks, catalogue pages and favourites. Each test takes the application's own component, builds
 * an activity component over a started activity and pulls ViewModels from its provider map.
 * Results are read by clearing a LiveData, triggering the work and turning the main looper until a
 * value appears. That way every assertion sees the value produced by that one action.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.base.entity.AppResult;
import com.app.core.pref.SharePrefStorage;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BundleModel;
import com.app.data.model.LinkModel;
import com.app.data.repository.database.model.LocalBundleModel;
import com.brivetor.pros.app.IPTVProsApplication;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import app.base.usecase.UriRequest;
import app.content.cache.CacheConfig;
import app.content.usecase.BundleImportParams;
import app.data.cache.CacheManager;
import app.di.component.AppComponentImpl;
import app.media.viewmodel.BundleInput;
import app.media.viewmodel.BundleViewModel;
import app.media.viewmodel.EpisodeViewModel;
import app.media.viewmodel.EpisodePageInput;
import app.media.viewmodel.FavoriteViewModel;
import app.media.viewmodel.GenreViewModel;
import app.media.viewmodel.HomeViewModel;
import app.media.viewmodel.LatestVideoViewModel;
import app.media.viewmodel.LinkViewModel;
import app.media.viewmodel.M3uViewModel;
import app.media.viewmodel.PagedViewModel;
import app.media.viewmodel.PlaylistViewModel;
import app.media.viewmodel.PopularVideoViewModel;
import app.media.viewmodel.RecentVideoViewModel;
import app.media.viewmodel.SeasonPageInput;
import app.media.viewmodel.SeasonViewModel;
import app.media.viewmodel.SeriesViewModel;
import app.media.viewmodel.UpdateViewModel;
import app.media.viewmodel.VideoPageInput;
import app.media.viewmodel.VideoPageViewModel;
import app.testing.AppRunner;
import app.testing.StubServer;
import kotlin.jvm.internal.Reflection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {
    private AppComponentImpl graph;
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // The component comes from the running application, so ViewModels share its database,
        // preferences and cache store with the rest of the test.
        graph = (AppComponentImpl) ((IPTVProsApplication) RuntimeEnvironment.getApplication()).getComponent();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The activity component is built over a set-up activity, and its provider map turns a
        // ViewModel class into a provider.
        viewModels = ((AppComponentImpl.ActivityComponentImpl) graph.newActivityComponentBuilder().setActivity(activity).build()).providerMap();
        // The endpoint preference is set after the component exists and before any ViewModel is
        // used, so server calls go to the stub.
        graph.getSharePrefStorage().put("url_endpoint", StubServer.ENDPOINT);
    }

    private <T extends ViewModel> T viewModel(Class<T> type) {
        // Each call runs the provider again, so two calls may return different instances. An
        // unmapped class makes the map lookup null, and the get() call then throws
        // NullPointerException.
        return type.cast(viewModels.get(type).get());
    }

    // Waits for the next value the LiveData gets.
    private static <T> T next(MutableLiveData<T> data, Runnable action) throws InterruptedException {
        // Clearing first means the old value cannot end the wait at once. The wait ends only when
        // the action stores a non-null value, and otherwise fails with an AssertionError after
        // waitUntil's limit.
        data.setValue(null);
        action.run();
        AppRunner.waitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    private static <T> AppResult<T> page(PagedViewModel<T, ?> model, CacheConfig config, Consumer<PagedViewModel<T, ?>> input) throws InterruptedException {
        // The page config and the caller's input are set before refresh(false, true, null), so the
        // requested page uses them; the returned value is that page's result.
        model.setPageInfo(config);
        input.accept(model);
        return next(model.getResults(), () -> model.refresh(false, true, null));
    }

    @Test
    public void playlistAddsM3uAndServerBundles() throws Exception {
        PlaylistViewModel playlist = viewModel(PlaylistViewModel.class);
        String uri = StubServer.URL + "playlists/movies.m3u";
        // checkUser gives -3 while the playlist address is not stored and -1 once addM3uList has
        // saved it. The add reports all 4 channels of movies.m3u.
        assertEquals(-3L, (long) next(playlist.getCountData(), () -> playlist.checkUser(uri)));
        ArrayList<com.app.data.repository.database.model.LocalM3uModel> channels = next(playlist.getM3uListData(), () -> playlist.loadM3uUri(uri));
        BundleImportParams m3u = new BundleImportParams(new LocalBundleModel("Movies", uri, null, null, 1, 0), channels);
        assertEquals(4L, (long) next(playlist.getTotalCountData(), () -> playlist.addM3uList(m3u)));
        assertEquals(-1L, (long) next(playlist.getCountData(), () -> playlist.checkUser(uri)));

        // validateUri on the server root returns a bundle record whose key, sha1 and version feed
        // the server bundle. Adding it returns a positive value and makes isHavingPkg true.
        BundleModel record = next(playlist.getBundleData(), () -> playlist.validateUri(StubServer.URL)).firstModel();
        assertEquals("stub-api-key", record.getApiKey());
        BundleImportParams server = new BundleImportParams(new LocalBundleModel("Stub", StubServer.ENDPOINT, record.getApiKey(), record.getSha1(), 0, record.getVersionCode()), null);
        assertTrue(next(playlist.getCountData(), () -> playlist.addBundle(server)) > 0);
        assertTrue(graph.getSharePrefStorage().isHavingPkg());
    }

    @Test
    public void bundlesListDeleteAndReload() throws Exception {
        PlaylistViewModel playlist = viewModel(PlaylistViewModel.class);
        String uri = StubServer.URL + "playlists/news.m3u";
        ArrayList<com.app.data.repository.database.model.LocalM3uModel> channels = next(playlist.getM3uListData(), () -> playlist.loadM3uUri(uri));
        // The news playlist is loaded and saved first, so the bundle list below has it as its
        // first entry.
        next(playlist.getTotalCountData(), () -> playlist.addM3uList(new BundleImportParams(new LocalBundleModel("News", uri, null, null, 1, 0), channels)));

        BundleViewModel bundles = viewModel(BundleViewModel.class);
        BundleModel news = page(bundles, CacheConfig.Builder.createBundles(17).build(), m -> { }).firstModel();
        assertEquals("News", news.getName());
        // Progress is 1 after reloadBundle and 2 after requestBundle. In between, the bundle's 5
        // channels page through M3uViewModel, and after the request the bundle list pages to zero
        // results.
        assertEquals(1, (int) next(bundles.getProgressLiveData(), () -> bundles.reloadBundle(news.getId(), uri)));
        M3uViewModel m3u = viewModel(M3uViewModel.class);
        assertEquals(5, page(m3u, CacheConfig.Builder.create(12).build(), m -> ((BundleInput) m.getPageInput()).setBundleId(news.getId())).getResultSize());
        assertEquals(2, (int) next(bundles.getProgressLiveData(), () -> bundles.requestBundle(news.getId())));
        assertEquals(0, page(bundles, CacheConfig.Builder.createBundles(17).build(), m -> { }).getResultSize());
    }

    @Test
    public void m3uChannelsPageFilterAndSearch() throws Exception {
        PlaylistViewModel playlist = viewModel(PlaylistViewModel.class);
        String uri = StubServer.URL + "playlists/news.m3u";
        ArrayList<com.app.data.repository.database.model.LocalM3uModel> channels = next(playlist.getM3uListData(), () -> playlist.loadM3uUri(uri));
        next(playlist.getTotalCountData(), () -> playlist.addM3uList(new BundleImportParams(new LocalBundleModel("News", uri, null, null, 1, 0), channels)));
        long id = page(viewModel(BundleViewModel.class), CacheConfig.Builder.createBundles(17).build(), m -> { }).firstModel().getId();

        M3uViewModel m3u = viewModel(M3uViewModel.class);
        BundleInput input = (BundleInput) m3u.getPageInput();
        input.setBundleId(id);
        // The input's bundle id selects the stored playlist, whose groups come back as News,
        // Sports and Weather.
        assertEquals("[News, Sports, Weather]", next(m3u.getGroups(), m3u::loadGroups).toString());
        // The input's uri acts as a group filter: Sports leaves 2 channels. Clearing it lets the
        // lower-case keyword weather find Weather Now.
        input.setUri("Sports");
        assertEquals(2, page(m3u, CacheConfig.Builder.create(12).build(), m -> { }).getResultSize());
        input.setUri(null);
        AppResult<AppVideoModel> found = next(m3u.getResults(), () -> m3u.refresh(false, true, "weather"));
        assertEquals("Weather Now", found.firstModel().getName());
    }

    @Test
    public void linkResolvesCountsViewsAndClearsCache() throws Exception {
        LinkViewModel link = viewModel(LinkViewModel.class);
        LinkModel resolved = next(link.getLinkLiveData(), () -> link.resolveLink(new LinkModel("fr", "res:red-canyon-fr", "res:red-canyon-fr-dl"))).firstModel();
        assertEquals("http://127.0.0.1:18086/media/red-canyon-fr.mp4", resolved.getLinkDownload());
        // updateItem reports through baseLiveData, whose message begins with views=, and
        // clearCache reports a non-null status.
        String views = next(link.baseLiveData, () -> link.updateItem(102)).getMsg();
        assertTrue(views.startsWith("views="));
        assertNotNull(next(link.getStatusLiveData(), link::clearCache));
    }

    @Test
    public void updateReadsPackageAndInitialisesCache() throws Exception {
        UpdateViewModel update = viewModel(UpdateViewModel.class);
        // The update response is checked against the app's own package name and must not call for
        // an update; initCache then posts a non-null status.
        assertFalse(next(update.getUpdateData(), () -> update.updateApp(new UriRequest("186"))).isNeedUpdateApp("com.brivetor.pros.app"));
        assertNotNull(next(update.getCacheStatusData(), update::initCache));
    }

    @Test
    public void catalogueListsPageFromServer() throws Exception {
        // Each catalogue model gets its own CacheConfig id and, where needed, a parent id in its
        // page input. The expected sizes are 1 home entry, 21 latest, 6 popular, 9 for list 3, 3
        // genres, 2 series, 2 seasons of 501 and 3 episodes of 602.
        assertEquals(1, page(viewModel(HomeViewModel.class), CacheConfig.Builder.createHome(1).build(), m -> { }).getResultSize());
        assertEquals(21, page(viewModel(LatestVideoViewModel.class), CacheConfig.Builder.create(4).build(), m -> { }).getResultSize());
        assertEquals(6, page(viewModel(PopularVideoViewModel.class), CacheConfig.Builder.create(5).build(), m -> { }).getResultSize());
        assertEquals(9, page(viewModel(VideoPageViewModel.class), CacheConfig.Builder.create(6).build(), m -> ((VideoPageInput) m.getPageInput()).setId(3)).getResultSize());
        assertEquals(3, page(viewModel(GenreViewModel.class), CacheConfig.Builder.create(3).build(), m -> { }).getResultSize());
        assertEquals(2, page(viewModel(SeriesViewModel.class), CacheConfig.Builder.create(9).build(), m -> { }).getResultSize());
        assertEquals(2, page(viewModel(SeasonViewModel.class), CacheConfig.Builder.create(10).build(), m -> ((SeasonPageInput) m.getPageInput()).setId(501)).getResultSize());
        assertEquals(3, page(viewModel(EpisodeViewModel.class), CacheConfig.Builder.create(11).build(), m -> ((EpisodePageInput) m.getPageInput()).setId(602)).getResultSize());
    }

    @Test
    public void favouriteSurvivesNewCacheManager() throws Exception {
        viewModel(UpdateViewModel.class);
        FavoriteViewModel favorites = viewModel(FavoriteViewModel.class);
        AppVideoModel video = new AppVideoModel(104, "Silent River", null, null, null, null, null, 0, false, false);
        // Marking the video as a favourite stores it under cache key 7. A brand-new CacheManager
        // loads it back as its first item, and RecentVideoViewModel lists it with config 7.
        assertTrue(next(favorites.getFavoriteResult(), () -> favorites.setFavorite(video, true)).isFavorite());

        CacheManager fresh = new CacheManager(graph.cacheStoreProvider.get());
        fresh.register(7, Reflection.getOrCreateKotlinClass(AppVideoModel[].class), null, 0);
        fresh.loadCache(7);
        assertEquals(video, fresh.getList(7).get(0));
        assertEquals("Silent River", page(viewModel(RecentVideoViewModel.class), CacheConfig.Builder.createVideos(7).build(), m -> { }).firstModel().getName());

        // Unmarking the favourite empties that same list.
        next(favorites.getFavoriteResult(), () -> favorites.setFavorite(video, false));
        assertEquals(0, page(viewModel(RecentVideoViewModel.class), CacheConfig.Builder.createVideos(7).build(), m -> { }).getResultSize());
    }
}
