/*
 * Forwards a view's click to a shared handler together with the fixed source id given at
 * construction. One handler can therefore serve several views and tell them apart by that number.
 */
package callback;

import android.view.View;

/**
 * A binding's click listener (the empty basket's button): hands the click to its binding with the
 * id of the view's binding expression.
 */
public final class ClickCallback implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
