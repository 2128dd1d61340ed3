/*
 * Abstract binding for the video detail screen. It holds the like button, action button, cover
 * image, actions row, ad container, scroll view and description views as final fields, and
 * declares setters for the video and one shared click listener. The static inflate helpers inflate
 * R.layout.fragment_detail_video without a parent, using the default or a given binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.data.model.AppVideoModel;
import com.facebook.ads.NativeAdLayout;
import com.brivetor.pros.app.R;
import com.like.LikeButton;

public abstract class FragmentDetailVideoBinding extends ViewDataBinding {
  public AppVideoModel mVideo;

  /**
   * The same listener is set on both btnAction and layoutActions, so it may receive either view.
   */
  public View.OnClickListener mClickListener;

  public final LikeButton likeButton;

  public final AppCompatImageView btnAction;

  public final AppCompatImageView imgCover;

  public final LinearLayout layoutActions;

  public final NativeAdLayout nativeAdLayout;

  public final RelativeLayout layoutRoot;

  public final NestedScrollView scrollView;

  public final AppCompatTextView titleAds;

  public final AppCompatTextView tvDescription;

  public FragmentDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton likeButton, AppCompatImageView btnAction, AppCompatImageView imgCover,
      LinearLayout layoutActions, NativeAdLayout nativeAdLayout, RelativeLayout layoutRoot,
      NestedScrollView scrollView, AppCompatTextView titleAds, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.btnAction = btnAction;
    this.imgCover = imgCover;
    this.layoutActions = layoutActions;
    this.nativeAdLayout = nativeAdLayout;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
    this.titleAds = titleAds;
    this.tvDescription = tvDescription;
  }

  public abstract void setVideo(AppVideoModel video);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Uses the default DataBindingComponent; the result is not attached to any parent.
   */
  public static FragmentDetailVideoBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailVideoBinding inflateWith(LayoutInflater inflater,
      Object bindingComponent) {
    // Parent is null and attachToParent is false, so the caller adds getRoot() to its own
    // container.
    return (FragmentDetailVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_video, null, false, bindingComponent);
  }
}
