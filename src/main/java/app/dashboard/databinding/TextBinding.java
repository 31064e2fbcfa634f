/*
 * Data binding whose root is a single text view. setValue stores the string, raises bit 0x1 and
 * requests a rebind, and executeBindings hands the stored string to TextBindingAdapter.setText
 * when either bit is pending. The constructor maps the one slot, clears the root's tag and marks
 * everything dirty.
 */
package app.dashboard.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import dashboard.BR;

public class TextBinding extends TextStateBinding {

    /**
     * No ids are looked up, so mapBindings fills only slot 0, the root text view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.appcompat.widget.AppCompatTextView textView;
    // 0x1L: value changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = -1;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    @Override
    public void setValue(String Value) {
        this.text = Value;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, and the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    public void markAllDirty()  {
        synchronized(this) {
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
        java.lang.String value = this.text;
        // After setValue the mask gives 0x1, and after markAllDirty it gives 0x2; with neither
        // set, the text view is not touched.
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

    private TextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        final androidx.appcompat.widget.AppCompatTextView bindingCast = (androidx.appcompat.widget.AppCompatTextView)bindings[0];
        this.textView = bindingCast;
        this.textView.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
}
