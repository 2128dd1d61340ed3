/*
 * Asks HomeViewModel for the home page and rebuilds a column of horizontal sections from the first
 * result, one for each non-empty list. The loading state drives the progress bar, pull-to-refresh
 * and an error notice. Favourites toggled in any video row go to the view model. videoAdapters
 * keeps each video row's adapter with its list, so updateVideoItem can redraw a changed item in
 * every row. Every item opens its detail through the main activity, and every header opens the
 * full list there.
 */
package com.brivetor.pros.app.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HomeGenreAdapter
import app.adapter.SeriesAdapter
import app.adapter.VideoGridAdapter
import app.common.data.repository.ApiRepository
import app.content.cache.CacheConfig
import app.content.usecase.OnFavoriteClickListener
import app.media.viewmodel.HomeViewModel
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.SectionHeaderBaseBinding
import com.app.base.entity.AppResponse
import com.app.base.entity.BaseEntity
import com.app.data.model.AppHomeModel
import com.app.data.model.AppVideoModel
import com.brivetor.pros.app.R
import com.brivetor.pros.app.common.fragment.BaseFragment
import ui.recycler.ItemClickListener

/**
 * The home tab of a catalogue server: its featured and newest videos, series and genres, each in
 * a horizontal row whose "see more" opens the whole list.
 */
class FragmentTabHome : BaseFragment<FragmentHomeBinding>() {
    private lateinit var viewModel: HomeViewModel
    /**
     * Filled only for video rows and cleared on each rebuild; each adapter is paired with the very
     * list it shows, so positions match.
     */
    private val videoAdapters = ArrayList<Pair<VideoGridAdapter, ArrayList<AppVideoModel>>>()

    override fun inflateViewBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun onSetupView() {
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this, mainActivity.viewModelFactory)[HomeViewModel::class.java]
        // Needs cacheConfig to be set before onSetupView runs, since !! throws on null.
        viewModel.setPageInfo(cacheConfig!!)
        viewModel.response.observe(viewLifecycleOwner, Observer<AppResponse> { response ->
            if (response.state == AppResponse.STATE_LOADING) {
                // A pull-to-refresh already shows its own spinner, so the centre bar is only for
                // other loads.
                if (!viewBinding.refreshLayout.isRefreshing) viewBinding.progressBar.visibility = View.VISIBLE
            } else {
                viewBinding.progressBar.visibility = View.GONE
                viewBinding.refreshLayout.isRefreshing = false
                // The error notice shows only when no sections are on screen; if an earlier home
                // is already shown, that content stays.
                if (response.state == AppResponse.STATE_ERROR && viewBinding.layoutContent.childCount == 0) {
                    viewBinding.tvTitleEmpty.setText(R.string.info_server_error)
                    viewBinding.tvTitleEmpty.visibility = View.VISIBLE
                }
            }
        })
        // Only the first entry of datas is shown; a null or empty result clears the tab and shows
        // the no-data notice.
        viewModel.results.observe(viewLifecycleOwner, Observer { result -> showHome(result?.datas?.firstOrNull()) })
        viewModel.videoLiveData.observe(viewLifecycleOwner, Observer { video -> mainActivity.refreshVideoState(video) })
        // Pull-to-refresh passes true as the first argument, where onLoadData passes false.
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh(true, true, null) }
    }

    override fun onLoadData() {
        viewModel.refresh(false, true, null)
    }

    // Search is hidden on the home tab.
    override fun doSearch(keyword: String, clearMode: Boolean) {}

    fun updateVideoItem(model: AppVideoModel) {
        for ((adapter, videos) in videoAdapters) {
            // The result is used as a position in videos, and only values of 0 and up redraw, so
            // each row that holds the video updates.
            val index = viewModel.getFavoriteCount(videos, model.id, model.isFavorite)
            if (index >= 0) adapter.notifyItemChanged(index)
        }
    }

    private fun showHome(home: AppHomeModel?) {
        // Rebuilt from scratch, so sections never pile up across refreshes, and videoAdapters is
        // cleared with them.
        viewBinding.layoutContent.removeAllViews()
        videoAdapters.clear()
        // A third of the screen width, for example 360 on a 1080px-wide screen, passed to the
        // video and genre adapters.
        val width = resources.displayMetrics.widthPixels / 3
        // Every row receives the base URL derived from the endpoint stored under url_endpoint.
        val urlHost = ApiRepository.toBaseUrl(mainActivity.sharePrefStorage["url_endpoint", String::class])
        // Empty lists are skipped, so a section exists only where there is data; the number passed
        // here is the type that the header's showSearchMode call receives.
        home?.featuredMovies?.takeIf { it.isNotEmpty() }?.let { addVideoSection(R.string.title_featured, 5, it, width, urlHost) }
        home?.newestMovies?.takeIf { it.isNotEmpty() }?.let { addVideoSection(R.string.title_newest, 4, it, width, urlHost) }
        home?.series?.takeIf { it.isNotEmpty() }?.let { series ->
            val adapter = SeriesAdapter(mainActivity, series, null, urlHost, 3)
            adapter.setItemClickListener(detailOpener())
            addSection(R.string.title_series, CacheConfig.TYPE_SERIES, adapter)
        }
        home?.genres?.takeIf { it.isNotEmpty() }?.let { genres ->
            val adapter = HomeGenreAdapter(mainActivity, genres, width)
            adapter.setItemClickListener(detailOpener())
            addSection(R.string.title_genres, CacheConfig.TYPE_GENRES, adapter)
        }
        // Shown when no list had items, including a null home; after a successful load this also
        // hides any earlier error notice.
        val empty = viewBinding.layoutContent.childCount == 0
        viewBinding.tvTitleEmpty.setText(R.string.title_no_data)
        viewBinding.tvTitleEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun addVideoSection(@StringRes title: Int, type: Int, videos: ArrayList<AppVideoModel>, width: Int, urlHost: String) {
        viewModel.saveFavorites(videos)
        val adapter = VideoGridAdapter(mainActivity, videos, null, urlHost, width)
        adapter.setItemClickListener(detailOpener())
        adapter.setFavoriteListener(object : OnFavoriteClickListener {
            override fun onFavoriteClick(video: AppVideoModel, isAdded: Boolean) {
                viewModel.updateFavorite(video, isAdded)
            }
        })
        // Kept so updateVideoItem can reach this row's adapter and list.
        videoAdapters.add(adapter to videos)
        addSection(title, type, adapter)
    }

    /**
     * Generic, so one helper serves the video, series and genre adapters, with T inferred from
     * each setItemClickListener call.
     */
    private fun <T : BaseEntity> detailOpener() = object : ItemClickListener<T> {
        override fun onItemClick(model: T) {
            mainActivity.showEntityDetail(model)
        }
    }

    private fun addSection(@StringRes title: Int, type: Int, adapter: RecyclerView.Adapter<*>) {
        // Inflated against the content layout for its layout params but not attached; addView
        // below attaches it once the adapter is in place.
        val section: SectionHeaderBaseBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_home_horizontal_list, viewBinding.layoutContent, false
        )
        section.headerTitle.setText(title)
        // title is the string resource id, handed on with type so the activity knows which full
        // list to open.
        section.seeMoreLayout.setOnClickListener { mainActivity.showSearchMode(title, type) }
        section.recyclerView.layoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
        section.recyclerView.adapter = adapter
        viewBinding.layoutContent.addView(section.root)
    }
}
