/*
 * Data binding for a title whose root is a single text view. setValue stores the string in value,
 * sets bit 0x1, notifies listeners of the value property and requests a rebind. executeBindings
 * swaps the flags for zero under the lock and passes the string to TextBindingAdapter.setText when
 * bit 0x1 or 0x2 was set.
 */
package app.dashboard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import dashboard.BR;

public class TitleTextBinding extends StringBinding {

    /**
     * With a null id table, mapBindings fills one slot, the root, which the private constructor
     * casts to AppCompatTextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.appcompat.widget.AppCompatTextView textView;
    // 0x1L: value changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = -1;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    @Override
    public void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    public void markAllDirty()  {
        synchronized(this) {
            // Plain assignment replaces any pending bits. Both 0x1 and 0x2 pass the mask in
            // executeBindings, so either one leads to the text being written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = this.value;
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, value);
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

    private TitleTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        final androidx.appcompat.widget.AppCompatTextView bindingCast = (androidx.appcompat.widget.AppCompatTextView)bindings[0];
        this.textView = bindingCast;
        this.textView.setTag(null);
        setRootTag(root);
        // Marking all dirty last makes the first execution write the current value, even if
        // setValue is never called.
        markAllDirty();
    }
}
