/*
 * Binds a layout whose root is itself an AppCompatTextView. inflate creates it from its resource,
 * attaches it only when asked and calls bind, which checks for null and casts. rootView and
 * textView then hold the same object, reachable through both getRoot and getRootView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.ResourceIdsPrimary;

public final class TextViewBinding {
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  private TextViewBinding(@NonNull androidx.appcompat.widget.AppCompatTextView rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  /** The root, under the name the basket's rows read. */
  public androidx.appcompat.widget.AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot and the textView field.
   */
  public androidx.appcompat.widget.AppCompatTextView getRootView() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.textView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    androidx.appcompat.widget.AppCompatTextView view = (androidx.appcompat.widget.AppCompatTextView) rootView;

    return new TextViewBinding((androidx.appcompat.widget.AppCompatTextView) rootView, view);
  }
}
