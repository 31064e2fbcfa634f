/*
 * Finds the header row's TextView by id, assigns it to the holder's headerText field, and clears
 * that field again when unbind is called.
 */
package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class StoreListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.HeaderViewHolder target;

  public StoreListAdapter$HeaderViewHolder_ViewBinding(StoreListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind finds target already null and does nothing, so calling it twice is
    // harmless.
    if (target != null) {
      target.headerText = null;
      target = null;
    }
  }
}
