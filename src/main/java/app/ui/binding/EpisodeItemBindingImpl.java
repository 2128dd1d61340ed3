/*
 * Fills an episode row from an EpisodeModel. setEpisode and setItemClickHandler store their value,
 * set bit 0x1 or 0x2 in mDirtyFlags and request a rebind, and executeBindings then writes the name
 * and date. Bit 0x4, set by invalidateAll, forces a full pass that also attaches the row click
 * listener. A tap on the row goes through a BindingClickListener to onClick, which forwards the
 * current episode to the current handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brivetor.pros.app.R;

import app.tv.client.core.generated.callback.BindingClickListener;
import ui.recycler.ItemClickListener;
import androidx.databinding.adapters.ViewBindingAdapter;

public class EpisodeItemBindingImpl extends EpisodeItemBinding implements BindingClickListener.BindingClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.imgIndicator is located by id into slot 4, the slot the constructor passes as
    // tvIndicator.
    sViewsWithIds.put(R.id.imgIndicator, 4);
  }

  /**
   * The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final MaterialRippleLayout rippleLayout;

  public final View.OnClickListener onItemClick;

  public EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.layoutItem.setTag(null);
    // The ripple container is slot 0 of the mapped array and is declared only in this subclass.
    this.rippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[0];
    this.rippleLayout.setTag(null);
    this.tvDate.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    this.onItemClick = new BindingClickListener(this, 1);
    // Bit 0x4 falls inside masks 0x5 and 0x4, so the first pass both sets the texts and attaches
    // the click listener.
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
    java.lang.String episodeName = null;
    java.lang.String episodeStrDate = null;
    com.app.data.model.EpisodeModel episode = mEpisode;

    // Mask 0x5 covers the episode bit and the full-invalidation bit; a handler-only change (0x2)
    // reads and writes nothing.
    if ((dirtyFlags & 0x5L) != 0) {


        if ((dirtyFlags & 0x5L) != 0) {
          // A null episode leaves both strings null, which blanks the name and date.
          if (episode != null) {
            // read episode.getName()
            episodeName = episode.getName();
            // read episode.getStrDate()
            episodeStrDate = episode.getStrDate();
          }
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener is attached only on full invalidation; onClick looks up the handler on every
      // tap.
      this.layoutItem.setOnClickListener(onItemClick);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.tvDate, episodeStrDate);
      TextViewBindingAdapter.setText(this.tvName, episodeName);
    }
  }

  /**
   * sourceId is not checked because only the listener with id 1 exists; with no handler the tap
   * does nothing.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    ItemClickListener itemClickHandler = mItemClickHandler;
    com.app.data.model.EpisodeModel episode = mEpisode;
    // itemClickHandler != null
    boolean itemClickHandlerJavaLangObjectNull = false;



    // itemClickHandler != null
    itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
    if (itemClickHandlerJavaLangObjectNull) {
      itemClickHandler.onItemClick(episode);
    }
  }

  @Override
  public void setEpisode(com.app.data.model.EpisodeModel episode) {
    this.mEpisode = episode;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setItemClickHandler(ItemClickListener itemClickHandler) {
    this.mItemClickHandler = itemClickHandler;
    synchronized(this) {
        // Bit 0x2 matches neither 0x5 nor 0x4, so this rebind changes no view.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
}
