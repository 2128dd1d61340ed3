/*
 * Base RecyclerView adapter that shows a list of items between an optional header view and an
 * optional footer view. The header takes position 0 and the footer the last position, and
 * getItemCount counts one extra row for each. onCreateViewHolder wraps the header and footer in
 * plain holders. For item rows it inflates a data binding from the subclass's layout id, builds
 * the subclass's holder, and calls init and then setup when the ads flag allows. onBindViewHolder
 * skips the header and footer, shifts the position past the header, and hands the row to
 * dispatchBind.
 */
package ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.utils.NetworkUtils;
import java.util.ArrayList;

public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read once in the constructor, so a later change to the policy does not affect holders this
     * adapter creates.
     */
    public final boolean initEnabled;
    public final View headerView;
    public final View footerView;
    public boolean hasHeader;
    public boolean hasFooter;
    public final Context context;
    public LayoutInflater inflater;
    public ArrayList<T> listModels;
    public ItemClickListener<T> itemClickListener;
    public ItemViewClickListener<T> itemViewClickListener;

    public BaseBindingAdapter(Context context, ArrayList<T> items) {
        this(context, items, null, null);
    }

    public BaseBindingAdapter(Context context, ArrayList<T> items, View headerView) {
        this(context, items, headerView, null);
    }

    public BaseBindingAdapter(Context context, ArrayList<T> items, View headerView, View footerView) {
        this.context = context;
        this.listModels = items;
        this.headerView = headerView;
        this.footerView = footerView;
        inflater = LayoutInflater.from(context);
        // The flags follow from whether each view was null. They stay public and mutable even
        // though the views are final.
        hasHeader = headerView != null;
        hasFooter = footerView != null;
        initEnabled = NetworkUtils.AdsPolicy.isEnabled();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items. For example, 3 items with both a header and a footer
        // give 5 rows.
        int count = listModels != null ? listModels.size() : 0;
        if (hasHeader) {
            count++;
        }
        if (hasFooter) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the header row, -2 the footer row
        if (hasHeader && position == 0) {
            return -1;
        }
        // The footer is always the last row. With a header, a footer and 3 items, position 4 is
        // the footer. With no items it falls to position 1, after the header at 0.
        if (hasFooter && position == getItemCount() - 1) {
            return -2;
        }
        // For item rows the base adapter returns 0, so getLayoutId and createItemHolder receive 0
        // unless a subclass overrides this method.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (hasHeader) {
            if (viewType == -1 || viewType == -2) {
                return;
            }
            // Turns the adapter position into a list index. With a header, position 1 becomes
            // index 0.
            position--;
        } else {
            if (viewType == -2) {
                return;
            }
        }

        // Without a header the position is already the index, so position 2 binds list item 2.
        dispatchBind(holder, position);
    }

    public final void dispatchBind(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            BindingViewHolder itemHolder = (BindingViewHolder) holder;
            bindItem(itemHolder, position);
            // Forces pending binding updates to run now instead of at the next frame, so the
            // recycled row shows the new item's values at once.
            itemHolder.getBinding().executePendingBindings();
        } else {
            // Holders that are not BindingViewHolder instances come here; the default does
            // nothing.
            bindExtraHolder(holder, position);
        }
    }

    /**
     * instance holder without binding
     */
    public void bindExtraHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public abstract void bindItem(BindingViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case -2:
                holder = new FooterViewHolder(footerView);
                break;
            case -1:
                holder = new HeaderViewHolder(headerView);
                break;
            default:
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                ViewDataBinding binding = inflateBinding(parent, viewType);
                BindingViewHolder bindingHolder = createItemHolder(parent, viewType, binding);
                holder = bindingHolder;
                // init runs for every new item holder; setup runs only when initEnabled was true
                // at construction.
                bindingHolder.init();
                if (initEnabled) {
                    bindingHolder.setup();
                }

        }

        return holder;
    }

    public final ViewDataBinding inflateBinding(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(inflater, getLayoutId(viewType), parent, false);
        return binding;
    }

    public abstract int getLayoutId(int viewType);

    public abstract BindingViewHolder createItemHolder(ViewGroup parent, int viewType,
                                                       ViewDataBinding binding);

    public final Context getContext() {
        return context;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public final ArrayList<T> getItems() {
        return listModels;
    }

    public final ItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    public final ItemViewClickListener<T> getItemViewClickListener() {
        return itemViewClickListener;
    }

    public final boolean getHasFooter() {
        return hasFooter;
    }

    public final boolean getHasHeader() {
        return hasHeader;
    }

    public final void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setItemViewClickListener(ItemViewClickListener<T> itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

}
