/*
 * Lists the episodes of one season, fetched through an ApiRepository-backed list screen, as a
 * linear list. The season comes back from saved state, and its id seeds the EpisodeViewModel's
 * page input in initViews. Tapping an episode turns it into a video model that carries the
 * season's description and image, then opens that model's detail.
 */
package app.ui.content.list

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.adapter.EpisodeAdapter
import app.media.viewmodel.EpisodeViewModel
import app.media.viewmodel.EpisodePageInput
import app.ui.base.nativeads.BaseListFragment
import app.common.data.repository.ApiRepository
import com.app.data.model.EpisodeModel
import com.app.data.model.SeasonModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.ItemClickListener

class SeasonEpisodesFragment : BaseListFragment<EpisodeModel, ApiRepository>() {

    private var season: SeasonModel? = null

    protected override fun initViews() {
        viewModel = ViewModelProvider(this, mainActivity.viewModelFactory)
            .get(EpisodeViewModel::class.java)

        val pageInfo = viewModel.pageInput as EpisodePageInput
        // Season id 0 is used when no season has been restored before initViews runs.
        pageInfo.id = if (season != null) season!!.id else 0L
    }

    protected override fun setupListeners() {
        this.viewBinding.recyclerView.setLinearLayout()
    }

    protected override fun getEmptyTitleRes(): Int {
        return R.string.title_no_episodes
    }

    protected override fun createAdapter(list: ArrayList<EpisodeModel>): BaseBindingAdapter<EpisodeModel> {
        val episodeAdapter: BaseBindingAdapter<EpisodeModel> = EpisodeAdapter(mainActivity, list);
        episodeAdapter.setItemClickListener(object : ItemClickListener<EpisodeModel> {
            override fun onItemClick(episode: EpisodeModel) {
                // The episode is converted with the season, which may be null; des and img then
                // fall back to empty strings when the season or its field is null.
                val video = episode.convertToMovieModel(season)
                video.des = if (season != null) season!!.des ?: "" else ""
                video.img = if (season != null) season!!.img ?: "" else ""
                mainActivity.showEntityDetail(video)
            }
        })

        return episodeAdapter;
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (season != null) {
            outState.putParcelable("model", season)
        }
    }

    override fun restoreState(savedInstance: Bundle) {
        super.restoreState(savedInstance)
        season = savedInstance.getParcelable("model")
    }
}
