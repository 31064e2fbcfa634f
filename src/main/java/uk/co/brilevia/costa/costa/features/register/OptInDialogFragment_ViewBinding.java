/*
 * Attaches click listeners to the opt-in and opt-out buttons that call the matching handler
 * methods on the fragment. ButterKnife's debouncing listener ignores a click that follows another
 * one too quickly, so a double tap triggers only one choice. Either button missing from the layout
 * makes the lookup throw, and unbind does nothing.
 */
package uk.co.brilevia.costa.costa.features.register;

import android.view.View;

import butterknife.Unbinder;

import uk.co.brilevia.costa.costa.R;

public class OptInDialogFragment_ViewBinding implements Unbinder {
  public OptInDialogFragment_ViewBinding(final OptInDialogFragment target, View source) {
    butterknife.internal.Utils.findRequiredView(source, R.id.opt_in, "method 'onOptInPressed'").setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptInPressed();
      }
    });
    butterknife.internal.Utils.findRequiredView(source, R.id.opt_out, "method 'onOptOutPressed'").setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptOutPressed();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
