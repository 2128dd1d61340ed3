/*
 * Plain holder around the adapter's footer view, created for view type -2.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View convertView) {
        super(convertView);
    }
}
