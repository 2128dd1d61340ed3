/*
 * Runs the main screen: a tab pager with an optional home tab, a bundles tab and a favorites tab,
 * plus a container where a FragmentNavigator stacks list and detail fragments over the tabs.
 * Entity taps go through showEntityDetail and showEntityFragment, which pack the model and a
 * FragmentConfig into arguments and navigate. Back presses and toolbar icon clicks go through
 * handleBack, which closes the drawer, asks the navigator, and finally restores the toolbar or
 * leaves list mode. Playback runs showLanguageDialog, then showPlayerDialog, then selectLink,
 * which either plays at once or resolves the link through the view model; the linkLiveData
 * observer then fills in currentLink and launches the external player. currentLink, videoId and
 * videoName are shared between selectLink, that observer and launchExternalPlayer.
 */
package com.brivetor.pros.app.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.list.listItems
import app.data.cache.CacheManager
import app.local.LocalDatabaseManager
import com.app.base.entity.BaseEntity
import com.app.core.pref.SharePrefStorage
import com.app.base.utils.AppInfoUtils
import com.app.base.util.Logger
import com.app.base.util.TextFormatter
import com.app.data.model.AppVideoModel
import com.app.data.model.BundleModel
import com.app.data.model.GenreModel
import com.app.data.model.LinkModel
import com.app.data.model.SeasonModel
import com.app.data.model.SeriesModel
import com.google.android.material.tabs.TabLayout
import com.brivetor.pros.app.R
import app.ui.dialog.DialogManager
import app.ui.viewmodel.ViewModelFactory
import com.brivetor.pros.app.common.fragment.BaseFragment
import app.content.cache.CacheConfig as FragmentConfig
import com.brivetor.pros.app.common.fragment.FragmentNavigator
import com.brivetor.pros.app.common.fragment.TabPageAdapter
import app.ui.search.SearchController
import app.ui.search.SearchListener
import app.core.utils.NetworkUtils
import com.brivetor.pros.app.common.utils.ShareHelper
import com.brivetor.pros.app.common.widget.rating.dialog.RatingDialogBuilder
import app.ui.binding.DrawerActivityBindingBase as ActivityMainBinding
import app.di.component.ActivityComponent
import app.ui.base.BaseTabActivity
import com.brivetor.pros.app.ui.bundle.IPTVProsAddBundleActivity
import app.ui.content.list.VideoDetailFragment as FragmentDetailVideo
import app.ui.content.list.SeasonEpisodesFragment as FragmentEpisodes
import app.ui.content.list.GenresFragment as FragmentGenres
import app.ui.content.list.M3uVideosFragment as FragmentM3uVideos
import app.ui.content.list.SeasonListFragment as FragmentSeasons
import app.ui.content.list.SeriesListFragment as FragmentSeries
import app.ui.content.list.BundleListFragment as FragmentTabBundles
import com.brivetor.pros.app.ui.fragment.FragmentTabHome
import app.ui.content.list.GenreVideoFragment as FragmentVideos
import app.media.viewmodel.LinkViewModel as MainVM
import javax.inject.Inject

class IPTVProsMainActivity : BaseTabActivity<ActivityMainBinding>() {
    /**
     * Keys used with fragmentNavigator.navigate. popBackStack compares the current tag against six
     * of them to decide search visibility, and TAG_FRAGMENT_LIST_M3U is also looked up by the same
     * string in supportFragmentManager for the filter action.
     */
    companion object {
        private const val TAG_FRAGMENT_DETAIL_MOVIE = "TAG_FRAGMENT_DETAIL_MOVIE"

        private const val TAG_FRAGMENT_DETAIL_GENRE = "TAG_FRAGMENT_DETAIL_GENRE"

        private const val TAG_FRAGMENT_LIST_VIEW_MORE = "TAG_FRAGMENT_LIST_VIEW_MORE"
        private const val TAG_FRAGMENT_LIST_GENRES = "TAG_FRAGMENT_LIST_GENRES"
        private const val TAG_FRAGMENT_LIST_SERIES = "TAG_FRAGMENT_LIST_SERIES"
        private const val TAG_FRAGMENT_LIST_SEASONS = "TAG_FRAGMENT_LIST_SEASONS"
        private const val TAG_FRAGMENT_LIST_EPISODES = "TAG_FRAGMENT_LIST_EPISODES"
        private const val TAG_FRAGMENT_LIST_M3U = "TAG_FRAGMENT_LIST_M3U"
    }

    /**
     * Created in createAdapter. fragmentTabHome exists only when hasHomeTab is true, so every use
     * of it checks isInitialized first; the other two are always created.
     */
    private lateinit var fragmentTabHome: FragmentTabHome
    private lateinit var fragmentTabBundles: FragmentTabBundles
    private lateinit var fragmentTabFavorite: FragmentVideos

    /**
     * Assigned in onCreateOptionsMenu. Until then it is null, and all the menu visibility toggles
     * use safe calls, so before the menu exists they do nothing.
     */
    var optionsMenu: Menu? = null

