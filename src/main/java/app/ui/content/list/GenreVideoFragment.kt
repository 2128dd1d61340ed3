/*
 * Shows a three-column grid of videos, with native ad items mixed in, for one list type taken from
 * cacheConfig. initViews picks the view model by that type, hooks up video state and page
 * callbacks, and reads the image endpoint. createAdapter needs that endpoint, so it must run after
 * initViews. Each loaded page has its favourites saved and ads inserted, and is reposted as a
 * result when it is not from the cache and the network is up. The optional genre is kept across
 * state saves under "model", and favourite changes either reload the whole list or redraw one row.
 */
package app.ui.content.list

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.base.entity.AppResult
import com.app.data.model.AppVideoModel
import com.app.data.model.GenreModel
import com.brivetor.pros.app.R
import com.brivetor.pros.app.libs.view.AppRecyclerView
import app.adapter.VideoGridAdapter
import app.content.cache.CacheConfig
import app.content.usecase.OnFavoriteClickListener
import app.media.viewmodel.BaseVideoViewModel
import app.media.viewmodel.LatestVideoViewModel
import app.media.viewmodel.PopularVideoViewModel
import app.media.viewmodel.RecentVideoViewModel
import app.media.viewmodel.VideoPageInput
import app.media.viewmodel.VideoPageViewModel
import app.ui.base.nativeads.NativeAdListFragment
import app.ui.binding.FragmentListDataBinding
import app.common.data.repository.ApiRepository
import app.core.callback.CacheCallback
import app.core.utils.NetworkUtils
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener
import java.net.HttpURLConnection

class GenreVideoFragment : NativeAdListFragment<AppVideoModel, ApiRepository>() {
    private var genre: GenreModel? = null
    /**
     * Set only at the end of initViews; reading it earlier, as createAdapter does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var endpointUrl: String

    override fun getEmptyTitleRes(): Int {
        // Throws NullPointerException if no cache config is set.
        val config = cacheConfig!!
        // list type 7 shows the favorites
        return if (config.type == CacheConfig.TYPE_FAVORITES) {
            R.string.title_no_fav_data
        } else {
            R.string.title_no_video
        }
    }

    override fun createAdapter(list: java.util.ArrayList<AppVideoModel>): BaseBindingAdapter<AppVideoModel> {
        val adapter = VideoGridAdapter(
            mainActivity, list, emptyView, endpointUrl
        )
        adapter.setItemClickListener(object : ItemClickListener<AppVideoModel> {
            override fun onItemClick(model: AppVideoModel) {
                // Taps open the detail screen, and the favourite toggle goes to the view model.
                mainActivity.showEntityDetail(model)
            }
        })
        adapter.setFavoriteListener(object : OnFavoriteClickListener {
            override fun onFavoriteClick(model: AppVideoModel, isAdded: Boolean) {
                (viewModel as BaseVideoViewModel<ApiRepository>).updateFavorite(model, isAdded)
            }
        })
        return adapter
    }

    override fun initViews() {
        val config = cacheConfig!!
        when (config.type) {
            // Types 4, 5, TYPE_FAVORITES and 6 each get their own view model, created through the
            // activity's factory and scoped to this fragment.
            4 -> {
                viewModel = ViewModelProvider(
                    this,
                    mainActivity.viewModelFactory
                )[LatestVideoViewModel::class.java]
            }

            5 -> viewModel = ViewModelProvider(
                this,
                mainActivity.viewModelFactory
            )[PopularVideoViewModel::class.java]

            CacheConfig.TYPE_FAVORITES -> viewModel = ViewModelProvider(
                this,
                mainActivity.viewModelFactory
            )[RecentVideoViewModel::class.java]

            // The genre's id selects the page, or 0 when no genre was restored.
            6 -> {
                viewModel = ViewModelProvider(
                    this,
                    mainActivity.viewModelFactory
                )[VideoPageViewModel::class.java]
                (viewModel.pageInput as VideoPageInput).id =
                    if (genre != null) genre!!.id else 0L
            }

            else -> {}
        }

        (viewModel as BaseVideoViewModel<ApiRepository>).videoLiveData.observe(this) { entity ->
            mainActivity.refreshVideoState(
                entity
            )
        }
        (viewModel as BaseVideoViewModel<ApiRepository>).setPageCallback(
            object : CacheCallback<AppVideoModel> {
                override fun onCacheLoaded(
                    videos: java.util.ArrayList<AppVideoModel>?,
                    from: Int,
                    isCached: Boolean,
                    isEmpty: Boolean
                ) {
                    (viewModel as BaseVideoViewModel<ApiRepository>).saveFavorites(videos)
                    // Ads are inserted on every load, cached or not.
                    insertAds(videos, isEmpty)
                    // Only a fresh load with network posts a result; for example isCached false
                    // with the network up posts code 204 carrying the videos, while isCached true
                    // posts nothing.
                    if (!isCached && NetworkUtils.isNetworkAvailable(mainActivity)) {
                        val appResult = AppResult<AppVideoModel>(
                            HttpURLConnection.HTTP_NO_CONTENT, "read from cache"
                        )
                        appResult.setDatas(videos)
                        viewModel.results.postValue(appResult)
                    }
                }
            })

        // This value is read from shared preferences under "url_endpoint" and passed to every
        // VideoGridAdapter, as an address the images load from.
        endpointUrl = ApiRepository.toBaseUrl(mainActivity.sharePrefStorage.get("url_endpoint", String::class))
    }

    override fun setupListeners() {
        val padding: Int = mainActivity.resources.getDimensionPixelOffset(R.dimen.small_margin)
        val paddingVertical: Int = mainActivity.resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        val divider: Drawable? = ContextCompat.getDrawable(mainActivity, R.drawable.alpha_divider_large_verti)
        val recyclerView: AppRecyclerView = (binding as FragmentListDataBinding).recyclerView
        // Three columns with the large divider, small_margin padding at the sides and
        // dialog_margin at top and bottom.
        recyclerView.setGridLayout(3, divider)
        recyclerView.setPadding(padding, paddingVertical, padding, paddingVertical)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (genre != null) {
            // The genre is written only when set, so restoreState leaves it null when the key is
            // absent.
            outState.putParcelable("model", genre)
        }
    }

    override fun createAdModel(position: Int): AppVideoModel? {
        // The base class gets a placeholder item for the given position, flagged as a native ad.
        val model = AppVideoModel(position)
        model.setNativeAds(true)
        return model
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        genre = bundle.getParcelable("model")
    }

    fun onFavoriteChanged(model: AppVideoModel) {
        try {
            val config = cacheConfig!!
            if (config.type == CacheConfig.TYPE_FAVORITES) {
                // The favourites tab lists the cache as it is now: it loads again at once when it
                // has a view, else when it is next shown.
                reloadData(true)
            } else if (adapter != null) {
                val viewModel = viewModel as BaseVideoViewModel<ApiRepository>
                // The returned value is used as a list index; a negative value means no row is
                // redrawn.
                val index = viewModel.getFavoriteCount(dataList, model.id, model.isFavorite)
                if (index >= 0) notifyItemChanged(index)
            }
        } catch (e: Exception) {
            // Any failure, such as a missing config or a failed cast, is printed and the change is
            // dropped.
            e.printStackTrace()
        }
    }
}
