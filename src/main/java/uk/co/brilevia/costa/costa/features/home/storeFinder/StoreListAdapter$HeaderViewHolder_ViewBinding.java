package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class StoreListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public StoreListAdapter$HeaderViewHolder_ViewBinding(StoreListAdapter.HeaderViewHolder target,
      View source) {
    // headerText must exist in the header layout; if it is missing, binding fails when the holder
    // is created.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
  }
}
