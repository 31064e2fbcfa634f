package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base exposing the bound {@link #contentContainer}, {@link #recyclerView}
 * and the nested {@link TwoImageBinding} provided by the layout include.
 */
public abstract class BaseContentBinding extends ViewDataBinding {

    public final FrameLayout contentContainer; // bound container

    public final RecyclerView recyclerView;    // bound recycler view

    public final TwoImageBinding includedHeader; // bound included header

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding, then stores
     * the three bound views for subclasses and callers.
     */
    protected BaseContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout contentContainer,
            RecyclerView recyclerView,
            TwoImageBinding includedHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.includedHeader = includedHeader;
    } // end of constructor

} // end of class BaseContentBinding
