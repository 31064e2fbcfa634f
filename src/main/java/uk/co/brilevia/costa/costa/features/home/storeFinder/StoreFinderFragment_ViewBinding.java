/*
 * Binds StoreFinderFragment's fields to views in the given layout and wires its click and text
 * handlers, all in the constructor. Each required lookup throws with the field description when
 * the id is missing or the view has the wrong type, so a layout mismatch shows up at bind time.
 * Clicks go through debouncing listeners to the fragment's methods. Text changes in the search
 * input go through a watcher to setAutocompleteTextChanged.
 */
package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.android.widget.LifecycleMapView;
import uk.co.brilevia.costa.costa.common.android.widget.ProgressButton;

public class StoreFinderFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that the watcher added to the search input stays referenced by this binding.
   */
  private TextWatcher autocompleteTextWatcher;

  public StoreFinderFragment_ViewBinding(StoreFinderFragment target, View source) {
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.storeFinderMapView, "field 'mapView'", LifecycleMapView.class);
    View view;
    // The locate me view is both stored and given a click listener, so it is looked up once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.locateMeCTA, "field 'locateMeCTA' and method 'onLocateMeClick'");
    target.locateMeCTA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocateMeClick();
      }
    });
    target.storeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeListRecyclerView, "field 'storeListRecyclerView'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.storesListBottomSheet, "field 'bottomSheet'");
    view = Utils.findRequiredView(source, R.id.searchThisAreaCTA, "field 'searchThisAreaCTA' and method 'onSearchThisAreaButtonClick'");
    // castView checks the type of the view already found by the plain lookup that also receives
    // the listener.
    target.searchThisAreaCTA = Utils.castView(view, R.id.searchThisAreaCTA, "field 'searchThisAreaCTA'", ProgressButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchThisAreaButtonClick();
      }
    });
    target.loadingErrorContainer = Utils.findRequiredViewAsType(source, R.id.loadingErrorContainer, "field 'loadingErrorContainer'", ViewGroup.class);
    target.collapsedBottomSheetBar = Utils.findRequiredView(source, R.id.collapsedBottomSheetBar, "field 'collapsedBottomSheetBar'");
    target.searchCardView = Utils.findRequiredView(source, R.id.search_card_view, "field 'searchCardView'");
    target.autocompleteButton = Utils.findRequiredViewAsType(source, R.id.places_autocomplete_search_button, "field 'autocompleteButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.places_autocomplete_search_input, "field 'autocompleteText' and method 'setAutocompleteTextChanged'");
    target.autocompleteText = Utils.castView(view, R.id.places_autocomplete_search_input, "field 'autocompleteText'", EditText.class);
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    autocompleteTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setAutocompleteTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(autocompleteTextWatcher);
    target.playServicesErrorLayout = Utils.findRequiredView(source, R.id.playServicesErrorLayout, "field 'playServicesErrorLayout'");
    // The retry button is not stored; only its click is routed to checkGooglePlayServices.
    view = Utils.findRequiredView(source, R.id.googlePlayServicesRetryButton, "method 'checkGooglePlayServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkGooglePlayServices();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
