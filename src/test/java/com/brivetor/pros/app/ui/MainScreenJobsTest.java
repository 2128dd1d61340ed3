/*
 * Drives the app's main screen and add-bundle screen under Robolectric, against a StubServer
 * started before every test. It checks what a user would see: toasts, dialogs, list contents,
 * toolbar state and the intents handed to other apps. Tests that need data first call seedBundles,
 * which writes two bundles and the news playlist's channels straight into the database through the
 * component taken from the application. Lists, dialogs and toasts arrive after background work, so
 * the helpers poll with AppRunner.waitUntil before reading a view, list or dialog. Robolectric
 * only records started activities, so tests read them back with getNextStartedActivity.
 */
package com.brivetor.pros.app.ui;

import static app.testing.StubServer.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.app.data.repository.database.model.LocalBundleModel;
import com.app.data.repository.database.model.LocalM3uModel;

import com.brivetor.pros.app.IPTVProsApplication;
import com.brivetor.pros.app.R;
import com.brivetor.pros.app.ui.bundle.IPTVProsAddBundleActivity;
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;

import app.di.component.AppComponentImpl;
import app.local.LocalDatabaseManager;
import app.media.viewmodel.M3uViewModel;
import app.ui.content.list.BundleListFragment;
import app.ui.content.list.GenreVideoFragment;
import app.ui.content.list.VideoDetailFragment;
import app.ui.content.list.M3uVideosFragment;
import app.testing.AppRunner;
import app.testing.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * The Robolectric application; setUp casts it to IPTVProsApplication, so the tests must run
     * with that application class or the cast fails.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private AppComponentImpl graph;

    @Before
    public void setUp() throws Exception {
        // Started before anything reads StubServer.URL or StubServer.ENDPOINT, which the seeded
        // bundles and the added addresses are built from.
        StubServer.start();
        // The application's own component, so the test's database writes and preference reads go
        // through the providers that component holds.
        graph = (AppComponentImpl) ((IPTVProsApplication) app).getComponent();
    }

    // An M3U bundle of the news playlist, with its channels, and the stub server's bundle.
    private long seedBundles() throws Exception {
        String uri = StubServer.URL + "playlists/news.m3u";
        // The inserts run inside StubServer.off, which hands back the lambda's result, here the
        // News bundle's id.
        return off(() -> {
            LocalDatabaseManager db = graph.dbRepositoryProvider.get();
            long id = db.insertBundle(new LocalBundleModel("News", uri, null, null, 1, 0));
            // Each channel parsed from the playlist is tied to the new bundle's id before it is
            // stored, so the bundle lists it; openChannels later expects five of them.
            for (LocalM3uModel channel : graph.m3uRepositoryProvider.get().getLocalM3uList(uri)) {
                channel.setBundleId(id);
                db.insertM3u(channel);
            }
            // Inserted second, so it is row 1 of the bundles tab and takes id 2 after News's 1,
            // the id bundlesTabOpensChannelsAndMakesServerCurrent expects as the current bundle.
            db.insertBundle(new LocalBundleModel("Stub", StubServer.ENDPOINT, "k", "s", 0, 3));
            return id;
        });
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null until the list has its adapter and has laid
        // out that row, so the wait keeps the itemView read below from failing.
        AppRunner.waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static BundleListFragment bundlesTab(IPTVProsMainActivity main) throws InterruptedException {
        // The bundle list is the second-to-last pager fragment and the favourites the last, so
        // this breaks if the fragment order changes; a non-null data list means its first load has
        // arrived.
        BundleListFragment tab = (BundleListFragment) main.getFragments().get(main.getFragments().size() - 2);
        AppRunner.waitUntil(() -> tab.getDataList() != null);
        return tab;
    }

    private static MaterialDialog awaitDialog() throws InterruptedException {
        // Only the latest dialog is looked at, and it must be a MaterialDialog still showing; a
        // test expecting a second dialog while an earlier one may still be the latest resets
        // ShadowDialog first.
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private M3uVideosFragment openChannels(IPTVProsMainActivity main) throws InterruptedException {
        // Needs seedBundles: row 0 is the News bundle, and its channel screen is ready once the
        // navigator shows it and it holds the playlist's five channels.
        row(bundlesTab(main).getViewBinding().recyclerView, 0).performClick();
        AppRunner.waitUntil(() -> main.getFragmentNavigator().currentFragment() instanceof M3uVideosFragment);
        M3uVideosFragment channels = (M3uVideosFragment) main.getFragmentNavigator().currentFragment();
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 5);
        return channels;
    }

    private IPTVProsAddBundleActivity openAddBundle() throws Exception {
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        // The add action only starts an intent, which Robolectric records, so the add screen is
        // launched here from that recorded intent.
        shadowOf(main).clickMenuItem(R.id.action_add);
        return (IPTVProsAddBundleActivity) AppRunner.start(shadowOf(main).getNextStartedActivity());
    }

    private String add(IPTVProsAddBundleActivity add, String uri) throws InterruptedException {
        // Cleared first so the wait below needs a toast from this click; without it, a second call
        // would return the previous call's toast at once.
        ShadowToast.reset();
        add.getViewBinding().edUri.setText(uri);
        add.getViewBinding().btnAdd.performClick();
        AppRunner.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addBundleImportsPlaylistAndServer() throws Exception {
        IPTVProsAddBundleActivity add = openAddBundle();
        // A playlist address is saved as a bundle and the field is emptied for the next entry.
        assertEquals(app.getString(R.string.info_save_bundle_success), add(add, StubServer.URL + "playlists/news.m3u"));
        assertEquals("", add.getViewBinding().edUri.getText().toString());
        // The stored channels count five, matching the news playlist that openChannels also
        // expects.
        assertEquals(5, (int) off(() -> graph.dbRepositoryProvider.get().searchMovies(1, 0, 21, null, null).getResultSize()));
        // Adding the same address again is refused rather than stored twice.
        assertEquals(app.getString(R.string.info_bundle_existed), add(add, StubServer.URL + "playlists/news.m3u"));
        // The bare server address is taken as a server, not a playlist: its endpoint lands in
        // url_endpoint and ads are switched on.
        assertEquals(app.getString(R.string.info_save_bundle_success), add(add, StubServer.URL));
        // The storage's get takes a Kotlin class, hence the KClass built for String.
        assertEquals(StubServer.ENDPOINT, graph.getSharePrefStorage().get("url_endpoint", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class)));
        assertTrue(graph.getSharePrefStorage().isAdsEnabled());
        // Back on the add screen starts the main activity instead of only finishing.
        add.onBackPressed();
        assertEquals(IPTVProsMainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addBundleRejectsBadAddresses() throws Exception {
        IPTVProsAddBundleActivity add = openAddBundle();
        // An empty field gives the empty-field message filled in with the address field's title.
        assertEquals(String.format(app.getString(R.string.format_empty_field), app.getString(R.string.title_bundle_url)), add(add, ""));
        // Text that is no address, and an address that is not a playlist, get the same
        // invalid-address message.
        assertEquals(app.getString(R.string.info_invalid_url_m3u), add(add, "not an address"));
        assertEquals(app.getString(R.string.info_invalid_url_m3u), add(add, StubServer.URL + "list.txt"));
        // With no active network a valid playlist address is refused for lost connection; this
        // case comes last so the earlier ones run with a network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.info_lose_internet), add(add, StubServer.URL + "playlists/news.m3u"));
    }

    @Test
    public void bundlesTabOpensChannelsAndMakesServerCurrent() throws Exception {
        seedBundles();
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        BundleListFragment tab = bundlesTab(main);
        // Both seeded bundles are listed: News and the server bundle.
        assertEquals(2, tab.getDataList().size());
        row(tab.getViewBinding().recyclerView, 0).performClick();
        AppRunner.waitUntil(() -> main.getFragmentNavigator().currentFragment() instanceof M3uVideosFragment);
        M3uVideosFragment channels = (M3uVideosFragment) main.getFragmentNavigator().currentFragment();
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 5);
        // Back pops the channel screen, leaving no pushed screens on the navigator.
        main.onBackPressed();
        assertEquals(0, main.getFragmentNavigator().getCount());

        // Row 1 is the server bundle; clicking it makes it current, and the checks run straight
        // after the click with no wait.
        row(tab.getViewBinding().recyclerView, 1).performClick();
        assertEquals(StubServer.ENDPOINT, graph.getSharePrefStorage().get("url_endpoint", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class)));
        assertEquals(2L, graph.getSharePrefStorage().currentBundleId());
    }

    @Test
    public void bundleMenuDeletesReloadsAndShares() throws Exception {
        seedBundles();
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        BundleListFragment tab = bundlesTab(main);
        // The ripple layout's first child is the row's menu button; each action below reopens the
        // menu, since the latest popup is looked up afresh each time.
        View action = ((ViewGroup) row(tab.getViewBinding().recyclerView, 0)).findViewById(R.id.layout_ripple);

        ((ViewGroup) action).getChildAt(0).performClick();
        // The item is chosen by calling the popup's listener with it; reload asks for confirmation
        // before its success toast.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_reload));
        DialogActionExtKt.getActionButton(awaitDialog(), WhichButton.POSITIVE).performClick();
        AppRunner.waitUntil(() -> app.getString(R.string.info_reload_success).equals(ShadowToast.getTextOfLatestToast()));

        ((ViewGroup) action).getChildAt(0).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_share));
        // Share hands a chooser intent to the system.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        ((ViewGroup) action).getChildAt(0).performClick();
        // Deleting News after confirmation leaves only the server bundle, so the list drops from 2
        // to 1.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_delete));
        DialogActionExtKt.getActionButton(awaitDialog(), WhichButton.POSITIVE).performClick();
        AppRunner.waitUntil(() -> tab.getDataList() != null && tab.getDataList().size() == 1);
        assertEquals(app.getString(R.string.info_delete_successfully), ShadowToast.getTextOfLatestToast());
    }

    private static GenreVideoFragment favouritesTab(IPTVProsMainActivity main) {
        // Selects the last pager page and returns its fragment without waiting for data, unlike
        // bundlesTab.
        main.getViewPager().setCurrentItem(main.getFragments().size() - 1);
        return (GenreVideoFragment) main.getFragments().get(main.getFragments().size() - 1);
    }

    // The toolbar's navigation button: the drawer or back arrow.
    private static ImageButton navigationButton(IPTVProsMainActivity main) {
        return AppRunner.findFirst(main.viewBinding.drawerToolbar.toolbar.getRoot(), ImageButton.class);
    }

    @Test
    public void channelListFiltersSearchesAndKeepsFavourites() throws Exception {
        seedBundles();
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        GenreVideoFragment favourites = favouritesTab(main);
        // With no favourites stored the page starts empty and shows its no-favourites title.
        AppRunner.waitUntil(favourites::isEmptyVisible);
        assertEquals(app.getString(R.string.title_no_fav_data), favourites.getViewBinding().emptyStates.titleText.getText().toString());
        // Back to the bundles page, whose first row openChannels clicks.
        main.getViewPager().setCurrentItem(main.getFragments().size() - 2);
        M3uVideosFragment channels = openChannels(main);

        shadowOf(main).clickMenuItem(R.id.action_filter);
        PlainListDialogAdapter groups = (PlainListDialogAdapter) DialogListExtKt.getListAdapter(awaitDialog());
        assertEquals("[All videos, News, Sports, Weather]", groups.getItems$core().toString());
        // The entries are the screen's copy: the view model keeps the groups as loaded for a new screen.
        assertEquals("[News, Sports, Weather]", ((M3uViewModel) channels.getViewModel()).getGroups().getValue().toString());
        // Index 2 is Sports (0 is All videos, 1 News), which keeps two of the five channels.
        groups.itemClicked(2);
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 2);

        // The search runs within the Sports filter: goal matches one of its two channels.
        SearchView search = (SearchView) main.getOptionsMenu().findItem(R.id.action_search).getActionView();
        assertTrue(search.isShown());
        search.findViewById(R.id.search_button).performClick();
        search.setQuery("goal", true);
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 1);
        assertEquals("Goal TV", channels.getDataList().get(0).getName());
        // Emptying and closing the search brings back the two Sports channels, not all five, so
        // the filter outlives the search.
        search.setQuery("", false);
        search.findViewById(R.id.search_close_btn).performClick();
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 2);
        search.findViewById(R.id.search_button).performClick();
        search.setQuery("goal", true);
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 1);
        // With a search open, the navigation button closes only the search: the list returns to
        // two and the channel screen stays pushed.
        navigationButton(main).performClick();
        AppRunner.waitUntil(() -> channels.getDataList() != null && channels.getDataList().size() == 2);
        assertTrue(search.isIconified());
        assertEquals(1, main.getFragmentNavigator().getCount());

        ((ViewGroup) row(channels.getViewBinding().recyclerView, 0).findViewById(R.id.layoutImg)).getChildAt(1).performClick();
        // The second child in the first row's image layout toggles the favourite; row 0 of the
        // Sports list is Goal TV, as the relaunch below confirms.
        AppRunner.waitUntil(() -> favourites.getDataList() != null && favourites.getDataList().size() == 1);
        // Leaving the channel screen hides the filter action.
        main.onBackPressed();
        assertFalse(main.getOptionsMenu().findItem(R.id.action_filter).isVisible());

        // A second launch still lists the favourite, and tapping the same toggle there removes it,
        // emptying the page.
        IPTVProsMainActivity again = AppRunner.launchUntil(IPTVProsMainActivity.class);
        GenreVideoFragment kept = favouritesTab(again);
        AppRunner.waitUntil(() -> kept.getDataList() != null && kept.getDataList().size() == 1);
        assertEquals("Goal TV", kept.getDataList().get(0).getName());
        ((ViewGroup) row(kept.getViewBinding().recyclerView, 0).findViewById(R.id.layoutImg)).getChildAt(1).performClick();
        AppRunner.waitUntil(kept::isEmptyVisible);
    }

    /**
     * Native graphics mode lets the back arrow be drawn into a bitmap at the end.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playingAChannelNeedsThePlayer() throws Exception {
        seedBundles();
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        M3uVideosFragment channels = openChannels(main);
        ((ViewGroup) row(channels.getViewBinding().recyclerView, 1).findViewById(R.id.layoutImg)).getChildAt(0).performClick();
        // The first child in row 1's image layout opens that channel's detail, City 24 in the
        // unfiltered list.
        AppRunner.waitUntil(() -> main.getFragmentNavigator().currentFragment() instanceof VideoDetailFragment);
        VideoDetailFragment detail = (VideoDetailFragment) main.getFragmentNavigator().currentFragment();
        String player = app.getString(R.string.pkg_player);

        detail.getViewBinding().layoutActions.performClick();
        // Without the player installed, confirming play shows an install toast and opens the
        // player's store page.
        DialogActionExtKt.getActionButton(awaitDialog(), WhichButton.POSITIVE).performClick();
        assertEquals(app.getString(R.string.info_install_app_player), ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=" + player, shadowOf(main).getNextStartedActivity().getDataString());

        PackageInfo installed = new PackageInfo();
        installed.packageName = player;
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Reset so awaitDialog waits for the new confirmation instead of finding the earlier
        // dialog.
        ShadowDialog.reset();
        detail.getViewBinding().layoutActions.performClick();
        DialogActionExtKt.getActionButton(awaitDialog(), WhichButton.POSITIVE).performClick();
        // With the player present the stream goes to it as a video view intent carrying the
        // channel's address and title.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(player, play.getPackage());
        assertEquals("video/*", play.getType());
        assertEquals("http://127.0.0.1:18086/media/city-24.m3u8", play.getDataString());
        assertEquals("City 24", play.getStringExtra("title"));

        main.onBackPressed();
        // Back returns to the News channel list, whose title and search action come back.
        assertEquals("News", main.getSupportActionBar().getTitle().toString());
        assertTrue(main.getOptionsMenu().findItem(R.id.action_search).isVisible());
        // The back arrow, drawn for real (native graphics), takes the toolbar's light icon colour.
        Bitmap arrow = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        navigationButton(main).getDrawable().setBounds(0, 0, 48, 48);
        navigationButton(main).getDrawable().draw(new Canvas(arrow));
        assertEquals(app.getColor(R.color.icon_action_bar_color), arrow.getPixel(24, 24));
    }

    @Test
    public void drawerItemsOpenTheirPages() throws Exception {
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        TextView version = main.viewBinding.navigationView.getHeaderView(0).findViewById(R.id.tv_version);
        assertEquals("Version 1.0", version.getText().toString());
        Menu drawer = main.viewBinding.navigationView.getMenu();
        // Each row holds the menu item id as text to fit the array, the expected action, and the
        // expected data, null for the share chooser.
        String[][] expected = {
                {String.valueOf(R.id.action_rate_me), Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.brivetor.pros.app"},
                {String.valueOf(R.id.action_share), Intent.ACTION_CHOOSER, null},
                {String.valueOf(R.id.action_contact_us), Intent.ACTION_SENDTO, "mailto:" + app.getString(R.string.contact_email)},
                {String.valueOf(R.id.action_privacy_policy), Intent.ACTION_VIEW, app.getString(R.string.url_policy)},
                {String.valueOf(R.id.action_term_of_conditional), Intent.ACTION_VIEW, app.getString(R.string.url_tos)},
                {String.valueOf(R.id.action_support_us), Intent.ACTION_VIEW, app.getString(R.string.url_telegram)}};
        for (String[] item : expected) {
            // performIdentifierAction runs the item as a tap would; each getNextStartedActivity
            // call takes one intent, so every pass reads the one its item started.
            drawer.performIdentifierAction(Integer.parseInt(item[0]), 0);
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(item[1], sent.getAction());
            assertEquals(item[2], sent.getDataString());
        }
    }

    @Test
    public void ratingDialogOnThirdStartSendsFeedback() throws Exception {
        // The first two launches show no rating dialog; the third shows it.
        for (int start = 1; start <= 2; start++) {
            AppRunner.launchUntil(IPTVProsMainActivity.class);
            assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        }
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        RatingBar stars = AppRunner.findFirst(rating.getWindow().getDecorView(), RatingBar.class);
        stars.setRating(2);
        // setRating is followed by a direct listener call with fromUser true, as a touch would
        // report; two stars lead to the feedback path with its text field.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 2, true);
        AppRunner.findFirst(rating.getWindow().getDecorView(), EditText.class).setText("More channels please");
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The typed feedback goes out as the body of a mail intent.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("More channels please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesDrawerThenScreensThenLeaves() throws Exception {
        seedBundles();
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        // Opened without animation, so it is fully open before back is pressed.
        main.viewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        DrawerLayout drawer = main.viewBinding.drawerLayout;
        // The drawer slides shut frame by frame; nothing draws under Robolectric, so its frames are run here.
        AppRunner.waitUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        // The first back only closed the drawer; the activity stays.
        assertFalse(main.isFinishing());
        openChannels(main);
        assertEquals(1, main.getFragmentNavigator().getCount());
        // Back pops the channel screen and shows the pager again; the next back, with nothing
        // pushed, finishes the activity.
        main.onBackPressed();
        assertEquals(0, main.getFragmentNavigator().getCount());
        assertEquals(View.VISIBLE, main.viewBinding.drawerToolbar.viewPager.getVisibility());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        AppRunner.destroy(main);
        // Destroying the activity leaves nothing in the cache under key 7.
        assertNull(graph.cacheManagerProvider.get().getList(7));
    }
}
