// Stand-in for the androidx data-binding runtime, which no registry here serves: maps a layout to
// the binding class of its inflated view tree.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    // A layout with several root views (a merge): none here.
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null; androidx leaves this overload abstract for each generated mapper.
        return null;
    }

    // Mappers of the libraries this one builds on.
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
