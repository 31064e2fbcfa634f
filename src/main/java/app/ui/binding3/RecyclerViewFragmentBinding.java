/*
 * Data binding for a layout whose single mapped view is a RecyclerView, with no binding variables
 * and no observed fields. The constructor maps the view, clears its tag, registers the binding on
 * the root and marks it dirty. executeBindings only clears that flag, so each pass does no view
 * work.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewFragmentBinding extends RecyclerViewDataBinding {
  @SuppressWarnings("unchecked")
  private static final SparseIntArray sIncludes = null;

  private long dirtyFlags = -1L;

  public RecyclerViewFragmentBinding(@NonNull DataBindingComponent component,
      @NonNull View root) {
    // mapBindings collects one view, and slot 0 is the RecyclerView handed to the base class.
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, sIncludes));
  }

  private RecyclerViewFragmentBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0, (RecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag. Setting it makes hasPendingBindings return true until the next
      // executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
