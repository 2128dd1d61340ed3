/*
 * Declares a video list item's views and the three variables it binds: a video model, the artwork
 * key used to pick its image, and a click listener. The abstract setters are implemented by
 * VideoItemBinding, which stores each value in these fields, marks it dirty and schedules a
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.recycler.ItemClickListener;
import com.app.data.model.AppVideoModel;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
  public final AppCompatImageView favoriteIcon;

  public final AppCompatTextView genresText;

  public final LinearLayout infoLayout;

  public final RelativeLayout imageLayout;

  /**
   * Assign this through setArtWorkKey, since only the setter marks the binding dirty and schedules
   * a pass.
   */
  public String artWorkKey;

  /**
   * Read directly when a click arrives rather than during a binding pass.
   */
  public ItemClickListener itemListener;

  public AppVideoModel video;

  public final AppCompatImageView thumbnail;

  public final AppCompatTextView titleText;

  public abstract void setVideo(AppVideoModel video);

  public abstract void setItemListener(ItemClickListener itemListener);

  public abstract void setArtWorkKey(String artWorkKey);

  public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView favoriteIcon, AppCompatImageView thumbnail, RelativeLayout imageLayout,
      LinearLayout infoLayout, AppCompatTextView genresText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteIcon = favoriteIcon;
    this.thumbnail = thumbnail;
    this.imageLayout = imageLayout;
    this.infoLayout = infoLayout;
    this.genresText = genresText;
    this.titleText = titleText;
  }

}
