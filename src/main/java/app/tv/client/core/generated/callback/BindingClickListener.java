/*
 * Forwards every click to one handler with a fixed id. This lets a single handler method serve
 * many views and tell them apart by sourceId rather than by the view itself.
 */
package app.tv.client.core.generated.callback;

import android.view.View;

/**
 * A view's click, handed to its binding with the id the binding gave the listener.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final BindingClickHandler handler;
    public final int sourceId;

    public BindingClickListener(BindingClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface BindingClickHandler {
        void onClick(int sourceId, View view);
    }
}
