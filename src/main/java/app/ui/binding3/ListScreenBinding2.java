/*
 * Data-binding class for the list screen. The constructor collects four views into an array with
 * mapBindings. It passes the frame container, the recycler and, when present, a two-image include
 * to the superclass, then clears view tags and requests a first rebind. No variables or observed
 * fields exist, so executeBindings only clears the dirty flag.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ViewIds;

public class ListScreenBinding2 extends BaseContentBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the mapped array: index 2 receives the include's root and index
        // 3 the recycler.
        sViewsWithIds.put(ViewIds.twoImageInclude, 2);
        sViewsWithIds.put(ViewIds.listRecycler, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindings[2] != null ? TwoImageBinding.bind((android.view.View) bindings[2]) : null
            );
        this.contentContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the super constructor returns, so this all-ones value is set
     * first. The constructor's invalidateAll then narrows it to 0x1, and executeBindings resets it
     * to 0, which makes hasPendingBindings false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
