/*
 * Base for a data-binding class over an item layout with a title, detail text, subtitle text and
 * icon, all passed in by the subclass constructor and kept as final public fields. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding. The bindable
 * mViewModel holds the FulfilmentViewModel set through the abstract setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talneno.FulfilmentViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected FulfilmentViewModel mViewModel;

  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, TextView detailText, TextView subtitleText,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }

  public abstract void setViewModel(@Nullable FulfilmentViewModel viewModel);
}
