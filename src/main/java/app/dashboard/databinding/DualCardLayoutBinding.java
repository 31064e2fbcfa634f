/*
 * Concrete dual card binding with no variables. It maps seven view slots, with the root layout in
 * slot 0 and the six card views in slots 1 to 6. Its bindings never write to a view, so executing
 * them only clears the dirty flag.
 */
package app.dashboard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dashboard.R;

public class DualCardLayoutBinding extends DualCardBinding {

    /**
     * Maps each view id to its slot; the seven passed to mapBindings is the root plus these six.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_card, 1);
        sViewsWithIds.put(R.id.first_icon, 2);
        sViewsWithIds.put(R.id.first_label, 3);
        sViewsWithIds.put(R.id.second_card, 4);
        sViewsWithIds.put(R.id.second_icon, 5);
        sViewsWithIds.put(R.id.second_label, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1L: all bindings invalidated
    private  long mDirtyFlags = -1;

    public DualCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public void markAllDirty()  {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Routes a full invalidation through markAllDirty, which sets the bit under the lock and
        // requests a rebind.
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole effect; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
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

    private DualCardLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 to 3 are passed as the first card and 4 to 6 as the second, so the first_* ids
        // fill the first* fields and the second_* ids the second* fields.
        super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
}
