/*
 * Tests the data layer under Robolectric against a local stub server, which is started before each
 * test. It covers the database's bundle and channel queries, playlist parsing, cache persistence
 * across CacheManager instances, typed preferences and the server repositories. Objects come from
 * the app component built over the test application's Context. JUnit makes a new test instance per
 * method, so the component, AppModule and SharePrefStorage fields are rebuilt for each test.
 */
package app.data;

import static app.testing.StubServer.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.base.entity.AppResult;
import com.app.core.pref.SharePrefStorage;
import com.app.core.repository.m3u.M3uRepository;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BundleModel;
import com.app.data.model.GroupModel;
import com.app.data.model.LinkModel;
import com.app.data.repository.database.model.LocalBundleModel;
import com.app.data.repository.database.model.LocalM3uModel;
import com.core.data.di.module.AppModule;
import com.core.data.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.common.data.repository.ApiRepository;
import app.di.component.AppComponentImpl;
import app.data.cache.CacheManager;
import app.local.LocalDatabaseManager;
import app.testing.StubServer;
import kotlin.jvm.internal.Reflection;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppComponentImpl graph = (AppComponentImpl) AppComponentImpl.newAppComponentBuilder().setContext(context);
    private final AppModule app = new AppModule();
    private final SharePrefStorage prefs = graph.getSharePrefStorage();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void databaseKeepsBundlesAndSearchesTheirChannels() throws Exception {
        LocalDatabaseManager db = graph.dbRepositoryProvider.get();
        // The fifth constructor argument is 1 for the playlist bundle and 0 for the server one,
        // which is why the counts below are two bundles and one non-playlist bundle. The id of
        // this first insert is kept as m3u for the channel rows.
        long m3u = off(() -> db.insertBundle(new LocalBundleModel("News", StubServer.URL + "playlists/news.m3u", null, null, 1, 0)));
        off(() -> db.insertBundle(new LocalBundleModel("Server", StubServer.ENDPOINT, "k", "s", 0, 2)));
        // Three channels go under bundle m3u: One and Two in group News and Goal in Sports, each
        // with a play link built from its name.
        for (String[] row : new String[][] {{"One", "News"}, {"Two", "News"}, {"Goal", "Sports"}}) {
            off(() -> db.insertM3u(new LocalM3uModel(row[0], null, "http://h/" + row[0], row[1], -1, m3u, "2024-01-01")));
        }
        assertEquals(2, (int) off(db::getBundleCount));
        assertEquals(1, (int) off(db::getNonM3uBundleCount));
        assertEquals("Server", off(() -> db.findBundleByUri(StubServer.ENDPOINT)).getName());
        assertNull(off(() -> db.findBundleByUri("nowhere")));
        BundleModel first = off(db::getAllBundles).get(0);
        assertEquals(1, first.isM3u());
        ArrayList<GroupModel> groups = off(() -> db.getGroupsByBundle(m3u));
        // Groups come back once each, News before Sports, although News has two channels.
        assertEquals("[News, Sports]", groups.toString());

        // Group News holds One and Two. Starting at 1 with a limit of 5 skips One, so the single
        // result is Two, read back as an m3u channel whose play link is its stored URL.
        AppResult<AppVideoModel> news = off(() -> db.searchMovies(m3u, 1, 5, null, "News"));
        assertEquals(1, news.getResultSize());
        AppVideoModel channel = news.firstModel();
        assertEquals("Two", channel.getName());
        assertTrue(channel.isM3u());
        assertEquals("http://h/Two", channel.getLinkModel("la").getLinkPlay());
        // With no group and the keyword oa, only Goal matches among One, Two and Goal.
        assertEquals("Goal", off(() -> db.searchMovies(m3u, 0, 5, "oa", null)).firstModel().getName());

        // Deleting the bundle removes one bundle row and leaves no channels for its id, although
        // three existed before.
        assertEquals(3, (int) off(() -> db.countM3uByBundle(m3u)));
        assertEquals(1, (int) off(() -> db.deleteBundle(m3u)));
        assertEquals(0, off(() -> db.searchMovies(m3u, 0, 5, null, null)).getResultSize());
        off(() -> { db.closeDatabase(); return null; });
    }

    @Test
    public void playlistParsesEntriesAndSkipsMalformedOnes() {
        M3uRepository repository = graph.m3uRepositoryProvider.get();
        ArrayList<LocalM3uModel> news = repository.getLocalM3uList(StubServer.URL + "playlists/news.m3u");
        assertEquals(5, news.size());
        assertEquals("World One", news.get(0).getName());
        assertEquals("News", news.get(0).getGroupTitle());
        assertEquals("http://127.0.0.1:18086/uploads/logos/world-one.png", news.get(0).getImg());

        ArrayList<LocalM3uModel> movies = repository.findM3uListByUri(StubServer.URL + "playlists/movies.m3u");
        assertEquals(4, movies.size());
        assertEquals(5400, movies.get(0).getDuration());
        assertNull(movies.get(1).getImg());
        assertEquals("Kids, Family", movies.get(2).getGroupTitle());
        assertEquals("Music Box", movies.get(3).getName());
        assertTrue(M3uRepository.parse("not a playlist").isEmpty());
    }

    @Test(expected = RuntimeException.class)
    public void missingPlaylistFails() {
        // An address with no playlist behind it must surface as a RuntimeException rather than an
        // empty list.
        graph.m3uRepositoryProvider.get().getLocalM3uList(StubServer.URL + "playlists/none.m3u");
    }

    @Test
    public void cachedListsSurviveANewCacheManager() {
        AppVideoModel video = new AppVideoModel(5, "Five", null, null, null, null, null, 0, false, false);
        CacheManager first = cacheManager();
        // Key 7 is registered for AppVideoModel arrays, and the video added through this first
        // manager must be readable by later managers over the same cache store.
        first.register(7, Reflection.getOrCreateKotlinClass(AppVideoModel[].class), null, 0);
        first.addItem(7, video);

        CacheManager second = cacheManager();
        CacheManager.register(second, 7, Reflection.getOrCreateKotlinClass(AppVideoModel[].class), null, 0, 12, null);
        // Registering alone loads nothing: the list stays null until loadCache(7) reads the stored
        // items.
        assertNull(second.getList(7));
        second.loadCache(7);
        assertEquals("Five", ((AppVideoModel) second.getList(7).get(0)).getName());
        // An item differing only in its last constructor flag is not removed, so removal does not
        // go by id alone. The exact object is removed, and a third manager then loads an empty
        // list, showing the removal was stored.
        assertFalse(second.removeItem(7, new AppVideoModel(5, "Five", null, null, null, null, null, 0, false, true)));
        assertTrue(second.removeItem(7, video));
        CacheManager third = cacheManager();
        third.register(7, Reflection.getOrCreateKotlinClass(AppVideoModel[].class), null, 0);
        third.loadCache(7);
        assertTrue(third.getList(7).isEmpty());
    }

    private CacheManager cacheManager() {
        // Each call builds a separate CacheManager over the component's cache store, which is what
        // lets the test check persistence.
        return app.provideCacheManager(graph.cacheStoreProvider.get());
    }

    @Test
    public void preferencesKeepTypedValuesAndTheCurrentBundle() {
        assertEquals("", prefs.get("ad_types", Reflection.getOrCreateKotlinClass(String.class)));
        // An unset Integer key reads back as 0.
        assertEquals(0, prefs.get("open_clicks", Reflection.getOrCreateKotlinClass(Integer.class)));
        prefs.put("open_clicks", 2);
        prefs.saveBundle(new BundleModel(4, "S", null, StubServer.ENDPOINT, null, 0, 1, null));
        // A second storage over a freshly built PreferenceStore sees the count 2 and bundle id 4
        // saved through prefs, since both read the same named file. Its remove() clears the bundle
        // id for prefs too.
        SharePrefStorage again = new SharePrefStorage(new PreferenceStore(context));
        assertEquals(2, again.get("open_clicks", Reflection.getOrCreateKotlinClass(Integer.class)));
        assertEquals(4L, again.currentBundleId());
        again.remove();
        assertEquals(0L, prefs.currentBundleId());
        // isHavingPkg stays false until a home package count of 1 is set.
        assertFalse(prefs.isHavingPkg());
        prefs.setHomePackageCount(1);
        assertTrue(prefs.isHavingPkg());
    }

    @Test
    public void serverRepositoriesPageSearchResolveAndCount() {
        // The server repositories are pointed at the stub through this preference, set before the
        // data source is fetched.
        prefs.put("url_endpoint", StubServer.ENDPOINT);
        ApiRepository api = (ApiRepository) graph.getDataSource();
        // With a limit of 3, the first request for list 2 fills all three slots, and the request
        // starting at 10 gets only one item.
        AppResult<AppVideoModel> drama = api.getVideos(2, 0, 3, null).blockingFirst();
        assertEquals(3, drama.getResultSize());
        assertEquals(1, api.getVideos(2, 10, 3, null).blockingFirst().getResultSize());
        assertEquals("Night Runner", api.getLatestVideos(0, 21, "night").blockingFirst().firstModel().getName());
        assertEquals(2, api.getSeasons(501, 0, 21, null).blockingFirst().getResultSize());
        assertEquals(3, api.getEpisodes(601, 0, 21, null).blockingFirst().getResultSize());
        assertEquals(1, api.getHomeVideos(0, 12).blockingFirst().getResultSize());

        LinkModel resolved = api.fetchLink(new LinkModel("en", "res:red-canyon-en", "res:red-canyon-en-dl")).blockingFirst().firstModel();
        assertEquals("http://127.0.0.1:18086/media/red-canyon-en.m3u8", resolved.getLinkPlay());
        Map<String, RequestBody> body = new HashMap<>();
        // part wraps each value as a request body. The reply message carries a view count after
        // its first six characters, and sending the same update twice must raise it by exactly
        // one.
        body.put("id", ApiRepository.part("112"));
        body.put("views", ApiRepository.part("1"));
        String before = api.sendRequest("updateMovieView", body).blockingFirst().getMsg();
        String after = api.sendRequest("updateMovieView", body).blockingFirst().getMsg();
        assertEquals(Integer.parseInt(before.substring(6)) + 1, Integer.parseInt(after.substring(6)));

        // Pointing the endpoint at port 1 and clearing the API cache makes getGenres fail, and
        // onErrorReturnItem turns the failure into an AppResult with status 0.
        prefs.put("url_endpoint", "127.0.0.1:1/");
        api.clearCache();
        assertEquals(0, api.getGenres().onErrorReturnItem(new AppResult<>(0, "down")).blockingFirst().getStatus());

        // The bundle repository reads a bundle record with its API key from the stub root, and the
        // update repository returns the app's own package name for the given request.
        BundleModel bundle = graph.bundleRepositoryProvider.get().fetchBundle(StubServer.URL).blockingFirst().firstModel();
        assertEquals("stub-api-key", bundle.getApiKey());
        assertEquals("com.brivetor.pros.app", graph.updateRepositoryProvider.get().getAppUpdate("186").blockingFirst().getPkgName());
    }
}
