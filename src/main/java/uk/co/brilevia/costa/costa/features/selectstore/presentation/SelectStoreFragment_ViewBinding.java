/*
 * Binds each annotated view of the store-selection screen to its field in the target fragment and
 * attaches debouncing click listeners that call the fragment's locate-me and search-this-area
 * handlers. A missing id or a view of the wrong class makes the lookup throw, and the quoted text
 * names the field or method in that error. Several views are bound as plain View because their
 * fields are declared as View. unbind leaves every field set.
 */
package uk.co.brilevia.costa.costa.features.selectstore.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.android.widget.LifecycleMapView;
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton;

public class SelectStoreFragment_ViewBinding implements Unbinder {
  public SelectStoreFragment_ViewBinding(final SelectStoreFragment target, View source) {
    target.mapView = Utils.findRequiredViewAsType(source, R.id.selectStoreMapView, "field 'mapView'", LifecycleMapView.class);
    // One lookup serves both the field and the click handler, and the description names both.
    target.locateMeCTA = Utils.findRequiredView(source, R.id.locateMeCTA, "field 'locateMeCTA' and method 'onLocateMeClick'");
    target.locateMeCTA.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocateMeClick();
      }
    });
    target.selectStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectStoreRecyclerView, "field 'selectStoreRecyclerView'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.storesListBottomSheet, "field 'bottomSheet'");
    View view;
    view = Utils.findRequiredView(source, R.id.searchThisAreaCta, "field 'searchThisAreaCTA' and method 'onSearchThisAreaClicked'");
    // The view is looked up once and then cast to ProgressButton; the click listener is attached
    // to that same view.
    target.searchThisAreaCTA = Utils.castView(view, R.id.searchThisAreaCta, "field 'searchThisAreaCTA'", ProgressButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchThisAreaClicked();
      }
    });
    target.loadingErrorContainer = Utils.findRequiredViewAsType(source, R.id.loadingErrorContainer, "field 'loadingErrorContainer'", ViewGroup.class);
    target.collapsedBottomSheetBar = Utils.findRequiredView(source, R.id.collapsedBottomSheetBar, "field 'collapsedBottomSheetBar'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.searchCardView = Utils.findRequiredView(source, R.id.search_card_view, "field 'searchCardView'");
    target.autocompleteButton = Utils.findRequiredViewAsType(source, R.id.places_autocomplete_search_button, "field 'autocompleteButton'", ImageButton.class);
    target.autocompleteText = Utils.findRequiredViewAsType(source, R.id.places_autocomplete_search_input, "field 'autocompleteText'", EditText.class);
  }

  /**
   * Releases nothing: listeners stay attached and fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
