/*
 * Wires a select-store row to its holder. It finds each required child view by id and assigns it
 * to the matching holder field. Clicks on the recyclerListItem container are routed to the
 * holder's onItemClick. The container is kept in a field of its own so unbind can remove the click
 * listener after the holder fields are nulled. Each binding is meant to be unbound once: a second
 * unbind call throws instead of returning.
 */
package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class StoreListAdapter$SelectStoreItemViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.SelectStoreItemViewHolder target;

  private View recyclerListItemView;

  public StoreListAdapter$SelectStoreItemViewHolder_ViewBinding(
      StoreListAdapter.SelectStoreItemViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the recyclerListItem field and the click target. findRequiredView
    // throws when the id is absent from the row, so a layout without this container fails while
    // the holder is being built.
    view = Utils.findRequiredView(source, R.id.recyclerListItem, "field 'recyclerListItem' and method 'onItemClick'");
    recyclerListItemView = view;
    target.recyclerListItem = Utils.castView(view, R.id.recyclerListItem, "field 'recyclerListItem'", ConstraintLayout.class);
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // posted, so a rapid double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.changeStoreTextView, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddressTextView, "field 'storeAddress'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.storeDistanceTextView, "field 'storeDistance'", TextView.class);
    target.walkingTime = Utils.findRequiredViewAsType(source, R.id.walkingTimeTextView, "field 'walkingTime'", TextView.class);
    target.storeTimeImageView = Utils.findRequiredViewAsType(source, R.id.storeTimeImageView, "field 'storeTimeImageView'", ImageView.class);
    target.storeTimeTextView = Utils.findRequiredViewAsType(source, R.id.storeTimeTextView, "field 'storeTimeTextView'", TextView.class);
    target.walkingTimeImageView = Utils.findRequiredViewAsType(source, R.id.walkingTimeImageView, "field 'walkingTimeImageView'", ImageView.class);
    // The list holds the walking-time icon, the walking-time text and the distance text, in that
    // order. The two text views are also assigned as single fields above, so both references point
    // at the same view objects.
    target.locationDependantViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.walkingTimeImageView, "field 'locationDependantViews'"), Utils.findRequiredView(source, R.id.walkingTimeTextView, "field 'locationDependantViews'"), Utils.findRequiredView(source, R.id.storeDistanceTextView, "field 'locationDependantViews'"));
  }

  @Override
  public void unbind() {
    StoreListAdapter.SelectStoreItemViewHolder target = this.target;
    // A second unbind throws IllegalStateException rather than returning quietly, unlike the
    // header binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerListItem = null;
    target.storeName = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.walkingTime = null;
    target.storeTimeImageView = null;
    target.storeTimeTextView = null;
    target.walkingTimeImageView = null;
    target.locationDependantViews = null;

    // Detaching the anonymous listener drops its hold on the holder, which it reaches through the
    // captured target.
    recyclerListItemView.setOnClickListener(null);
    recyclerListItemView = null;
  }
}
