// Stand-in for the androidx data-binding runtime, which no registry here serves. A binding holds
// the views of one inflated layout, found by their tags ("layout/NAME_0" on the root, "binding_N"
// on bound views) or by id, and runs its pending bindings on the main thread after a change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Map<View, ViewDataBinding> bindingsByRoot = new WeakHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;
    private final Runnable rebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Component and field count are dropped; androidx keeps the component and makes a listener
        // slot per observed field.
        this.root = root;
    }

    public abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    @Override
    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        // Kept in a weak map keyed by view, where androidx stores the binding as a tag on the
        // view.
        bindingsByRoot.put(view, this);
    }

    // An included layout's binding, whose pass runs within this one's.
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    // Runs the bindings on the main thread soon, once for any number of changes.
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else if (!rebindPosted) {
            rebindPosted = true;
            // Posted to the main looper, where androidx waits for the next frame and holds off
            // while its lifecycle owner is not started.
            mainHandler.post(rebind);
        }
    }

    // Nothing observes the bound properties, so a change needs no notice.
    public void notifyPropertyChanged(int fieldId) {
    }

    public void executePendingBindings() {
        // Runs this binding's pass even when it is included; androidx hands that to the containing
        // binding and adds a re-entry guard and rebind callbacks.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    // The views of a layout by slot: the root's and tagged views' numbers, then views by id.
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (bindingsByRoot.get(view) != null) {
            return;
        }
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = Integer.parseInt(tag.substring("binding_".length()));
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includesRow = includes == null ? -1 : slot;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includesRow < 0 ? -1 : findInclude(child, nextInclude, includes, includesRow);
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[includesRow][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[includesRow][include]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    // The place in the row's include list of the layout whose root the child is, or -1.
    private static int findInclude(View child, int from, IncludedLayouts includes, int row) {
        if (!(child.getTag() instanceof String) || includes.layouts[row] == null) {
            return -1;
        }
        String tag = (String) child.getTag();
        if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return -1;
        }
        String layout = tag.substring("layout/".length(), tag.length() - 2);
        for (int i = from; i < includes.layouts[row].length; i++) {
            if (includes.layouts[row][i].equals(layout)) {
                return i;
            }
        }
        return -1;
    }

    // For each slot that holds included layouts: their names, slots and layout ids.
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
