package ui.recycler;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Its item view is the root of the given data binding.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding dataBinding;

    public BindingViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    /**
     * Runs for every new holder before setup.
     */
    public void init() {
    }

    /**
     * Called after {@link #init()} only when the adapter's initEnabled flag is set.
     */
    public abstract void setup();

    public final ViewDataBinding getBinding() {
        return dataBinding;
    }

}
