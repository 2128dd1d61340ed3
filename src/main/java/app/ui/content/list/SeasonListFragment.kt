/*
 * Lists the seasons of one series and opens a season's detail when its row is tapped. The series
 * field must be set before initViews, which copies its id into the SeasonPageInput; the id is 0
 * when series is null. The series is written to the saved state under "model" and read back in
 * restoreState, so it survives fragment recreation.
 */
package app.ui.content.list

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.adapter.SeasonAdapter
import app.common.data.repository.ApiRepository
import app.media.viewmodel.SeasonPageInput
import app.media.viewmodel.SeasonViewModel
import app.ui.base.nativeads.BaseListFragment
import app.ui.binding.FragmentListDataBinding
import com.app.data.model.SeasonModel
import com.app.data.model.SeriesModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener
import java.util.ArrayList

class SeasonListFragment: BaseListFragment<SeasonModel, ApiRepository>() {
    var series: SeriesModel? = null

    override fun createAdapter(list: ArrayList<SeasonModel>): BaseBindingAdapter<SeasonModel> {

        val adapter = SeasonAdapter(mainActivity, list)
        adapter.setItemClickListener(object: ItemClickListener<SeasonModel> {
            override fun onItemClick(model: SeasonModel) {
                // Mutates the list item itself, copying image, description and name from the
                // series, with empty strings when series is null. This gives the detail screen
                // series data the season lacks.
                model.img = series?.img ?: ""
                model.des = series?.des ?: ""
                model.series = series?.name ?: ""
                mainActivity.showEntityDetail(model)
            }
        })
        return adapter
    }

    override fun getEmptyTitleRes(): Int {
        return R.string.title_no_seasons
    }

    override fun initViews() {
        // The page input id decides which series' seasons are requested, so it is set as soon as
        // the view model exists.
        viewModel = ViewModelProvider(this, mainActivity.viewModelFactory)
                .get(SeasonViewModel::class.java)
        (viewModel.pageInput as SeasonPageInput).id = series?.id ?: 0
    }

    override fun setupListeners() {
        (binding as FragmentListDataBinding).recyclerView.setLinearLayout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when series is null, and restoreState then sets series back to null.
        series?.let {
            outState.putParcelable("model", it)
        }
    }

    override fun restoreState(savedInstance: Bundle) {
        super.restoreState(savedInstance)
        // Uses the same "model" key that onSaveInstanceState writes.
        series = savedInstance.getParcelable<SeriesModel>("model") as SeriesModel?
    }
}
