/*
 * Holds one listener and one sourceId, both fixed at construction. Every click calls the listener
 * with that id and the clicked view, so one listener can serve many views told apart by id.
 */
package app.callback;

import android.view.View;

/**
 * A binding's click listener (the error basket's button): hands the click to its binding with the
 * id of the view's binding expression.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
