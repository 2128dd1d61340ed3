/*
 * Lists the videos of one bundle from the local database as a three-column grid mixed with native
 * ad placeholders, with an optional group filter. initViews wires the M3uViewModel: the bundle id
 * goes into its page input, cached pages have their favorites saved before ads are inserted, and
 * the groups LiveData drives the filter menu item and then a refresh. loadData either asks for
 * groups first, leaving the refresh to that observer, or refreshes at once. Picking a group in
 * showFilterDialog stores it as the page input's uri and reloads, and favorite changes from the
 * adapter or from outside go back through the view model.
 */
package app.ui.content.list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.VideoGridAdapter
import app.core.callback.CacheCallback
import app.content.usecase.OnFavoriteClickListener
import app.local.LocalDatabaseManager
import app.media.viewmodel.BaseVideoViewModel
import app.media.viewmodel.BundleInput
import app.media.viewmodel.M3uViewModel
import app.ui.base.nativeads.NativeAdListFragment
import app.ui.dialog.DialogManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.app.data.model.AppVideoModel
import com.app.data.model.BundleModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener

class M3uVideosFragment : NativeAdListFragment<AppVideoModel, LocalDatabaseManager>() {

    /**
     * Restored from saved state under the "model" key; it must be set before initViews runs, or
     * bundle id 0 is used.
     */
    private var bundleModel: BundleModel? = null
    /**
     * Group titles for the filter dialog, with the all-videos title at index 0 whenever the groups
     * list is non-empty; null until groups arrive, or when they arrive as null.
     */
    var groupNames: ArrayList<String>? = null
    private lateinit var urlHost: String

    protected override fun initViews() {
        viewModel = ViewModelProvider(this, mainActivity.viewModelFactory)
            .get(M3uViewModel::class.java)

        val pageInfo = viewModel.pageInput as BundleInput
        pageInfo.setBundleId(if (bundleModel != null) bundleModel!!.id else 0L)
        (viewModel as BaseVideoViewModel<LocalDatabaseManager>).videoLiveData
            .observe(this, object : Observer<AppVideoModel> {
                override fun onChanged(m3u: AppVideoModel) {
                    mainActivity.refreshVideoState(m3u)
                }
            })

        (viewModel as BaseVideoViewModel<LocalDatabaseManager>).setPageCallback(object : CacheCallback<AppVideoModel> {
            override fun onCacheLoaded(
                videos: ArrayList<AppVideoModel>?,
                page: Int,
                cacheData: Boolean,
                checkCache: Boolean
            ) {
                (viewModel as BaseVideoViewModel<LocalDatabaseManager>).saveFavorites(videos)
                // Favorites are saved from the page before the ads are placed, and checkCache is
                // passed on to insertAds unchanged.
                this@M3uVideosFragment.insertAds(videos, checkCache)
            }
        })

        (viewModel as M3uViewModel).groups
            .observe(this, object : Observer<ArrayList<String>?> {
                override fun onChanged(strings: ArrayList<String>?) {
                    // Counted before the all-videos title is added, so the insert and the menu
                    // item depend on the real group count. For ["News", "Sports"] groupCount is 2,
                    // groupNames becomes [all videos, News, Sports] and the filter item is shown;
                    // for an empty list nothing is added and the item is hidden.
                    val groupCount = if (strings != null) strings.size else 0
                    // groupNames is a copy, so the insert below leaves the LiveData's list as it
                    // is, to be delivered again to a new observer.
                    groupNames = if (strings != null) ArrayList(strings) else null
                    if (groupCount > 0) {
                        groupNames?.add(
                            0,
                            getString(R.string.title_all_videos)
                        )
                    }
                    val pageInfo = viewModel.pageInfo
                    if (pageInfo != null) {
                        pageInfo.setEnabled(true)
                    }
                    val menu: Menu? = mainActivity.optionsMenu
                    if (menu != null) {
                        val menuItem: MenuItem? = menu.findItem(R.id.action_filter)
                        if (menuItem != null) {
                            menuItem.setVisible(groupCount > 0)
                        }
                    }

                    // The refresh runs on every groups delivery, which completes the loadData path
                    // that hid the filter and asked for groups.
                    viewModel.refresh(false, true, this@M3uVideosFragment.query)
                }
            })

        // Read once here. urlHost is lateinit, so createAdapter must not run before initViews.
        urlHost = mainActivity.sharePrefStorage["url_endpoint", String::class]
    }