    /**
     * Set by selectLink. When the link needs decrypting, the linkLiveData observer overwrites its
     * play and download URLs in place, and playCurrentLink reads it afterwards.
     */
    private var currentLink: LinkModel? = null
    /**
     * Assigned only on the decrypt path of selectLink: 0 for episodes, otherwise the video id. The
     * linkLiveData observer calls updateItem only when this is above 0.
     */
    private var videoId = 0L

    private var menuIcon: Drawable? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Computed in observeConnectivity from the stored bundle id before super.observeConnectivity()
     * runs. setupTabs and createAdapter both read it, so the tab list and the fragment list agree
     * on whether a home tab exists.
     */
    private var hasHomeTab = false
    /**
     * Becomes true only in onExitApp. onDestroy closes the database and destroys the cache only
     * when it is set, so a destroy that onExitApp did not precede leaves both open.
     */
    private var shouldClearCache = false

    /**
     * Sent as the "title" extra to the external player. It is empty when the video has no name.
     */
    private var videoName: String = ""

    /**
     * Also assigned by hand in observeConnectivity, where it is built from appComponent and then
     * used to inject this activity.
     */
    @Inject
    lateinit var mainComponent: ActivityComponent

    @Inject
    lateinit var mainViewModel: MainVM

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var sharePrefStorage: SharePrefStorage

    @Inject
    lateinit var dbRepos: LocalDatabaseManager

