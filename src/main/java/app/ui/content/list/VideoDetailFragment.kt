/*
 * Shows one video's detail with a play action, a share action, a like button that sets the video
 * as a favorite, and a native ad. onSetupView must run first: it stores the hosting activity in
 * the lateinit context that the view model, the ad loader and the click handlers all use. It then
 * fills the binding only when a video was restored from saved state. The FavoriteViewModel is
 * scoped to the activity, and the native ad loaded in setupViews is released in onDestroyView.
 */
package app.ui.content.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ads.manager.NativeAdManager
import com.brivetor.pros.app.common.fragment.BaseFragment
import app.core.utils.NetworkUtils
import app.media.viewmodel.FavoriteViewModel
import app.ui.binding.FragmentDetailVideoBinding
import com.app.data.model.AppVideoModel
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.brivetor.pros.app.R
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity
import com.like.LikeButton
import com.like.OnLikeListener

class VideoDetailFragment : BaseFragment<FragmentDetailVideoBinding>(),
    View.OnClickListener {
    private var videoModel: AppVideoModel? = null
    private var nativeAd: NativeAd? = null
    private lateinit var context: IPTVProsMainActivity
    lateinit var viewModel: FavoriteViewModel

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDetailVideoBinding {
        return FragmentDetailVideoBinding.inflate(inflater)
    }

    fun initViewModel() {
        viewModel = ViewModelProvider(context, context.viewModelFactory)
            .get(FavoriteViewModel::class.java)

        // Each favorite result is passed to the activity so that other screens can refresh. The
        // view model and its one observer belong to the activity, so a result that comes after
        // this screen is closed still gets there.
        if (!viewModel.favoriteResult.hasObservers()) {
            val activity = context
            viewModel.favoriteResult.observe(activity, object : Observer<AppVideoModel> {
                override fun onChanged(model: AppVideoModel) {
                    activity.refreshVideoState(model)
                }
            })
        }
    }

    fun loadNativeAd(
        layout_native: RelativeLayout,
        layout_nativeAds: NativeAdLayout,
        titleAds: AppCompatTextView
    ): NativeAd? {
        // When ads cannot be shown, the whole ad container is hidden and null is returned, so
        // onDestroyView has no ad to release.
        if (!NetworkUtils.canShowAds(context)) {
            layout_native.setVisibility(View.GONE)
            return null
        }
        // The ad unit id comes from the fb_native string resource, and the ad is built from
        // list_native_ad_fb_layout into the given NativeAdLayout and title view.
        val nativeAdUnitId: String = context.getString(R.string.fb_native)
        return NativeAdManager.loadNativeAd(
            context, R.layout.list_native_ad_fb_layout,
            nativeAdUnitId, layout_nativeAds, titleAds
        )
    }

    fun initVideoBinding() {
        viewBinding.setVideo(videoModel)
        viewBinding.setClickListener(this)
        viewBinding.executePendingBindings()
    }

    // Called right before sharing; there is nothing to prepare here.
    fun prepareShare() {}

    fun setupViews() {
        val layout_native = viewBinding.layoutRoot
        val layout_nativeAds = viewBinding.nativeAdLayout
        val titleAds = viewBinding.titleAds
        nativeAd = loadNativeAd(layout_native, layout_nativeAds, titleAds)

        viewBinding.likeButton.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                // videoModel!! relies on onSetupView calling setupViews only when a video is set.
                viewModel.setFavorite(videoModel!!, true)
            }

            override fun unLiked(likeButton: LikeButton) {
                viewModel.setFavorite(videoModel!!, false)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors while unregistering or destroying the ad are printed, and the view is still torn
        // down.
        try {
            if (nativeAd != null) {
                nativeAd!!.unregisterView()
                nativeAd!!.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (videoModel != null) {
            outState.putParcelable("model", videoModel)
        }
    }

    override fun onClick(v: View?) {
        // A null view returns early, and any view that is neither the play area nor the share
        // button is ignored.
        val viewID = (if (v != null) v.getId() else null) ?: return
        if (viewID == R.id.layout_click_play) {
            // Play uses videoModel!!, so it throws if videoModel is null, while share checks for
            // null first.
            context.showLanguageDialog(videoModel!!)
        } else if (viewID == R.id.btn_share) {
            prepareShare()
            if (videoModel != null) {
                context.shareEntity(videoModel!!)
            }
        }
    }

    override fun onSetupView() {
        // This must come before initViewModel, which reads context to scope the view model to the
        // activity.
        context = requireActivity() as IPTVProsMainActivity
        initViewModel()
        if (videoModel != null) {
            initVideoBinding()
            setupViews()
        }
    }

    override fun restoreState(savedInstance: Bundle) {
        super.restoreState(savedInstance)
        videoModel = savedInstance.getParcelable("model");
    }
}
