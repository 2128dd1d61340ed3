/*
 * Fills the video detail screen from an AppVideoModel and attaches a click listener. setVideo sets
 * bit 0x1 and setClickListener bit 0x2 in mDirtyFlags, and invalidateAll sets 0x4. executeBindings
 * applies video fields under mask 0x5 and the listener under mask 0x6. From the video it sets the
 * like state, loads the cover with a drawable argument and formats the description. It hides the
 * description, its label and both dividers when the description is empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivetor.pros.app.R;

import app.ui.image.ImageHelper;
import com.app.base.util.TextFormatter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class FragmentDetailVideoBindingImpl extends FragmentDetailVideoBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ad views are located by id into slots 9 to 11, which the constructor passes as layoutRoot,
    // titleAds and nativeAdLayout.
    sViewsWithIds.put(R.id.layoutRootNativeAds, 9);
    sViewsWithIds.put(R.id.titleAds, 10);
    sViewsWithIds.put(R.id.layoutNativeAds, 11);
  }

  public long mDirtyFlags = -1L;

  public final AppCompatTextView tvLabel;

  public final View dividerTop;

  public final View dividerBottom;

  public FragmentDetailVideoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Twelve slots, 0 to 11, matching the highest index the constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public FragmentDetailVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.like.LikeButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.facebook.ads.NativeAdLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.likeButton.setTag(null);
    this.btnAction.setTag(null);
    this.imgCover.setTag(null);
    this.layoutActions.setTag(null);
    this.scrollView.setTag(null);
    // tvLabel and the two dividers are declared only here; their only binding is the description
    // visibility.
    this.tvLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.tvLabel.setTag(null);
    this.dividerTop = (android.view.View) bindings[6];
    this.dividerTop.setTag(null);
    this.dividerBottom = (android.view.View) bindings[8];
    this.dividerBottom.setTag(null);
    this.tvDescription.setTag(null);
    setRootTag(root);
    // Bit 0x4 falls inside both 0x5 and 0x6, so the first pass binds the video and the listener
    // even while both are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean videoIsFavorite = false;
    boolean videoDesIsEmptyAndroidUtilTextTextUtilsIsEmptyVideoDes = false;
    java.lang.String videoImg = null;
    java.lang.String videoDes = null;
    com.app.data.model.AppVideoModel video = mVideo;
    int videoFavoriteVideoDesIsEmptyVideoDesVideoDesAndroidUtilTextTextUtilsIsEmptyVideoDesViewGONEAndroidViewViewGONEAndroidViewViewGONEAndroidViewView = 0;
    java.lang.CharSequence videoDesFormatterVideoDes = null;
    android.view.View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x7L) != 0) {


        // Entered for a video change or a full invalidation; a listener-only change (0x2) skips
        // every read.
        if ((dirtyFlags & 0x5L) != 0) {
          // A null video leaves the image URL and description null and the favourite flag false.
          if (video != null) {
            // read video.img
            videoImg = video.getImg();
            // read video.isFavorite()
            videoIsFavorite = video.isFavorite();
            // read video.getDes()
            videoDes = video.getDes();
          }
          // read TextFormatter.format(videoDes)
          videoDesFormatterVideoDes = TextFormatter.format(videoDes);
          // read TextUtils.isEmpty(videoDes)
          videoDesIsEmptyAndroidUtilTextTextUtilsIsEmptyVideoDes = android.text.TextUtils.isEmpty(videoDes);
          // These bits mark the chosen branch in the local copy only; later tests use 0x5 and 0x6
          // and do not check them.
          if((dirtyFlags & 0x5L) != 0) {
            if(videoDesIsEmptyAndroidUtilTextTextUtilsIsEmptyVideoDes) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
          }


          // read TextUtils.isEmpty(videoDes) ? View.GONE : View.VISIBLE
          videoFavoriteVideoDesIsEmptyVideoDesVideoDesAndroidUtilTextTextUtilsIsEmptyVideoDesViewGONEAndroidViewViewGONEAndroidViewViewGONEAndroidViewView = ((videoDesIsEmptyAndroidUtilTextTextUtilsIsEmptyVideoDes) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // One visibility value is shared by the label, both dividers and the description, so they show
    // or hide together; for example a null or "" description gives GONE and "Intro" gives VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {

      this.likeButton.setLiked(videoIsFavorite);
      // The nav_header drawable is resolved from imgCover's context on every video change and
      // handed to ImageHelper together with the URL.
      ImageHelper.loadImage(this.imgCover, videoImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgCover.getContext(), R.drawable.nav_header), null);
      this.tvLabel.setVisibility(videoFavoriteVideoDesIsEmptyVideoDesVideoDesAndroidUtilTextTextUtilsIsEmptyVideoDesViewGONEAndroidViewViewGONEAndroidViewViewGONEAndroidViewView);
      this.dividerTop.setVisibility(videoFavoriteVideoDesIsEmptyVideoDesVideoDesAndroidUtilTextTextUtilsIsEmptyVideoDesViewGONEAndroidViewViewGONEAndroidViewViewGONEAndroidViewView);
      this.dividerBottom.setVisibility(videoFavoriteVideoDesIsEmptyVideoDesVideoDesAndroidUtilTextTextUtilsIsEmptyVideoDesViewGONEAndroidViewViewGONEAndroidViewViewGONEAndroidViewView);
      this.tvDescription.setVisibility(videoFavoriteVideoDesIsEmptyVideoDesVideoDesAndroidUtilTextTextUtilsIsEmptyVideoDesViewGONEAndroidViewViewGONEAndroidViewViewGONEAndroidViewView);
      // The formatted text is set even when the description is hidden.
      TextViewBindingAdapter.setText(this.tvDescription, videoDesFormatterVideoDes);
    }
    // Mask 0x6 covers a listener change and full invalidation; a null listener removes any earlier
    // one from both views.
    if ((dirtyFlags & 0x6L) != 0) {

      this.btnAction.setOnClickListener(clickListener);
      this.layoutActions.setOnClickListener(clickListener);
    }
  }

  @Override
  public void setVideo(com.app.data.model.AppVideoModel video) {
    this.mVideo = video;
    synchronized(this) {
        // Bit 0x1 triggers only the 0x5 block, leaving the listeners untouched.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
        // Bit 0x2 triggers only the 0x6 block, so changing the listener does not reload the cover
        // image.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
