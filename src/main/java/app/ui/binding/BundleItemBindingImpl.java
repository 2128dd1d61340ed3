/*
 * Binds a BundleModel to a list row: each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind, and executeBindings later writes the name, an icon and the icon's background.
 * Bits 0x1, 0x2 and 0x4 belong to the bundle, item click handler and action handler; 0x8, set by
 * invalidateAll, forces a full pass that also attaches the click listeners. Taps reach onClick
 * through two BindingClickListener instances with ids 1 and 2. onClick reads the handler fields at
 * click time, so a handler set later works without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivetor.pros.app.R;

import app.tv.client.core.generated.callback.BindingClickListener;
import app.ui.image.ImageHelper;
import ui.recycler.ItemClickListener;
import ui.recycler.ItemViewClickListener;
import androidx.databinding.adapters.ViewBindingAdapter;

public class BundleItemBindingImpl extends BundleItemBinding implements BindingClickListener.BindingClickHandler {
  /**
   * No included layouts, so null is passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the ripple view is located by id; it lands in slot 4 of the bindings array, which the
    // constructor casts to rippleLayout.
    sViewsWithIds.put(R.id.layout_ripple, 4);
  }

  /**
   * Bit set of pending work; the constructor's invalidateAll replaces the initial -1 with 0x8, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public final View.OnClickListener onItemClick;

  public final View.OnClickListener onActionClick;

  public BundleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 5-slot array, slots 0 to 4, from the inflated root; the next constructor
    // casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public BundleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.balysv.materialripple.MaterialRippleLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Tags are reset to null once each view is held in a field; rippleLayout, found by id, is left
    // as is.
    this.tvAction.setTag(null);
    this.imgIcon.setTag(null);
    this.layoutItem.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 are the sourceId values onClick switches on: 1 for the whole row, 2 for the
    // action text.
    this.onItemClick = new BindingClickListener(this, 1);
    this.onActionClick = new BindingClickListener(this, 2);
    // Bit 0x8 is contained in every mask in executeBindings (0xb, 0x9, 0x8), so the first pass
    // sets title, icon, background and listeners even before any setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: any earlier bits are replaced, which is harmless because 0x8
        // alone already selects every update.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while a setter or invalidateAll has left a bit that executeBindings
      // has not yet cleared.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter running during this pass sets a
    // fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean bundleIsM3uJavaLangInteger1 = false;
    int bundleIsM3u = 0;
    java.lang.String bundleName = null;
    android.graphics.drawable.Drawable bundleIsM3uImgIconAndroidContentContextGetContextForDrawableImgIconAndroidContentContextImgIconAndroidContentContextImgIconAndroidContentContextImgIconAndroidContentContextR1mipmapbgM3uImgIconAndroidContentContextGetContextDrawableDrawable1ImgIconAndroidContentContextImgIconAndroidContentContextR2mipmapbgBundle = null;
    android.graphics.drawable.Drawable iptvProsAppBindingUtilsImageHelperGetContextForDrawableImgIconGetContextForDrawableImgIconGetContextImgIconAndroidContentContextImgIconAndroidContentContextR3drawableIcM3u36dpBundleModelImgIconGetContextForDrawableImgIconGetContextImgIconAndroidContentContextImgIconAndroidContentContextR4drawableIcBundle36dp = null;
    com.app.data.model.BundleModel bundle = mBundle;

    // Mask 0xb also admits the item click handler bit 0x2, but the inner block needs 0x9, so a
    // handler-only change reads nothing here.
    if ((dirtyFlags & 0xbL) != 0) {


        if ((dirtyFlags & 0x9L) != 0) {
          // With a null bundle the defaults stay: isM3u is 0, so the non-M3U drawables are chosen,
          // and the title gets a null name.
          if (bundle != null) {
            // read bundle.isM3u()
            bundleIsM3u = bundle.isM3u();
            // read bundle.name
            bundleName = bundle.getName();
          }
          // read (bundle.isM3u() == 1)
          bundleIsM3uJavaLangInteger1 = (bundleIsM3u) == (1);


          // The 0x10 to 0x80 bits only record which branch was taken in the local copy; no later
          // test in this method checks them.
          if((dirtyFlags & 0x9L) != 0) {
            if(bundleIsM3uJavaLangInteger1) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
          }
          if((dirtyFlags & 0x9L) != 0) {
            if(bundleIsM3uJavaLangInteger1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
          }


          // read (bundle.isM3u() == 1) ? @drawable/bg_m3u : @drawable/bg_bundle
          bundleIsM3uImgIconAndroidContentContextGetContextForDrawableImgIconAndroidContentContextImgIconAndroidContentContextImgIconAndroidContentContextImgIconAndroidContentContextR1mipmapbgM3uImgIconAndroidContentContextGetContextDrawableDrawable1ImgIconAndroidContentContextImgIconAndroidContentContextR2mipmapbgBundle = ((bundleIsM3uJavaLangInteger1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), R.drawable.bg_m3u)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), R.drawable.bg_bundle)));
          // read (bundle.isM3u() == 1) ? @drawable/ic_m3u_36dp : @drawable/ic_bundle_36dp
          iptvProsAppBindingUtilsImageHelperGetContextForDrawableImgIconGetContextForDrawableImgIconGetContextImgIconAndroidContentContextImgIconAndroidContentContextR3drawableIcM3u36dpBundleModelImgIconGetContextForDrawableImgIconGetContextImgIconAndroidContentContextImgIconAndroidContentContextR4drawableIcBundle36dp = ((bundleIsM3uJavaLangInteger1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), R.drawable.ic_m3u_36dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), R.drawable.ic_bundle_36dp)));
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Background and icon are both chosen from the same isM3u test and resolved from imgIcon's
      // context, so the pair always matches; for example isM3u 1 gives bg_m3u with ic_m3u_36dp,
      // while 0 or 2 give bg_bundle with ic_bundle_36dp.
      ViewBindingAdapter.setBackground(this.imgIcon, bundleIsM3uImgIconAndroidContentContextGetContextForDrawableImgIconAndroidContentContextImgIconAndroidContentContextImgIconAndroidContentContextImgIconAndroidContentContextR1mipmapbgM3uImgIconAndroidContentContextGetContextDrawableDrawable1ImgIconAndroidContentContextImgIconAndroidContentContextR2mipmapbgBundle);
      ImageHelper.setImageDrawable(this.imgIcon, iptvProsAppBindingUtilsImageHelperGetContextForDrawableImgIconGetContextForDrawableImgIconGetContextImgIconAndroidContentContextImgIconAndroidContentContextR3drawableIcM3u36dpBundleModelImgIconGetContextForDrawableImgIconGetContextImgIconAndroidContentContextImgIconAndroidContentContextR4drawableIcBundle36dp);
      // A null name, as with a null bundle, leaves the title empty.
      TextViewBindingAdapter.setText(this.tvTitle, bundleName);
    }
    // Listeners are attached only on a full invalidation; setting a handler later needs no
    // re-attach since onClick reads the current handler fields.
    if ((dirtyFlags & 0x8L) != 0) {

      this.tvAction.setOnClickListener(onActionClick);
      this.layoutItem.setOnClickListener(onItemClick);
    }
  }

  /**
   * Shared callback of both BindingClickListener instances; a null handler makes the tap a no-op,
   * and an unknown sourceId matches no case and does nothing.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    ItemClickListener itemClickHandler = mItemClickHandler;
    ItemViewClickListener itemActionHandler = mItemActionHandler;
    com.app.data.model.BundleModel bundle = mBundle;
    // itemActionHandler != null
    boolean itemActionHandlerJavaLangObjectNull = false;
    // itemClickHandler != null
    boolean itemClickHandlerJavaLangObjectNull = false;



    switch(sourceId) {
      case 2: {
        // itemActionHandler != null
        itemActionHandlerJavaLangObjectNull = (itemActionHandler) != (null);
        if (itemActionHandlerJavaLangObjectNull) {
          // The action handler also gets the tapped view, while the row handler gets only the
          // bundle.
          itemActionHandler.onItemViewClick(callbackArg_0, bundle);
        }
        break;
      }
      case 1: {
        // itemClickHandler != null
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
          itemClickHandler.onItemClick(bundle);
        }
        break;
      }
    }
  }

  @Override
  public void setBundle(com.app.data.model.BundleModel bundle) {
    this.mBundle = bundle;
    synchronized(this) {
        // Bit 0x1 selects the name and drawable updates, which run under mask 0x9, on the next
        // pass.
        mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are notified under property id 1 before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setItemClickHandler(ItemClickListener itemClickHandler) {
    this.mItemClickHandler = itemClickHandler;
    synchronized(this) {
        // Bit 0x2 passes the outer 0xb test but none of the inner ones, so this rebind updates no
        // view; the new handler takes effect through onClick.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setItemActionHandler(ItemViewClickListener itemActionHandler) {
    this.mItemActionHandler = itemActionHandler;
    synchronized(this) {
        // Bit 0x4 matches no mask in executeBindings, so the rebind changes nothing on screen;
        // onClick picks up the new handler on the next tap.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
