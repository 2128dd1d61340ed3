/*
 * Holds the two views of one native ad row in a RecyclerView. The constructor looks them up once,
 * so binding code can reach them through the getters without searching the layout again.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.brivetor.pros.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdLayout adLayout;
    public TextView titleView;

    public NativeAdViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View adLayoutView = view.findViewById(R.id.layout_root_ads);
        Intrinsics.checkNotNullExpressionValue(adLayoutView, "view.findViewById(R.id.layout_root_ads)");
        // The inflated layout must contain both ids with the right view types. A missing id fails
        // the not-null check, and a wrong type fails the cast, both while the holder is being
        // built.
        this.adLayout = (NativeAdLayout) adLayoutView;
        View titleTextView = view.findViewById(R.id.tv_title_ads);
        Intrinsics.checkNotNullExpressionValue(titleTextView, "view.findViewById(R.id.tv_title_ads)");
        this.titleView = (TextView) titleTextView;
    }

    public final NativeAdLayout getAdLayout() {
        return this.adLayout;
    }

    public final TextView getTitleView() { return this.titleView; }
}
