/*
 * Binds a video list item: the video model supplies the title, genres and favorite icon, the
 * artwork key and the model together pick the thumbnail URL, and clicks on the thumbnail go to the
 * item listener. Setters store a value, set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views those bits reach. The
 * listener is read when a click arrives, and the click handler is attached on the first pass and
 * after each full invalidation.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.tv.client.core.generated.callback.BindingClickListener;
import app.ui.image.ImageHelper;
import ui.recycler.ItemClickListener;
import com.app.data.model.AppVideoModel;
import com.brivetor.pros.app.R;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class VideoItemBinding extends VideoItemBaseBinding implements BindingClickListener.BindingClickHandler {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the image container is found by id; the other five slots come from binding tags.
    sViewsWithIds.put(R.id.layoutImg, 5);
  }

  // Dirty bits: 0x1 video, 0x2 art work key, 0x4 listener, 0x8 initial bind.
  public long mDirtyFlags = -1L;

  public final View.OnClickListener clickListener;

  public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: info layout 0, thumbnail 1, favorite icon 2, title 3, genres 4, image container
    // 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public VideoItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order fits the base constructor: favoriteIcon (2), thumbnail (1), imageLayout (5),
    // infoLayout (0), genresText (4), titleText (3).
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]);
    // The image container is left out of these calls because it was found by id, not by a tag.
    this.favoriteIcon.setTag(null);
    this.thumbnail.setTag(null);
    this.infoLayout.setTag(null);
    this.genresText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll so the first pass attaches this handler to the thumbnail.
    clickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      // Taking and zeroing the bits together under the lock lets setters called during this pass
      // queue bits for the next one.
      mDirtyFlags = 0;
    }
    AppVideoModel videoLocal = video;
    // Stays false for a null video, which therefore shows the outline heart.
    boolean videoIsFavorite = false;
    String artWorkKeyLocal = artWorkKey;
    String videoName;
    String videoGenres;
    Drawable favoriteDrawable;
    String artWorkUrl;
    // 0xb combines video, art work key and initial bind; the URL depends on the video and the key,
    // so a change to either one reloads the thumbnail.
    if ((dirtyFlagsLocal & 0xbL) != 0L) {
      // The texts and icon depend on the video alone, hence mask 9 (video or initial bind).
      if ((dirtyFlagsLocal & 9L) != 0L) {
        if (videoLocal != null) {
          videoIsFavorite = videoLocal.isFavorite();
          videoName = videoLocal.getName();
          videoGenres = videoLocal.getGenres();
        } else {
          videoName = null;
          videoGenres = null;
        }
        if ((dirtyFlagsLocal & 0x9L) != 0) {
          if (videoIsFavorite) {
            dirtyFlagsLocal |= 0x20L;
          }
          else {
            dirtyFlagsLocal |= 0x10L;
          }
        }
        // Example: a favorite video gives the active heart; a non-favorite or null video gives the
        // white outline heart.
        if (videoIsFavorite) {
          favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_heart_active_36dp);
        }
        else {
          favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_heart_outline_white_36dp);
        }
      } else {
        // Reached on a key-only change, flags 0x2: these stay null, but the update below is
        // skipped because 0x2 & 9 is zero.
        favoriteDrawable = null;
        videoName = null;
        videoGenres = null;
      }
      artWorkUrl = videoLocal != null ? videoLocal.getArtWork(artWorkKeyLocal) : null;
    } else {
      artWorkUrl = null;
      favoriteDrawable = null;
      videoName = null;
      videoGenres = null;
    }
    // With a null video, both texts are set to null, clearing whatever the row showed before.
    if ((dirtyFlagsLocal & 9L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteDrawable);
      TextViewBindingAdapter.setText(this.genresText, videoGenres);
      TextViewBindingAdapter.setText(this.titleText, videoName);
    }
    // Bit 8 comes only from invalidateAll, so ordinary setter calls never reattach the handler.
    if ((dirtyFlagsLocal & 8) != 0) {
      this.thumbnail.setOnClickListener(clickListener);
    }
    if ((dirtyFlagsLocal & 0xbL) != 0) {
      // The placeholder drawable is passed on every load, and a null video gives a null URL here.
      ImageHelper.loadImage(thumbnail, artWorkUrl, AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_rect_video_default), null);
    }
  }

  /**
   * Looks up video and listener when the click happens, so the latest setter values apply even
   * before a rebind; the source id is ignored, no listener means no action, and a null video is
   * passed on as is.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    AppVideoModel component = video;
    ItemClickListener componentListener = itemListener;
    if (componentListener != null) {
      componentListener.onItemClick(component);
    }
  }

  @Override
  public void setVideo(AppVideoModel Video) {
    this.video = Video;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItemListener(ItemClickListener ItemListener) {
    this.itemListener = ItemListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Bit 0x4 marks the change, but no view depends on it, because onClick reads itemListener
    // directly.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setArtWorkKey(String ArtWorkKey) {
    // Key-only changes set 0x2, which reloads the thumbnail but leaves the texts and icon as they
    // were.
    this.artWorkKey = ArtWorkKey;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    // Discards pending bits and sets only 0x8; because 0x8 lies inside both 0xb and 9, the next
    // pass refreshes every view and reattaches the click handler.
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
