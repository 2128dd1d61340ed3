/*
 * isAdded is the state the tap asks for, not the current one; VideoGridAdapter passes the opposite
 * of the video's flag.
 */
package app.content.usecase;

import com.app.data.model.AppVideoModel;

/**
 * Told when a video's favourite icon is tapped, with the state it asks for.
 */
public interface OnFavoriteClickListener {
  void onFavoriteClick(AppVideoModel video, boolean isAdded);
}
