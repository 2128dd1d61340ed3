/*
 * Binds a series list item: a series model and a title string feed the artwork image, date and
 * name texts, and clicks on the image go to an item listener. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then updates only the views those bits affect. The listener is read at click time rather than
 * bound, and the image's click handler is attached on the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.tv.client.core.generated.callback.BindingClickListener;
import app.ui.image.ImageHelper;
import ui.recycler.ItemClickListener;
import com.app.data.model.SeriesModel;
import com.brivetor.pros.app.R;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SeriesItemBinding extends SeriesBinding implements BindingClickListener.BindingClickHandler {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // Dirty bits: 0x1 series, 0x2 title, 0x4 listener, 0x8 initial bind.
  public long mDirtyFlags = -1L;

  /**
   * Built once in the constructor with this binding as its handler, and attached to the image view
   * during a pass that has bit 0x8 set.
   */
  public final View.OnClickListener clickListener;

  public SeriesItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SeriesItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]);
    this.imageView.setTag(null);
    this.layout.setTag(null);
    this.episodesView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new BindingClickListener(this, 1);
    // Runs after clickListener is assigned, so the first pass attaches a non-null handler.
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
    // Copying and zeroing the bits together under the lock means setters called during this pass
    // mark fresh bits for the next pass instead of losing them.
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals so the whole pass works from one model and one title.
    SeriesModel modelLocal = series;
    String strTitle = title;
    String strDate;
    String name;
    String artWorkUrl;
    // 0xb combines series, title and initial bind: the artwork URL depends on both the model and
    // the title, so a change to either one reloads the image.
    if ((dirtyFlagsLocal & 0xbL) != 0L) {
      // Date and name depend on the model alone, so mask 9 (series or initial bind) gates them; a
      // title-only change, flags 0x2, leaves them null and skips the text update below.
      if ((dirtyFlagsLocal & 9L) != 0L && modelLocal != null) {
        strDate = modelLocal.getStrDate();
        name = modelLocal.getName();
      } else {
        strDate = null;
        name = null;
      }
      // A null model gives a null URL; the image load below is still made, with the default
      // drawable passed alongside.
      artWorkUrl = modelLocal != null ? modelLocal.getArtWork(strTitle) : null;
    } else {
      artWorkUrl = null;
      strDate = null;
      name = null;
    }
    // Bit 8 is set only by invalidateAll, so the click handler is attached on the first pass and
    // again after any full invalidation.
    if ((dirtyFlagsLocal & 8L) != 0L) {
      this.imageView.setOnClickListener(clickListener);
    }
    // The listener bit 0x4 alone changes no view here, because onClick reads listener when the
    // click happens.
    if ((dirtyFlagsLocal & 0xbL) != 0L) {
      ImageHelper.loadImage(imageView, artWorkUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_rect_video_default), null);
    }
    // Example: after setSeries alone, flags are 0x1 and 0x1 & 9 is nonzero, so both texts are set
    // from the model, or set to null if the model is null.
    if ((dirtyFlagsLocal & 9L) != 0L) {
      TextViewBindingAdapter.setText(this.episodesView, strDate);
      TextViewBindingAdapter.setText(this.textView, name);
    }
  }

  /**
   * Reads series and listener at the moment of the click, so a listener set since the last pass
   * still receives it; sourceId is ignored, no listener means no action, and a null series is
   * passed on as is.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    SeriesModel component = series;
    ItemClickListener componentListener = listener;
    if (componentListener != null) {
      componentListener.onItemClick(component);
    }
  }

  /**
   * Stores the value, sets its bit under the lock, notifies observers and schedules a rebind;
   * several setter calls before the next pass simply accumulate bits.
   */
  @Override
  public void setSeries(SeriesModel Series) {
    this.series = Series;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setListener(ItemClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * A title change reaches only the artwork: 0x2 matches mask 0xb but not mask 9, so the texts are
   * left alone.
   */
  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Discards pending bits and sets only 0x8; because 0x8 lies inside both 0xb and 9, the next pass
   * refreshes the image, the texts and the click handler.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
