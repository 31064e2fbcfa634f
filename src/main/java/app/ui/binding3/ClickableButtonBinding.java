/*
 * Data binding for a button inside a FrameLayout whose click is forwarded to a
 * ClickEventViewModel. The constructor maps the layout's two tagged views, wraps this binding in a
 * click callback and marks everything dirty. The first executeBindings pass then attaches that
 * callback to the button. Clicks read the current listener at click time, so setListener only
 * records the value, raises a property change and requests a rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.OnClickListener;
import app.ui.events.ClickEventViewModel;

public class ClickableButtonBinding extends BaseButtonBinding implements OnClickListener.Listener {
  @SuppressWarnings("unchecked")
  private static final SparseIntArray sIncludes = null;

  @NonNull
  private final FrameLayout container;

  @Nullable
  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1L;

  public ClickableButtonBinding(@NonNull DataBindingComponent component,
      @NonNull View root) {
    // mapBindings collects two views from the tagged layout: slot 0 is the FrameLayout container
    // and slot 1 the button. No included layouts are declared.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sIncludes));
  }

  private ClickableButtonBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0, (Button) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    // Tags are cleared once the views are captured, and setRootTag then records this binding on
    // the root view.
    this.container.setTag(null);
    this.button.setTag(null);
    setRootTag(root);

    // The callback is created once, with this binding as its target and 1 as its source id;
    // _internalCallbackOnClick does not read the id.
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setListener(@Nullable ClickEventViewModel listener) {
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // notify observers of the changed listener variable (id 9)
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending listener bit is dropped; only bit 0x2 drives any
      // work in executeBindings().
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, including the listener bit that setListener sets.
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
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reading the field once into a local keeps the null check and the emit call on the same
    // reference, even if setListener runs between them.
    ClickEventViewModel listener1 = this.listener;

    if (listener1 != null) {
      listener1.emit();
    }
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change made while bindings run sets new
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
  }
}
