/*
 * Binds a ResultViewModel to a FrameLayout holding one button, so that a click on the button calls
 * postEmpty on whichever model is set at click time. Setters and invalidateAll mark bits in
 * mDirtyFlags under the binding's lock and request a rebind; executeBindings then takes and clears
 * those bits in one locked step. The click listener is a ClickCallback that routes back into
 * onClick, and it is attached only on a full rebind, which the constructor triggers.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.viewmodel.ResultViewModel;
import callback.ClickCallback;

public class ButtonBarBinding extends ButtonBaseBinding implements ClickCallback.ClickHandler {

    private static final SparseIntArray sViewsWithIds = null;
    // Bit 0 tracks the view model, bit 1 a full rebind.
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback3;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 2 slots: slot 0 is the root FrameLayout and slot 1 the button, which
        // the private constructor reads in that order.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    @Override
    public void setViewModel(ResultViewModel resultViewModel) {
        this.mViewModel = resultViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Read once into a local, so the null check and the call see the same model; with no model
        // set a click does nothing.
        ResultViewModel resultViewModel = this.mViewModel;
        if (resultViewModel != null) {
            resultViewModel.postEmpty();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 leads to view work: bit 0 from setViewModel is cleared here without touching
        // views, since onClick reads the model when clicked.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to find these views once they are
        // captured.
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        this.mCallback3 = new ClickCallback(this, 1);
        // Sets bit 2 so the first executeBindings attaches mCallback3 to the button.
        invalidateAll();
    }
}
