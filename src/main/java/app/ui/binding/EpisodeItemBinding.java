/*
 * Abstract binding for one episode list row, holding its indicator, container, date and name
 * views. It declares setters for the episode and a row click handler; a subclass implements them
 * by storing the value and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.data.model.EpisodeModel;

import ui.recycler.ItemClickListener;

public abstract class EpisodeItemBinding extends ViewDataBinding {
  /**
   * Episode read for the name and date texts and passed to the click handler; it may be null.
   */
  public EpisodeModel mEpisode;

  public ItemClickListener mItemClickHandler;

  public final AppCompatTextView tvIndicator;

  public final RelativeLayout layoutItem;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvName;

  public EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvIndicator, RelativeLayout layoutItem, AppCompatTextView tvDate,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndicator = tvIndicator;
    this.layoutItem = layoutItem;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  public abstract void setEpisode(EpisodeModel episode);

  public abstract void setItemClickHandler(ItemClickListener itemClickHandler);
}
