/*
 * Callback that receives the clicked view together with its item, kept the same way.
 */
package ui.recycler;

import android.view.View;

public interface ItemViewClickListener<T> {
   void onItemViewClick(View view, T item);
}
