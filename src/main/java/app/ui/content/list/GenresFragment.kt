/*
 * Shows genres fetched through an ApiRepository-backed list screen as a two-column grid and opens
 * a genre's detail on tap. initViews creates the GenreViewModel and hooks a cache callback that
 * can push a list into the view model's results. createAdapter builds the grid adapter, and
 * setupListeners sets the grid shape and padding.
 */
package app.ui.content.list

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.adapter.GenreAdapter
import app.core.callback.CacheCallback
import app.core.utils.NetworkUtils
import app.media.viewmodel.GenreViewModel
import app.ui.base.nativeads.BaseListFragment
import com.app.base.util.Logger
import app.common.data.repository.ApiRepository
import com.app.base.entity.AppResult
import com.app.data.model.GenreModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener

class GenresFragment : BaseListFragment<GenreModel, ApiRepository>() {

    protected override fun initViews() {
        viewModel = ViewModelProvider(this, mainActivity.viewModelFactory)
            .get(GenreViewModel::class.java)

        (viewModel as GenreViewModel).setPageCallback(object : CacheCallback<GenreModel> {
            override fun onCacheLoaded(
                datas: ArrayList<GenreModel>?,
                page: Int,
                cacheData: Boolean,
                checkCache: Boolean
            ) {
                Logger.log("IPTV", "======>genres = " + cacheData + " size =" + datas?.size)
                // A list is posted only when it did not come from cache and
                // NetworkUtils.canShowAds allows it for the activity; otherwise the callback just
                // logs.
                if (!cacheData && NetworkUtils.canShowAds(mainActivity)) {
                    // The list is wrapped in an AppResult with code 204 and then posted rather
                    // than set, so LiveData delivers it on the main thread even if the callback
                    // runs on another thread.
                    val result: AppResult<GenreModel> = AppResult<GenreModel>(204, "read from cache")
                    result.datas = datas
                    viewModel.results.postValue(result)
                }
            }
        })
    }

    protected override fun createAdapter(list: ArrayList<GenreModel>): BaseBindingAdapter<GenreModel> {
        val genreAdapter: BaseBindingAdapter<GenreModel> = GenreAdapter(mainActivity, list);
        genreAdapter.setItemClickListener(object : ItemClickListener<GenreModel> {
            override fun onItemClick(genre: GenreModel) {
                mainActivity.showEntityDetail(genre)
            }
        })

        return genreAdapter;
    }

    protected override fun setupListeners() {
        val padding =
            mainActivity.getResources().getDimensionPixelOffset(R.dimen.dialog_margin)
        val margin =
            mainActivity.getResources().getDimensionPixelOffset(R.dimen.small_margin)
        val div: Drawable? = ContextCompat.getDrawable(
            mainActivity,
            R.drawable.alpha_divider_large_verti
        )
        // Two columns with the divider; the padding that follows puts small_margin on the left and
        // right and dialog_margin on the top and bottom.
        this.viewBinding.recyclerView.setGridLayout(2, div)
        this.viewBinding.recyclerView.setPadding(margin, padding, margin, padding)
    }
}
