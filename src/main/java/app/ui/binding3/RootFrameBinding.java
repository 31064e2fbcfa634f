/*
 * Wraps a view that is itself the content FrameLayout, with no child lookups: bind checks for
 * null, casts, and stores the same FrameLayout as both root and content.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

public final class RootFrameBinding {
    public final FrameLayout content;
    private final FrameLayout rootView;

    private RootFrameBinding(FrameLayout rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    public static RootFrameBinding bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // A view that is not a FrameLayout throws ClassCastException here.
            return new RootFrameBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
