/*
 * Base for a data-binding class over a layout with one action button. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, and subclasses implement
 * setViewModel for the ResultViewModel kept in the bindable mViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ResultViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @Bindable
  protected ResultViewModel mViewModel;

  protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);
}
