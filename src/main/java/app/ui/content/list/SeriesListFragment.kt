/*
 * Shows series in a three-column grid with native ad placeholders mixed in, and opens a series'
 * detail when tapped. initViews creates the SeriesViewModel, installs a cache callback and
 * computes urlHost from the stored endpoint. createAdapter reads the lateinit urlHost, so it must
 * run after initViews. When the view model loads a cached list, the callback runs insertAds on it
 * and, unless this is a reload and if the ads policy allows cache, posts it as a result with code
 * 204.
 */
package app.ui.content.list

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.adapter.SeriesAdapter
import app.core.callback.CacheCallback
import app.common.data.repository.ApiRepository
import app.media.viewmodel.SeriesViewModel
import app.ui.base.nativeads.NativeAdListFragment
import app.ui.binding.FragmentListDataBinding
import app.core.utils.NetworkUtils
import com.app.base.entity.AppResult
import com.app.data.model.SeriesModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener
import java.util.ArrayList

class SeriesListFragment : NativeAdListFragment<SeriesModel, ApiRepository>() {
    /**
     * Reading this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var urlHost: String

    override fun createAdapter(list: ArrayList<SeriesModel>): BaseBindingAdapter<SeriesModel> {

        val adapter = SeriesAdapter(mainActivity, list, urlHost = urlHost)
        adapter.setItemClickListener(object : ItemClickListener<SeriesModel>{
            override fun onItemClick(model: SeriesModel) {
                mainActivity.showEntityDetail(model)
            }
        })
        return adapter
    }

    override fun getEmptyTitleRes(): Int {
        return R.string.title_no_series
    }

    override fun initViews() {
        val provider = ViewModelProvider(this, mainActivity.viewModelFactory)
        viewModel = provider.get(SeriesViewModel::class.java)
        (viewModel as SeriesViewModel).setPageCallback(object : CacheCallback<SeriesModel>{
            override fun onCacheLoaded(list: ArrayList<SeriesModel>?, timeout: Int,
                                       reload: Boolean, refresh: Boolean) {
                // insertAds runs on the cached list before the list may be posted below, including
                // on reloads, where nothing is posted.
                insertAds(list, refresh)
                // publish the cached list as a result when it is not a reload
                if(!reload && NetworkUtils.AdsPolicy.shouldUseCache(mainActivity)){
                    // Code 204 with this message marks the posted result as coming from the cache
                    // rather than the network.
                    val result = AppResult<SeriesModel>(204, "read from cache")
                    result.datas = list
                    viewModel?.getResults()?.postValue(result)
                }
            }
        })
        // The stored "url_endpoint" value is cast to String, so a missing or non-string value
        // fails here before toBaseUrl is called.
        urlHost = ApiRepository.toBaseUrl(mainActivity.sharePrefStorage.get(
                "url_endpoint", String::class) as String)
    }
    override fun setupListeners() {
        val dataBinding = (binding as FragmentListDataBinding)
        val dp4 = mainActivity.getResources().getDimensionPixelOffset(R.dimen.small_margin)
        val dp16 = mainActivity.getResources().getDimensionPixelOffset(R.dimen.dialog_margin)

        // Fixed at three columns, with a small vertical divider drawable.
        dataBinding.recyclerView.setGridLayout(3, ContextCompat.getDrawable(mainActivity, R.drawable.alpha_divider_small_verti))
        // Uses the small margin horizontally and the larger dialog margin vertically.
        dataBinding.recyclerView.setPadding(dp4, dp16, dp4, dp16)

    }

    /**
     * An ad slot is an ordinary SeriesModel carrying only the category id and the isNativeAds
     * flag, so it can share the list type with real series.
     */
    override fun createAdModel(categoryId: Int): SeriesModel {
        val ads = SeriesModel(categoryId)
        ads.isNativeAds = true
        return ads
    }
}
