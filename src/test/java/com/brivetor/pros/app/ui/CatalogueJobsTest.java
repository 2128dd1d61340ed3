/*
 * Drives the main screen's catalogue against the local server: the home sections and the lists
 * they open, search, paging, the empty and error states, the genre and series drill-downs, and the
 * video detail actions. setUp seeds one bundle in the database and in preferences, launches the
 * main activity and waits for the home tab's four sections. Loading is asynchronous, so the
 * helpers wait for pushed fragments, exact list sizes, laid-out rows and finished image loads.
 * Sections 0 and 1 open video lists, section 2 opens series and section 3 opens genres.
 */
package com.brivetor.pros.app.ui;

import static app.testing.StubServer.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.Request;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BundleModel;
import com.app.data.repository.database.model.LocalBundleModel;
import com.app.core.pref.SharePrefStorage;
import com.brivetor.pros.app.IPTVProsApplication;
import com.brivetor.pros.app.R;
import com.brivetor.pros.app.common.fragment.BaseFragment;
import com.brivetor.pros.app.ui.fragment.FragmentTabHome;
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;

import app.common.data.repository.ApiRepository;
import app.di.component.AppComponentImpl;
import app.testing.AppRunner;
import app.testing.StubServer;
import app.ui.base.nativeads.BaseListFragment;
import app.ui.content.list.GenreVideoFragment;
import app.ui.content.list.GenresFragment;
import app.ui.content.list.SeasonEpisodesFragment;
import app.ui.content.list.SeasonListFragment;
import app.ui.content.list.SeriesListFragment;
import app.ui.content.list.VideoDetailFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private IPTVProsMainActivity main;
    private FragmentTabHome home;

    // The stub server's bundle, current and with ads allowed, as adding it leaves it.
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppComponentImpl graph = (AppComponentImpl) ((IPTVProsApplication) app).getComponent();
        // The insert blocks, so it goes through the worker; the returned row id ties the bundle
        // saved in preferences to that database row.
        long id = off(() -> graph.dbRepositoryProvider.get().insertBundle(new LocalBundleModel("Stub", StubServer.ENDPOINT, "k", "s", 0, 3)));
        SharePrefStorage prefs = graph.getSharePrefStorage();
        prefs.saveBundle(new BundleModel(id, "Stub", null, StubServer.ENDPOINT, "k", 0, 3, "s"));
        prefs.setAdsEnabled(true);
        main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        home = (FragmentTabHome) main.getFragments().get(0);
        // Four children in layoutContent mean every home section has been added before any test
        // taps See more.
        AppRunner.waitUntil(() -> home.getViewBinding().layoutContent.getChildCount() == 4);
    }

    private <T extends BaseFragment<?>> T pushed(Class<T> type) throws InterruptedException {
        // The navigator's current fragment changes only once the push is applied, so polling for
        // the class avoids reading the previous screen.
        AppRunner.waitUntil(() -> type.isInstance(main.getFragmentNavigator().currentFragment()));
        return type.cast(main.getFragmentNavigator().currentFragment());
    }

    private static void awaitRows(BaseListFragment<?, ?> list, int count) throws InterruptedException {
        // The size must match exactly, so a list that grows past count keeps the wait going.
        AppRunner.waitUntil(() -> list.getDataList() != null && list.getDataList().size() == count);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A holder exists only once that position has been laid out, so this also waits for the
        // row to be bound.
        AppRunner.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Glide keeps each image's request on its view: complete once the image has loaded.
    private static void awaitArtwork(View row) throws InterruptedException {
        ImageView art = AppRunner.findFirst(row, ImageView.class);
        // The tag key is Glide's own id for the request; the cast expects a request already set on
        // the first ImageView in the row.
        AppRunner.waitUntil(() -> ((Request) art.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    private void seeMore(int section) {
        // Each home section has its own See more button, found inside that section's view.
        home.getViewBinding().layoutContent.getChildAt(section).findViewById(R.id.btnSeeMore).performClick();
    }

    private static MaterialDialog awaitDialog() throws InterruptedException {
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeShowsSectionsThatOpenTheirLists() throws Exception {
        seeMore(0);
        GenreVideoFragment featured = pushed(GenreVideoFragment.class);
        // The seven featured rows include a native ad item at index 3.
        awaitRows(featured, 7);
        assertTrue(featured.getDataList().get(3).isNativeAds());
        View ad = row(featured.getViewBinding().recyclerView, 3);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_title_ads).getVisibility());
        awaitArtwork(row(featured.getViewBinding().recyclerView, 0));
        // Back pops the pushed list and returns to home, where the first row of the series section
        // is then awaited.
        main.onBackPressed();
        awaitArtwork(row(home.getViewBinding().layoutContent.getChildAt(2).findViewById(R.id.horizontalRecyclerView), 0));
        seeMore(2);
        SeriesListFragment series = pushed(SeriesListFragment.class);
        awaitRows(series, 2);
        awaitArtwork(row(series.getViewBinding().recyclerView, 0));

        // A searched page is not kept as the cached series list.
        main.search("kitchen", false);
        awaitRows(series, 1);
        main.onBackPressed();
        seeMore(2);
        awaitRows(pushed(SeriesListFragment.class), 2);
    }

    @Test
    public void videoListPagesSearchesAndShowsEmptyAndErrorStates() throws Exception {
        seeMore(1);
        GenreVideoFragment newest = pushed(GenreVideoFragment.class);
        // The first page holds 27 rows; scrolling to the last row loads the next page, for 31 in
        // all.
        awaitRows(newest, 27);
        assertEquals("Storm Line", newest.getDataList().get(0).getName());
        newest.getViewBinding().recyclerView.scrollToPosition(26);
        awaitRows(newest, 31);
        assertEquals("Blue Horizon", newest.getDataList().get(30).getName());

        main.search("canyon", false);
        awaitRows(newest, 1);
        main.search("nothing like this", false);
        // The empty state is polled because search results arrive asynchronously.
        AppRunner.waitUntil(() -> newest.isEmptyVisible());
        assertEquals(app.getString(R.string.title_no_video), newest.getViewBinding().emptyStates.titleText.getText().toString());

        // With the server gone the refresh fails; once the refresh spinner and the progress bar
        // have both finished, the failure has been handled and the empty state must still show.
        StubServer.stop();
        newest.onPullRefresh();
        AppRunner.waitUntil(() -> !newest.getViewBinding().refreshLayout.isRefreshing() && newest.getViewBinding().progressBar.getVisibility() == View.GONE);
        assertTrue(newest.isEmptyVisible());
    }

    @Test
    public void genreOpensItsVideos() throws Exception {
        seeMore(3);
        GenresFragment genres = pushed(GenresFragment.class);
        awaitRows(genres, 3);
        ((ViewGroup) row(genres.getViewBinding().recyclerView, 2)).getChildAt(0).performClick();
        GenreVideoFragment comedy = pushed(GenreVideoFragment.class);
        awaitRows(comedy, 11);
        assertEquals("Lucky Stars", comedy.getDataList().get(0).getName());
        ((ViewGroup) row(comedy.getViewBinding().recyclerView, 0).findViewById(R.id.layoutImg)).getChildAt(0).performClick();
        pushed(VideoDetailFragment.class);
        main.onBackPressed();
        // Leaving the detail screen restores the genre's toolbar title and the search action.
        assertEquals("Comedy", main.getSupportActionBar().getTitle().toString());
        assertTrue(main.getOptionsMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void seriesOpensSeasonsThenEpisodes() throws Exception {
        seeMore(2);
        SeriesListFragment series = pushed(SeriesListFragment.class);
        awaitRows(series, 2);
        ((ViewGroup) row(series.getViewBinding().recyclerView, 0)).getChildAt(0).performClick();
        SeasonListFragment seasons = pushed(SeasonListFragment.class);
        awaitRows(seasons, 2);
        // The subtitle counts the loaded items and switches to the episode count when the seasons
        // give way to episodes.
        assertEquals("2 seasons", main.getSupportActionBar().getSubtitle().toString());
        ((ViewGroup) row(seasons.getViewBinding().recyclerView, 1)).getChildAt(0).performClick();
        SeasonEpisodesFragment episodes = pushed(SeasonEpisodesFragment.class);
        awaitRows(episodes, 3);
        assertEquals("3 episodes", main.getSupportActionBar().getSubtitle().toString());
        main.search("2", false);
        awaitRows(episodes, 1);
        // Each back restores the previous level's title and subtitle; at the series list the
        // subtitle is cleared and search is visible again.
        main.onBackPressed();
        assertEquals("Harbor Lights", main.getSupportActionBar().getTitle().toString());
        assertEquals("2 seasons", main.getSupportActionBar().getSubtitle().toString());
        main.onBackPressed();
        assertNull(main.getSupportActionBar().getSubtitle());
        assertTrue(main.getOptionsMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void videoDetailLikesSharesAndPlays() throws Exception {
        // The last pager page is the favourites tab; it is opened first, so its list loads and
        // shows empty before anything is liked.
        GenreVideoFragment favourites = (GenreVideoFragment) main.getFragments().get(main.getFragments().size() - 1);
        main.getViewPager().setCurrentItem(main.getFragments().size() - 1);
        AppRunner.waitUntil(favourites::isEmptyVisible);
        main.getViewPager().setCurrentItem(0);
        seeMore(0);
        GenreVideoFragment featured = pushed(GenreVideoFragment.class);
        awaitRows(featured, 7);
        ((ViewGroup) row(featured.getViewBinding().recyclerView, 2).findViewById(R.id.layoutImg)).getChildAt(0).performClick();
        VideoDetailFragment detail = pushed(VideoDetailFragment.class);
        AppVideoModel video = featured.getDataList().get(2);
        assertEquals("Winter Garden", video.getName());

        // btnAction shares the video: the started intent is a chooser wrapping a send intent whose
        // text begins with the video name and a newline.
        detail.getViewBinding().btnAction.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("Winter Garden\n"));

        // Registers a package under the name in pkg_player; play then offers a list of languages
        // taken from the video's links.
        PackageInfo player = new PackageInfo();
        player.packageName = app.getString(R.string.pkg_player);
        shadowOf(app.getPackageManager()).installPackage(player);
        detail.getViewBinding().layoutActions.performClick();
        PlainListDialogAdapter languages = (PlainListDialogAdapter) DialogListExtKt.getListAdapter(awaitDialog());
        assertEquals("[English, French]", languages.getItems$core().toString());
        // The dialog record is reset before choosing, so the next awaitDialog finds the confirm
        // dialog, not the language list.
        ShadowDialog.reset();
        // Index 1 picks French; the started intent's data and its link_download extra then hold
        // that language's play and download links.
        languages.itemClicked(1);
        DialogActionExtKt.getActionButton(awaitDialog(), WhichButton.POSITIVE).performClick();
        AppRunner.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18086/media/winter-garden-fr.m3u8", play.getDataString());
        assertEquals("http://127.0.0.1:18086/media/winter-garden-fr.mp4", play.getStringExtra("link_download"));
        assertEquals("Winter Garden", play.getStringExtra("title"));
        ApiRepository api = (ApiRepository) ((IPTVProsApplication) app).getComponent().getDataSource();
        // Playing also counts a view on the server; each poll waits with blockingFirst for a fresh
        // answer until the views pass 60.
        AppRunner.waitUntil(() -> api.getLatestVideos(0, 1, "winter").blockingFirst().firstModel().getViews() > 60);

        // A like reaches the favourites tab, opened before, even when its screen is left at once.
        detail.getViewBinding().likeButton.performClick();
        // Two backs return through the featured list to the home tab before the pager switches to
        // favourites.
        main.onBackPressed();
        main.onBackPressed();
        main.getViewPager().setCurrentItem(main.getFragments().size() - 1);
        // The liked video must appear as row 0 of the favourites list.
        assertEquals("Winter Garden", ((TextView) row(favourites.getViewBinding().recyclerView, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
