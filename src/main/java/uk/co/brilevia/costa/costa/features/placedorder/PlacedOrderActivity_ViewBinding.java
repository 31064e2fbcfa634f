/*
 * Finds each view of the placed-order screen inside the given root view, checks that it has the
 * expected class, and stores it in the matching field of the target activity. Each lookup is
 * required: if an id is absent or the view is of another class, ButterKnife throws, and the quoted
 * text in each call names the field in that error. Because unbind does nothing, the activity's
 * fields keep pointing at these views after unbinding.
 */
package uk.co.brilevia.costa.costa.features.placedorder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.android.widget.LifecycleMapView;
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton;

public class PlacedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Fields are assigned in the order listed, so a failing lookup leaves the fields before it set
   * and the ones after it untouched.
   */
  public PlacedOrderActivity_ViewBinding(final PlacedOrderActivity target, View source) {
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    // The field name and the layout id differ here (tabLayout versus tabs), as they do for
    // orderPlacingTime and orderNumberView below.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.storeNameTextView, "field 'storeNameTextView'", TextView.class);
    target.readyTimeTextView = Utils.findRequiredViewAsType(source, R.id.readyTimeTextView, "field 'readyTimeTextView'", TextView.class);
    target.orderPlacingTime = Utils.findRequiredViewAsType(source, R.id.orderPlacedTextView, "field 'orderPlacingTime'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.placedOrderMapView, "field 'mapView'", LifecycleMapView.class);
    target.orderDetailsInfoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsInfoConstraintLayout, "field 'orderDetailsInfoConstraintLayout'", ConstraintLayout.class);
    target.directionsButton = Utils.findRequiredViewAsType(source, R.id.directionsButton, "field 'directionsButton'", ProgressButton.class);
    target.reorderButton = Utils.findRequiredViewAsType(source, R.id.reorderButton, "field 'reorderButton'", ProgressButton.class);
    target.orderNumberView = Utils.findRequiredViewAsType(source, R.id.orderNumberTextView, "field 'orderNumberView'", TextView.class);
    target.orderConfirmedTextView = Utils.findRequiredViewAsType(source, R.id.orderConfirmedTextView, "field 'orderConfirmedTextView'", TextView.class);
    target.collectionInfoTextView = Utils.findRequiredViewAsType(source, R.id.collectionInfoTextView, "field 'collectionInfoTextView'", TextView.class);
    target.takeAwayOrEatInTextView = Utils.findRequiredViewAsType(source, R.id.takeAwayOrEatInTextView, "field 'takeAwayOrEatInTextView'", TextView.class);
  }

  /**
   * Releases nothing and leaves every bound field as it is.
   */
  @Override
  public void unbind() {
  }
}