    /**
     * Setup entry point, and its order matters. Injection comes first because the next statement
     * already reads the injected sharePrefStorage, and an unassigned lateinit field would throw.
     * menuIcon is loaded before setupToolbar because setupToolbar ends in
     * setBackNavigation(false), which installs menuIcon as the up indicator. The navigator is
     * created and restored from savedState only after the toolbar and drawer exist.
     */
    override fun observeConnectivity() {
        mainComponent = appComponent.newActivityComponentBuilder()
            .setActivity(this).build()
        mainComponent.injectMainActivity(this)

        // For example, a stored bundle id of 0 gives no home tab, so the tabs are bundles and
        // favorites at positions 0 and 1.
        hasHomeTab = sharePrefStorage.currentBundleId() > 0
        super.observeConnectivity()
        menuIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_menu_24dp
        )
        setupToolbar()
        setupNavigationDrawer()
        homeAsUpEnabled = true
        fragmentNavigator = FragmentNavigator(this)
        fragmentNavigator!!.setup(savedState)
        setupSearch()
        showRatingDialog()
    }

    /**
     * Only handleBundle calls this, after it saves a new endpoint bundle. It just asks the view
     * model to clear its cache; any UI refresh has to come from the LiveData observed in
     * setupViews.
     */
    fun loadMainData() {
        mainViewModel.clearCache()
    }

    override fun setupViews() {
        super.setupViews()
        // Replaces the injected instance with the one ViewModelProvider scopes to this activity,
        // so every observer below is attached to the provider's instance.
        mainViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(MainVM::class.java)
        // Only logs the message together with videoId. Nothing on screen reacts to this result.
        mainViewModel.baseLiveData.observe(this, Observer { result ->
            Logger.log(
                "IPTV",
                "=======>updateViewCount={${videoId}}==>result msg=${result?.msg}"
            )
        })
        // Receives the outcome of resolveLink, which only selectLink starts on its decrypt path.
        mainViewModel.linkLiveData.observe(this, Observer { result ->
            handleResult(
                result = result,
                successFun = { movieLinkModel ->
                    if (videoId > 0L) {
                        mainViewModel.updateItem(videoId)
                    }
                    currentLink?.linkDownload = movieLinkModel.linkDownload
                    currentLink?.linkPlay = movieLinkModel.linkPlay
                    playCurrentLink()
                }, errorFun = { msg ->
                    val message: String = msg ?: getString(R.string.info_server_error)
                    showMessage(message = message)
                })
        })

        mainViewModel.responseLiveData.observe(this, Observer { result ->
            handleResponse(result, dialogManager)
        })
        // Any status emission reloads all three tabs. Each tab is told whether it is the page
        // currently showing.
        mainViewModel.statusLiveData.observe(this, Observer {
            refreshHomeTab()
            refreshFavoriteTab()
            refreshBundlesTab()
        })
    }

    /**
     * Pushes a list fragment of the given type over the tabs. The search action is hidden only for
     * genres. The config built here is refreshable and loads more pages, and its parentTag records
     * the screen that was on top before navigating. Genres go to FragmentGenres, series to
     * FragmentSeries, and every other type goes to FragmentVideos under the view-more tag.
     */
    fun showSearchMode(
        titleId: Int,
        type: Int
    ) {
        optionsMenu?.findItem(R.id.action_search)?.isVisible = type != FragmentConfig.TYPE_GENRES
        setToolbarTitleText(getString(titleId))
        // Entering list mode before navigating makes the container visible and switches the
        // toolbar to a back icon with the drawer locked.
        showListMode(true)
        // Read before navigate so that it names the screen being left, not the new one.
        val currentTag = fragmentNavigator?.currentTag()
        val bundle = Bundle()
        bundle.putParcelable(
            "configure_model", FragmentConfig.Builder
                .create(type)
                .title(getString(titleId))
                .refreshable(true)
                .loadMore(true)
                .layoutType(0)
                .parentTag(currentTag)
                .build()
        )
        when (type) {
            FragmentConfig.TYPE_GENRES -> {
                fragmentNavigator?.navigate(
                    TAG_FRAGMENT_LIST_GENRES, R.id.layoutContainer,
                    FragmentGenres::class.java.name, currentTag = currentTag, bundle = bundle
                )
            }
            FragmentConfig.TYPE_SERIES -> {
                fragmentNavigator?.navigate(
                    TAG_FRAGMENT_LIST_SERIES,
                    R.id.layoutContainer,
                    FragmentSeries::class.java.name,
                    currentTag = currentTag,
                    bundle = bundle
                )
            }
            else -> {
                fragmentNavigator?.navigate(
                    TAG_FRAGMENT_LIST_VIEW_MORE, R.id.layoutContainer,
                    FragmentVideos::class.java.name, currentTag = currentTag, bundle = bundle
                )
            }
        }
    }

    /**
     * linkServer is the code chosen in showLanguageDialog, or the fixed code passed for episodes.
     * getLinkModel picks the matching link. A missing link shows an error, a link without
     * isNeedDecrypt plays at once, and a link that needs decrypting is resolved asynchronously,
     * with playback continuing in the linkLiveData observer.
     */
    private fun selectLink(v: AppVideoModel, linkServer: String) {
        currentLink = v.getLinkModel(linkServer)

        videoName = v.name ?: ""

        if (currentLink != null) {
            if (currentLink!!.isNeedDecrypt) {
                // Episodes store 0 so that the observer skips updateItem for them.
                videoId = if (v.isEpisode) 0 else v.id
                mainViewModel.resolveLink(currentLink!!)
            } else {
                playCurrentLink()
            }
        } else {
            showMessage(R.string.info_link_error)
        }
    }

    /**
     * Handles a bundle the user picked. When isM3u is 0 the bundle is treated as an endpoint: the
     * view switches to the home tab if there is one, and the bundle is saved and the cache cleared
     * only when its uri is non-empty and differs from the stored "url_endpoint". For example, with
     * "A" stored and a bundle uri of "A", nothing is saved or reloaded. Any other isM3u value
     * opens the bundle as a detail list.
     */
    fun handleBundle(bundle: BundleModel) {
        val uri = bundle.uri ?: ""
        if (bundle.isM3u == 0) {
            val endpoint = sharePrefStorage.get<String>(
                "url_endpoint", String::class
            )
            if (::fragmentTabHome.isInitialized) selectTab(fragments.indexOf(fragmentTabHome))
            if (uri.isNotEmpty()) {
                if (endpoint != uri) {
                    sharePrefStorage.save(bundle)
                    loadMainData()
                }
            }

        } else {
            showEntityDetail(bundle)
        }
    }

    /**
     * Navigation runs inside showInterstitialIfDue's callback, so it happens after any
     * interstitial due for this model. The screen is chosen by the model's runtime type, and a
     * BaseEntity that matches none of the five types opens nothing.
     */
    fun showEntityDetail(model: BaseEntity) {
        showInterstitialIfDue(model, sharePrefStorage) {
            if (model is AppVideoModel) {
                // Only the video branch hides the filter action; the other branches leave it as it
                // was.
                optionsMenu?.findItem(R.id.action_filter)?.isVisible = false
                showEntityFragment(
                    entity = model,
                    type = 8,
                    tag = TAG_FRAGMENT_DETAIL_MOVIE,
                    fragmentClass = FragmentDetailVideo::class.java.name
                )
            } else if (model is GenreModel) {
                showEntityFragment(
                    entity = model,
                    type = 6,
                    tag = TAG_FRAGMENT_DETAIL_GENRE,
                    fragmentClass = FragmentVideos::class.java.name
                )
            } else if (model is SeriesModel) {
                // The subtitle uses the singular or plural resource depending on the season count,
                // and is then passed to both the toolbar and the fragment config.
                val subtitle = TextFormatter.formatQuantity(
                    this, model.numSeason,
                    R.string.format_season, R.string.format_seasons
                )
                showEntityFragment(
                    entity = model,
                    type = 10,
                    tag = TAG_FRAGMENT_LIST_SEASONS,
                    fragmentClass = FragmentSeasons::class.java.name, subtitle = subtitle
                )

            } else if (model is SeasonModel) {
                val subtitle = TextFormatter.formatQuantity(
                    this, model.numEpisode,
                    R.string.format_episode, R.string.format_episodes
                )

                showEntityFragment(
                    entity = model,
                    type = 11,
                    tag = TAG_FRAGMENT_LIST_EPISODES,
                    fragmentClass = FragmentEpisodes::class.java.name, subtitle = subtitle
                )

            } else if (model is BundleModel) {
                showEntityFragment(
                    entity = model,
                    type = 12,
                    tag = TAG_FRAGMENT_LIST_M3U,
                    fragmentClass = FragmentM3uVideos::class.java.name
                )
            }
        }
    }

    /**
     * Shared by every branch of showEntityDetail. Search stays visible for every type except 8,
     * which is the type passed for AppVideoModel. The entity goes into the arguments under "model"
     * through a cast to Parcelable, so an entity that is not Parcelable throws ClassCastException
     * here. The toolbar title falls back to the app name when the entity has no name, while the
     * config stores an empty title in that case.
     */
    private fun showEntityFragment(
        entity: BaseEntity,
        type: Int,
        tag: String,
        fragmentClass: String,
        subtitle: String? = null
    ) {

        optionsMenu?.findItem(R.id.action_search)?.isVisible =
            type != 8
        setToolbarTitleText(entity.name ?: getString(R.string.app_name))
        setSubtitle(subtitle)
        showListMode(true)

        // Captured before navigate, so that parentTag points to the screen this one was opened
        // from.
        val currentTag = fragmentNavigator?.currentTag()
        val bundle = Bundle()
        bundle.putParcelable("model", entity as Parcelable)
        bundle.putParcelable(
            "configure_model", FragmentConfig.Builder
                .create(type)
                .title(entity.name ?: "")
                .subtitle(subtitle)
                .layoutType(0)
                .parentTag(currentTag)
                .build()
        )
        fragmentNavigator?.navigate(
            tag,
            R.id.layoutContainer,
            fragmentClass,
            currentTag = currentTag,
            bundle = bundle
        )
    }

    /**
     * Sends a query, or a clear when called with ("", true), to whatever is on screen. That is the
     * navigator's top fragment if it is a BaseFragment; otherwise it is the visible tab's
     * fragment, which is cast to BaseFragment.
     */
    fun search(
        keyword: String,
        clearMode: Boolean
    ) {
        val currentFragment: Fragment? =
            if (fragmentNavigator == null) null else fragmentNavigator?.currentFragment()
        if (currentFragment != null && currentFragment is BaseFragment<*>) {
            currentFragment.doSearch(keyword, clearMode)
        } else {
            val currentTabIndex = viewBinding.drawerToolbar.viewPager.currentItem
            if (currentTabIndex >= 0) {
                (fragments[currentTabIndex] as BaseFragment<*>).doSearch(keyword, clearMode)
            }
        }
    }

    /**
     * Because setupNavigationDrawer ends by disabling the drawer indicator, ActionBarDrawerToggle
     * routes toolbar icon clicks to toolbarNavigationClickListener. The listener first closes an
     * open search. With no stacked fragments and the drawer closed, it opens the drawer. Otherwise
     * it falls back to handleBack.
     */
    private fun setupNavigationDrawer() {
        val toolbar = viewBinding.drawerToolbar.toolbar.root as Toolbar
        drawerToggle = ActionBarDrawerToggle(
            this,
            viewBinding.drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        viewBinding.drawerLayout.addDrawerListener(drawerToggle!!)
        drawerToggle?.syncState()
        drawerToggle?.toolbarNavigationClickListener =
            View.OnClickListener {
                if (searchController != null && searchController!!.closeSearchIfOpen()) {
                    return@OnClickListener
                }
                if (fragmentNavigator != null && fragmentNavigator!!.count == 0 && !viewBinding.drawerLayout.isDrawerOpen(
                        GravityCompat.START
                    )
                ) {
                    viewBinding.drawerLayout.openDrawer(GravityCompat.START)
                    return@OnClickListener
                }

                handleBack()
            }
        // Header view 0 of the navigation view is the one expected to hold tv_version.
        val versionTv: TextView =
            viewBinding.navigationView.getHeaderView(0).findViewById(R.id.tv_version)
        versionTv.text =
            String.format(getString(R.string.format_version), AppInfoUtils.getVersionName(this))

        viewBinding.navigationView.setNavigationItemSelectedListener { e ->
            handleNavigationItem(
                e
            )
        }
        // With the indicator off, the icons that setBackNavigation installs are shown instead of
        // the toggle's own icon.
        drawerToggle?.isDrawerIndicatorEnabled = false
    }

    /**
     * A non-empty "ad_types" preference overrides the provider chosen by the base class.
     */
    override fun getAdProvider(): String {
        val adProviderFromPref =
            sharePrefStorage.get<String>(
                "ad_types",
                String::class
            )
        if (adProviderFromPref.isNotEmpty()) {
            return adProviderFromPref
        }
        return super.getAdProvider()
    }

    /**
     * Tabs are added in the order home (optional), bundles, favorites, matching the order
     * createAdapter adds fragments, so a tab's position equals the index of its fragment in
     * fragments.
     */
    private fun setupTabs() {
        viewBinding.drawerToolbar.tabLayout
            .setTabTextColors(
                ContextCompat.getColor(this, R.color.tab_text_normal_color),
                ContextCompat.getColor(this, R.color.tab_text_focus_color)
            )
        viewBinding.drawerToolbar.tabLayout.tabMode = TabLayout.MODE_FIXED
        viewBinding.drawerToolbar.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        viewBinding.drawerToolbar.tabLayout.tabRippleColor = null
        ViewCompat.setElevation(viewBinding.drawerToolbar.tabLayout, 0f)
        if (hasHomeTab)
            viewBinding.drawerToolbar.tabLayout
                .addTab(viewBinding.drawerToolbar.tabLayout.newTab().setText(R.string.title_tab_home))
        viewBinding.drawerToolbar.tabLayout
            .addTab(viewBinding.drawerToolbar.tabLayout.newTab().setText(R.string.title_tab_bundles))
        viewBinding.drawerToolbar.tabLayout
            .addTab(viewBinding.drawerToolbar.tabLayout.newTab().setText(R.string.title_tab_favorites))
    }

    /**
     * Builds the store listing URL from packageName, formats it with the app name into
     * info_share_app, and lets the user pick a target through a chooser.
     */
    private fun shareApp() {
        val promotionUrl = String.format(
            "https://play.google.com/store/apps/details?id=%s",
            packageName
        )
        val content = String.format(
            getString(R.string.info_share_app),
            getString(
                R.string.app_name
            ), promotionUrl
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/*"
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.title_menu_share)
            )
        )
    }

    /**
     * Empty content is not shared. Otherwise the content is followed by a newline and a promotion
     * line built from the app name and the store URL.
     */
    private fun shareText(content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        val message = getString(R.string.info_content_share)
        val promotionUrl = String.format(
            "https://play.google.com/store/apps/details?id=%s",
            packageName
        )
        val shareMessageFormat = String.format(
            message,
            getString(R.string.app_name), promotionUrl
        )
        ShareHelper.share(this, "$content\n$shareMessageFormat")
    }

    /**
     * Returns null when ads are disabled, so no container is handed to the ad code.
     */
    override fun getAdContainer(): RelativeLayout? {
        return if (sharePrefStorage.isAdsEnabled) viewBinding.drawerToolbar.layoutAds else null
    }

    /**
     * getShareStr may return null, which becomes empty and means nothing is shared.
     */
    fun shareEntity(model: BaseEntity) {
        val content = model.getShareStr(this) ?: ""
        if (!TextUtils.isEmpty(content))
            shareText(content)
    }

    /**
     * Configures the rating dialog on every setup pass. Whether it actually appears is left to
     * RatingDialogBuilder. On submit, the user's text is sent as feedback to the contact email.
     */
    private fun showRatingDialog() {
        val packageUrl = String.format(
            "https://play.google.com/store/apps/details?id=%s",
            packageName
        )
        RatingDialogBuilder(this)
            .rating(5.0f)
            .ratingCount(3)
            .ratingTitle(getString(R.string.info_rating_experience))
            .ratingTextColor(R.color.dialog_color_text)
            .positiveText(getString(R.string.title_maybe))
            .negativeText(getString(R.string.title_never))
            .backgroundColor(R.color.dialog_bg_color)
            .iconDrawable(ContextCompat.getDrawable(
                this,
                R.drawable.ic_dialog_review
            ))
            .accentColor(R.color.dialog_color_accent)
            .secondaryTextColor(R.color.dialog_color_secondary_text)
            .feedbackTitle(getString(R.string.title_feedback))
            .suggestText(getString(R.string.info_rating_suggest))
            .submitText(getString(R.string.title_submit))
            .cancelText(getString(R.string.title_cancel))
            .textColor(R.color.dialog_color_text)
            .ratingColor(R.color.dialog_rating_color)
            .packageUrl(packageUrl)
            .onSubmit {
                val s = getString(R.string.title_contact_us) + " - " + getString(R.string.app_name)
                ShareHelper.sendFeedback(
                    this,
                    getString(R.string.contact_email),
                    s, it
                )
            }
            .build()
            .show()
    }

    /**
     * Episodes skip the choice and go straight to the player dialog with a fixed code. For other
     * videos, each link with a usable play or download URL adds its language once, in the order
     * the links appear. The label comes from arrays_lans at the same index as the code in
     * arrays_lan_code, so the two arrays have to stay parallel. For example, links with codes a,
     * b, a give two entries. With no links at all, count is 0 and no dialog opens.
     */
    fun showLanguageDialog(model: AppVideoModel) {
        if (model.isEpisode) {
            showPlayerDialog(
                model,
                "la"
            )
            return
        }
        val items: ArrayList<CharSequence> = ArrayList()
        val values: ArrayList<String> = ArrayList()
        val languages = resources.getStringArray(R.array.arrays_lans)
        val langCodes = resources.getStringArray(R.array.arrays_lan_code)
        val listSize = model.links?.size ?: 0
        val count = (if (listSize > languages.size) languages.size else listSize)
        if (count > 0) {
            val len = langCodes.size
            model.links!!.forEach { l: LinkModel ->
                if (l.isLinkPlayOk || l.isLinkDownloadOk) {
                    for (i in 0 until len) {
                        if (l.lan == langCodes[i]) {
                            if (!values.contains(langCodes[i]))
                                run {
                                    items.add(languages[i])
                                    values.add(langCodes[i])
                                    // Acts as a continue: once a link's language has been added,
                                    // the scan moves on to the next link.
                                    return@forEach
                                }
                        }
                    }
                }
            }
            dialogManager.buildDialog(R.string.title_select_language, R.string.title_cancel)
                .run {
                    // With waitForPositiveButton set to false, a tap acts at once. index lines up
                    // with values because items and values are always appended together.
                    listItems(items = items, waitForPositiveButton = false) { dialog, index, _ ->
                        dialog.dismiss()
                        showPlayerDialog(model, values[index])
                    }
                    show()
                }
        }
    }

    /**
     * After an introduction, the positive button checks whether the external player package is
     * installed. If it is, the link is selected; if not, a message is shown and the store page for
     * that package is opened. No link is resolved unless the player is installed.
     */
    private fun showPlayerDialog(o: AppVideoModel, p: String) {

        val msg = getString(R.string.info_intro_player)
        dialogManager.showMessageDialog(
            title = R.string.title_select_player,
            txtPositive = R.string.title_play,
            txtNegative = R.string.title_back,
            message = msg,
            actionPositive = {
                if (NetworkUtils.isPackageInstalled(this, getString(R.string.pkg_player))) {
                    selectLink(o, p)
                } else {
                    showMessage(R.string.info_install_app_player)
                    val url = String.format(
                        "https://play.google.com/store/apps/details?id=%s",
                        getString(R.string.pkg_player)
                    )
                    ShareHelper.openUrl(
                        this, url
                    )
                }
            }
        )
    }

    /**
     * setupTabs runs first, and fragments are then appended in the same order as the tabs. Each
     * fragment comes from the fragment manager's factory and gets its arguments before it is added
     * to the list that TabPageAdapter pages through.
     */
    override fun createAdapter(): TabPageAdapter {
        setupTabs()
        if (hasHomeTab) {
            val homeBundle = Bundle()
            homeBundle.putParcelable(
                "configure_model",
                FragmentConfig.Builder.createHome(FragmentConfig.TYPE_HOME)
                    .refreshable(true)
                    .loadMore(true)
                    .layoutType(0)
                    .build()
            )
            fragmentTabHome = supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                FragmentTabHome::class.java.name
            ) as FragmentTabHome
            fragmentTabHome.arguments = homeBundle
            fragments.add(fragmentTabHome)
        }
        val bundlesBundle = Bundle()
        bundlesBundle.putParcelable(
            "configure_model",
            FragmentConfig.Builder.createBundles(17)
                .loadMore(false)
                .build()
        )
        fragmentTabBundles = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            FragmentTabBundles::class.java.name
        ) as FragmentTabBundles
        fragmentTabBundles.arguments = bundlesBundle
        fragments.add(fragmentTabBundles)

        val favoriteBundle = Bundle()
        favoriteBundle.putParcelable(
            "configure_model",
            FragmentConfig.Builder.createVideos(FragmentConfig.TYPE_FAVORITES)
                .showHeader(false)
                .showAds(false)
                .build()
        )
        // The favorites tab reuses the genre video fragment, with its header and ads switched off.
        fragmentTabFavorite = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            FragmentVideos::class.java.name
        ) as FragmentVideos
        fragmentTabFavorite.arguments = favoriteBundle
        fragments.add(fragmentTabFavorite)

        return TabPageAdapter(supportFragmentManager, fragments, viewBinding.drawerToolbar.viewPager)
    }

    /**
     * List mode shows the container, hides tabs and pager, and locks the drawer. Leaving it
     * restores the tabs, hides search and filter, and resets the title and subtitle.
     */
    private fun showListMode(mode: Boolean) {
        viewBinding.drawerToolbar.layoutContainer.visibility = if (mode) View.VISIBLE else View.GONE
        viewBinding.drawerToolbar.tabLayout.visibility = if (mode) View.GONE else View.VISIBLE
        viewBinding.drawerToolbar.viewPager.visibility = if (mode) View.GONE else View.VISIBLE
        // Adding a bundle is offered only on the tab view, never while a stacked screen is
        // showing.
        optionsMenu?.findItem(R.id.action_add)?.isVisible = !mode
        setBackNavigation(mode)
        if (mode) {
            // Expands the app bar in case scrolling had collapsed it, so the new screen's title is
            // visible.
            viewBinding.drawerToolbar.appBar.setExpanded(true)
        } else {
            optionsMenu?.findItem(R.id.action_search)?.isVisible = false
            optionsMenu?.findItem(R.id.action_filter)?.isVisible = false
            supportActionBar?.subtitle = null
            setToolbarTitle(R.string.title_home_screen)
        }
    }

    /**
     * Tries the handlers in order: close the drawer, let the navigator handle back, then
     * popBackStack. false means none of them consumed the press.
     */
    override fun handleBack(): Boolean {
        val canHandle =
            closeDrawerIfOpen() || (fragmentNavigator?.onBackPressed() ?: false)
        return if (!canHandle) {
            popBackStack()
        } else true
    }

    /**
     * The play URL is preferred and the download URL is the fallback, and both empty shows an
     * error. For example, an empty play URL with download URL "d" sends "d" as the data and also
     * as "link_download". The intent is restricted to the player package, so startActivity throws
     * ActivityNotFoundException if that package cannot handle it; showPlayerDialog checks that it
     * is installed first.
     */
    private fun launchExternalPlayer(link: LinkModel?) {
        val linkPlay = link?.linkPlay ?: ""
        val linkDownload = link?.linkDownload ?: ""
        if (linkPlay.isEmpty() && linkDownload.isEmpty()) {
            showMessage(R.string.info_link_error)
            return
        }
        val finalLinkPlay = if (linkPlay.isEmpty()) linkDownload else linkPlay
        Logger.log("IPTV", "============>finalLinkPlay=${finalLinkPlay}")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(getString(R.string.pkg_player))
        intent.putExtra("title", videoName)
        intent.setDataAndType(Uri.parse(finalLinkPlay), "video/*")
        if (linkDownload.isNotEmpty()) {
            intent.putExtra("link_download", linkDownload)
        }
        startActivity(intent)
    }

    /**
     * Marks that the database and cache should be released in onDestroy.
     */
    override fun onExitApp() {
        super.onExitApp()
        shouldClearCache = true
    }

    private fun refreshHomeTab() {
        if (!::fragmentTabHome.isInitialized) return
        val currentTabIndex = viewPager.currentItem
        // The flag tells the tab whether it is the page currently visible.
        fragmentTabHome.reloadData(currentTabIndex == fragments.indexOf(fragmentTabHome))
    }

    private fun refreshBundlesTab() {
        val currentTabIndex = viewPager.currentItem
        fragmentTabBundles.reloadData(currentTabIndex == fragments.indexOf(fragmentTabBundles))
    }

    private fun refreshFavoriteTab() {
        val currentTabIndex = viewPager.currentItem
        fragmentTabFavorite.reloadData(currentTabIndex == fragments.indexOf(fragmentTabFavorite))
    }

    /**
     * Sends a favorite change to the home tab, the favorites tab and every active navigator
     * fragment of the two video list types. Any exception is printed and skips the remaining
     * updates, without ending the activity. The local fragments here shadows the tab list.
     */
    fun refreshVideoState(model: AppVideoModel) {
        try {
            if (::fragmentTabHome.isInitialized) fragmentTabHome.updateVideoItem(model)
            fragmentTabFavorite.onFavoriteChanged(model)
            val fragments = if (fragmentNavigator == null) null else fragmentNavigator!!.activeFragments()
            if (fragments != null && fragments.size > 0) {
                for (f in fragments) {
                    if (f is FragmentVideos) {
                        f.onFavoriteChanged(model)
                    } else if (f is FragmentM3uVideos) {
                        f.updateFavorite(model)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Collapses search, keeps the pager on the tab's position and expands the app bar. The
     * previously selected tab is then told it was deselected; previousTab is negative when there
     * was none.
     */
    override fun onPageChanged(position: Int) {
        searchController?.collapseSearch()
        viewPager.currentItem = position
        viewBinding.drawerToolbar.appBar.setExpanded(true)
        if (previousTab >= 0) {
            (fragments[previousTab] as BaseFragment<*>).onTabDeselected()
        }
    }

    /**
     * Keeps the pager and the tabs in sync both ways: pager swipes move the tab indicator, and tab
     * taps call selectTab. A null tab passes -1.
     */
    override fun addPageChangeListener() {
        viewPager.addOnPageChangeListener(object :
            TabLayout.TabLayoutOnPageChangeListener(viewBinding.drawerToolbar.tabLayout) {})
        viewBinding.drawerToolbar.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab?.position ?: -1)
            }
        })
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Returns true only when it actually closed the drawer, which lets handleBack treat that as
     * consuming back.
     */
    private fun closeDrawerIfOpen(): Boolean {
        if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    /**
     * Closes the drawer before acting, and returns true for every item, including ids not listed
     * here.
     */
    private fun handleNavigationItem(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        closeDrawerIfOpen()
        when (item.itemId) {
            R.id.action_rate_me -> {
                val url = String.format(
                    "https://play.google.com/store/apps/details?id=%s",
                    packageName
                )
                ShareHelper.openUrl(this, url)
            }
            R.id.action_share -> shareApp()
            R.id.action_contact_us -> {
                val subject =
                    getString(R.string.app_name) + " - " + getString(R.string.title_contact_us)
                ShareHelper.sendFeedback(
                    this, getString(
                        R.string.contact_email
                    ), subject, ""
                )
            }
            R.id.action_privacy_policy -> {
                ShareHelper.openUrl(this, getString(R.string.url_policy))
            }
            R.id.action_term_of_conditional -> {
                ShareHelper.openUrl(this, getString(R.string.url_tos))
            }
            R.id.action_support_us -> {
                ShareHelper.openUrl(this, getString(R.string.url_telegram))
            }
        }
        return true
    }

    /**
     * Ends in setBackNavigation(false), so the screen starts with the menu icon and an unlocked
     * drawer.
     */
    private fun setupToolbar() {
        setupActionBar()
        setNavigationIcon(0)
        setToolbarTitle(R.string.app_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        setBackNavigation(false)
    }

    // When enabled, the toolbar shows the back icon and the drawer stays locked closed.
    private fun setBackNavigation(enabled: Boolean) {
        supportActionBar?.setHomeAsUpIndicator(if (enabled) homeIcon else this.menuIcon)
        viewBinding.drawerLayout.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else
                DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    /**
     * Search runs only on submit, since text changes are ignored. Closing the search runs an empty
     * search with clearMode set, which the target fragment receives through doSearch.
     */
    private fun setupSearch() {
        searchController =
            SearchController(this)
        searchController?.setTextColor(ContextCompat.getColor(this, R.color.icon_action_bar_color))
        searchController?.setQueryHint(getString(R.string.title_search))
        searchController?.listener = (
            object : SearchListener {
                override fun onClose() {
                    search("", true)
                }

                override fun onTextChange(keyword: String) {

                }

                override fun onSubmit(keyword: String) {
                    search(keyword, false)
                }

            }
        )
    }

    /**
     * Stores the menu so the visibility toggles elsewhere can reach it, and binds search to the
     * action_search item. If inflating or binding throws, the base implementation's result is
     * returned.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        try {
            menuInflater.inflate(
                R.menu.main_menu,
                menu
            )
            this.optionsMenu = menu
            searchController?.bindMenu(menu!!, R.id.action_search)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (shouldClearCache) {
            dbRepos.closeDatabase()
            cacheManager.destroy()
        }
        super.onDestroy()
    }

    /**
     * Pops nothing itself. It updates the UI from the navigator's state after handleBack has asked
     * the navigator. While fragments remain stacked, it restores search visibility, the title and
     * subtitle from the top fragment's config, and the filter. When none remain but the navigator
     * can still go back, it leaves list mode. A null navigator, or one that cannot go back,
     * returns false.
     */
    private fun popBackStack(): Boolean {
        if (fragmentNavigator?.canGoBack() ?: false) {
            if (fragmentNavigator!!.count > 0) {
                val currentTag =
                    if (fragmentNavigator == null) null else fragmentNavigator?.currentTag()
                val isSearchMode =
                    (currentTag != null && (currentTag == TAG_FRAGMENT_LIST_EPISODES
                            || currentTag == TAG_FRAGMENT_LIST_M3U
                            || currentTag == TAG_FRAGMENT_LIST_SEASONS
                            || currentTag == TAG_FRAGMENT_LIST_VIEW_MORE
                            || currentTag == TAG_FRAGMENT_LIST_SERIES
                            || currentTag == TAG_FRAGMENT_DETAIL_GENRE))
                optionsMenu?.findItem(R.id.action_search)?.isVisible = isSearchMode
                // So are the title and subtitle that screen was opened with.
                val config = (fragmentNavigator!!.currentFragment() as? BaseFragment<*>)?.cacheConfig
                setToolbarTitleText(config?.title ?: getString(R.string.app_name))
                setSubtitle(config?.subtitle)
                // The M3U fragment is found by tag even when it is not on top. For example, 3
                // group names show the filter, while a missing fragment counts as 0 and hides it.
                val frag = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST_M3U) as? FragmentM3uVideos
                val groupCount = frag?.groupNames?.size ?: 0
                optionsMenu?.findItem(R.id.action_filter)?.isVisible = groupCount > 0
                return true
            }
            showListMode(false)
            return true
        }
        return false
    }

    /**
     * This activity finishes after starting the add-bundle screen, so it has to be started again
     * to come back here.
     */
    private fun openAddBundle() {
        val i = Intent(this, IPTVProsAddBundleActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * Keeps the drawer toggle's state in step with the drawer after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.syncState()
    }

    /**
     * The home branch mirrors the toolbar click listener without the search check. The filter
     * branch opens the dialog of the M3U fragment found by tag, if there is one. Every branch
     * except home also falls through to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (fragmentNavigator != null && fragmentNavigator!!.count == 0 && !viewBinding.drawerLayout.isDrawerOpen(
                        GravityCompat.START
                    )
                ) {
                    viewBinding.drawerLayout.openDrawer(GravityCompat.START)
                    return true
                } else {
                    return handleBack()
                }
            }
            R.id.action_filter -> {
                val frag = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST_M3U)
                (frag as? FragmentM3uVideos)?.showFilterDialog()
            }
            R.id.action_add -> {
                openAddBundle()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Syncs the toggle once the drawer state has been restored.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()
    }

    /**
     * When ads can be shown, the launch is deferred to the interstitial's completion callback;
     * otherwise the player launches at once.
     */
    private fun playCurrentLink() {
        if (NetworkUtils.canShowAds(this)) {
            adManager?.showInterstitial(false) {
                launchExternalPlayer(currentLink)
            }
            return
        }
        launchExternalPlayer(currentLink)
    }
}
