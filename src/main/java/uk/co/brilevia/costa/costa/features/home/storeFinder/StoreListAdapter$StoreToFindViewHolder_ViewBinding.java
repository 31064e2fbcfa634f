/*
 * Finds the store-to-find row's text views by id and assigns them to the holder. It also puts a
 * debounced click listener on the recyclerListItem container that calls the holder's onItemClick.
 * The container is only looked up, never stored, so unbind clears just the holder's view fields.
 * Calling unbind again after the first call returns without effect.
 */
package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class StoreListAdapter$StoreToFindViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.StoreToFindViewHolder target;

  public StoreListAdapter$StoreToFindViewHolder_ViewBinding(
      StoreListAdapter.StoreToFindViewHolder target, View source) {
    this.target = target;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.changeStoreTextView, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddressTextView, "field 'storeAddress'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.storeDistanceTextView, "field 'storeDistance'", TextView.class);
    target.walkingTime = Utils.findRequiredViewAsType(source, R.id.walkingTimeTextView, "field 'walkingTime'", TextView.class);
    View view;
    // This holder has no field for the container, so the view is fetched only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.recyclerListItem, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    // walkingTimeImageView has no single field in this holder. It is reached only through this
    // list, which the holder's bind shows or hides as one group.
    target.locationDependantViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.walkingTimeImageView, "field 'locationDependantViews'"), Utils.findRequiredView(source, R.id.walkingTimeTextView, "field 'locationDependantViews'"), Utils.findRequiredView(source, R.id.storeDistanceTextView, "field 'locationDependantViews'"));
  }

  @Override
  public void unbind() {
    StoreListAdapter.StoreToFindViewHolder target = this.target;
    // Repeated unbind calls stop here instead of throwing.
    if (target == null) return;
    this.target = null;

    target.storeName = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.walkingTime = null;
    target.locationDependantViews = null;
  }
}