    protected override fun loadData(reload: Boolean, getGroups: Boolean) {
        updateLoadingState(reload, getGroups)
        // When groups are requested, the filter item stays hidden until the groups observer
        // decides again, and the page refresh happens there rather than here.
        if (getGroups) {
            val menu: Menu? = mainActivity.optionsMenu
            if (menu != null) {
                val menuItem: MenuItem? = menu.findItem(R.id.action_filter)
                if (menuItem != null) {
                    menuItem.setVisible(false)
                }
            }
            (viewModel as M3uViewModel).loadGroups()
        } else {
            // Without a groups request, paging is enabled and the list is refreshed directly, the
            // same two steps the groups observer ends with.
            val pageInfo = viewModel.pageInfo
            if (pageInfo != null) {
                pageInfo.setEnabled(true)
            }
            viewModel.refresh(false, true, query)
        }
    }

    protected override fun setupListeners() {
        val margin =
            mainActivity.getResources().getDimensionPixelOffset(R.dimen.small_margin)
        val padding =
            mainActivity.getResources().getDimensionPixelOffset(R.dimen.dialog_margin)
        val div: Drawable? = ContextCompat.getDrawable(
            mainActivity,
            R.drawable.alpha_divider_large_verti
        )
        // Three columns, with small_margin on the left and right and dialog_margin on the top and
        // bottom.
        this.viewBinding.recyclerView.setGridLayout(3, div)
        this.viewBinding.recyclerView.setPadding(margin, padding, margin, padding)
    }

    protected override fun getEmptyTitleRes(): Int {
        return R.string.title_no_video
    }

    protected override fun createAdapter(list: ArrayList<AppVideoModel>): BaseBindingAdapter<AppVideoModel> {
        val videoAdapter: VideoGridAdapter = VideoGridAdapter(
            mainActivity,
            list,
            emptyView, urlHost
        )
        videoAdapter.setItemClickListener(object : ItemClickListener<AppVideoModel> {
            override fun onItemClick(video: AppVideoModel) {
                mainActivity.showEntityDetail(video)
            }
        })

        videoAdapter.setFavoriteListener(object : OnFavoriteClickListener {
            override fun onFavoriteClick(model: AppVideoModel, checked: Boolean) {
                (viewModel as BaseVideoViewModel<LocalDatabaseManager>).updateFavorite(model, checked)
            }
        })

        return videoAdapter
    }

    /**
     * Placeholder rows for native ads carry the index they are given and the isNativeAds flag.
     */
    protected override fun createAdModel(index: Int): AppVideoModel {
        val model = AppVideoModel(index)
        model.isNativeAds = true
        return model
    }

    /**
     * Refreshes one row after a video's favorite state has changed elsewhere. The view model's
     * getFavoriteCount gets the current list, the id and the flag, and its result is used as an
     * adapter position; a negative result changes no row, and any exception is printed and
     * dropped.
     */
    fun updateFavorite(video: AppVideoModel) {
        try {
            if (adapter != null) {
                val position = (viewModel as BaseVideoViewModel<LocalDatabaseManager>)
                    .getFavoriteCount(dataList, video.id, video.isFavorite)
                if (position >= 0) {
                    notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun showFilterDialog() {
        val list = groupNames
        // Nothing happens until the groups have arrived.
        if (list != null) {
            val dialog: MaterialDialog = mainActivity.dialogManager.buildDialog(
                R.string.title_filter,
                R.string.title_cancel
            )
            dialog.listItems(
                items = list,
                waitForPositiveButton = false
            ) { dialog, index, _ ->
                dialog.dismiss()
                // Index 0 is the "all videos" entry and clears the group filter.
                (viewModel.pageInput as BundleInput).setUri(if (index > 0) list[index] else null)
                reload(true)
            }
            dialog.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored when there is no bundle, so restoreState then reads null.
        if (bundleModel != null) {
            outState.putParcelable("model", bundleModel)
        }
    }

    override fun restoreState(savedInstance: Bundle) {
        super.restoreState(savedInstance)
        bundleModel = savedInstance.getParcelable("model")
    }
}
