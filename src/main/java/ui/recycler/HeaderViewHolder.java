/*
 * Plain holder around the adapter's header view, created for view type -1.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View convertView) {
        super(convertView);
    }
}
