/*
 * Shows one store's details screen: a map with the store's marker, its name and address, its
 * weekly opening hours and its facilities, plus buttons for directions and for ordering from that
 * store. The caller passes the store in the launching intent, and onCreate hands it to the view
 * model. Screen content comes back from the view model along two paths: a state stream that
 * redraws the map, address, hours and order button, and a result stream of one-off actions such as
 * opening a maps app, switching store through the cart migration flow or finishing with RESULT_OK.
 * Click subscriptions live in a composite disposable that is cleared in onDestroy.
 */
package uk.co.renmerex.storefindermodule.storedetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import theme.base.BaseActivity
import app.cart.StartCartMigration as CartMigrationStarter
import app.clicks.debouncedClicks
import app.ui.binding2.SummaryLayoutBinding
import app.events.EventObserver
import app.ui2.canHandleIntent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.extensions.toMapMarker
import app.navigation.intents.mapsIntent
import resources.R
import app.storefinder2.StoreSummary as CostaStore
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsViewModel.StoreDetailsEvent as ActionState
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsViewModel.DisplayStoreDetails
import uk.co.renmerex.uimodule.widget.map.MapLatLng

class StoreDetailsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var startCartMigration: CartMigrationStarter

    private lateinit var binding: SummaryLayoutBinding
    private lateinit var directionToStoreClicked: Disposable
    private lateinit var orderHereClicked: Disposable
    /**
     * The delegate is lazy, so viewModelFactory must already be injected when onCreate first
     * touches viewModel.
     */
    private val viewModel by viewModels<StoreDetailsViewModel> { viewModelFactory }
    private val disposables = CompositeDisposable()

    companion object {
        private const val STORE_ITEM_KEY = "STORE_ITEM_KEY"

        // The store travels as a parcelable extra under STORE_ITEM_KEY; onCreate reads it back
        // with the same key and fails if it is absent.
        fun createIntent(context: Context, costaStore: CostaStore): Intent {
            val intent = Intent(context, StoreDetailsActivity::class.java)
            intent.putExtra(STORE_ITEM_KEY, costaStore)
            return intent
        }
    }

    override fun getThemeMode() = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SummaryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.storeDetailsMapView.apply {
            // Registering the map view as a lifecycle observer lets it follow the activity's
            // lifecycle. initMap receives the bundle written by saveViewState in
            // onSaveInstanceState, so the map can restore its state after recreation.
            lifecycle.addObserver(costaMapView)
            costaMapView.initMap(savedInstanceState)
        }

        binding.footerSection.titleTextView.setText(R.string.store_locator_details_more_info_3_2)

        // Debounced clicks only notify the view model; any response comes back as an event on
        // viewModel.result.
        directionToStoreClicked = binding.directionToStoreButton.debouncedClicks().subscribe {
            viewModel.onOpenMap()
        }

        orderHereClicked = binding.orderHereButton.debouncedClicks().subscribe {
            viewModel.onSwitchStore()
        }

        // requireNotNull throws IllegalArgumentException when the activity was started without
        // this extra, for example by an intent not built with createIntent.
        val storeExtra = intent.getParcelableExtra<CostaStore>(STORE_ITEM_KEY)
        viewModel.setStore(requireNotNull(storeExtra))

        // Keeping both subscriptions here lets onDestroy dispose them in a single clear call.
        disposables.add(directionToStoreClicked)
        disposables.add(orderHereClicked)

        observeViewState()
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection starts once the activity is created and is cancelled when the lifecycle
            // drops below CREATED, which happens on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is DisplayStoreDetails -> {
                            // Every DisplayStoreDetails state rebinds all four sections from
                            // scratch, so each state must carry the full store data.
                            bindMap(state.storeDomain)
                            setOrderHereVisible(state.showOrderHereButton)
                            bindAddress(state.storeNameAndAddress)
                            bindOperatingHours(state.operatingHours)
                        }
                        // Initial: nothing to show before the store is set.
                        else -> Unit
                    }
                }
            }
        }
        // Results are observed with the activity as lifecycle owner, so events are delivered only
        // while the activity is active.
        viewModel.result.observe(this, EventObserver { actionState ->
            when (actionState) {
                is ActionState.Empty -> Unit
                is ActionState.NoFacilities -> hideFacilities()
                is ActionState.OpenMapApp -> with(actionState) {
                    startDirections(latitude, longitude, postCode, storeAddress)
                }
                is ActionState.Idle -> finishWithResult()
                is ActionState.ShowFacilities -> showFacilitiesText(actionState.facilitiesText)
                is ActionState.SwitchStore -> showCartMigration(actionState.selectedStore)
            }
        })
    }

    /**
     * The arguments are passed through unchanged to mapsIntent; storeName feeds its postcode
     * parameter, and the call site supplies postCode here.
     */
    private fun startDirections(
        storeLatitude: String,
        storeLongitude: String,
        storeName: String,
        storeAddress: String
    ) {
        val intent = mapsIntent(
            latitude = storeLatitude,
            longitude = storeLongitude,
            postcode = storeName,
            storeAddress = storeAddress
        )
        // Checking canHandleIntent before startActivity avoids launching an intent no installed
        // app can resolve; a short generic failure toast is shown instead.
        if (canHandleIntent(intent)) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.generic_failure_1_1, Toast.LENGTH_SHORT).show()
        }
    }

    private fun finishWithResult() {
        // RESULT_OK is returned with no data intent, so the caller learns only that the screen
        // finished successfully.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    // Returns true only when both the opening and the closing time are known.
    private fun bindOpeningTimes(timeTextView: TextView, open: String, close: String): Boolean {
        // Example: open "" and close "" shows the closed text; open "07:00" with close "" shows
        // the error text; "07:00" and "18:00" fill the format string and return true.
        return when {
            open.isEmpty() && close.isEmpty() -> {
                timeTextView.setText(R.string.storedetails_closed)
                false
            }
            open.isEmpty() || close.isEmpty() -> {
                timeTextView.setText(R.string.storedetails_clicks_and_collect_openingtimes_error)
                false
            }
            else -> {
                timeTextView.text = getString(R.string.storedetails_openingtimes_format, open, close)
                true
            }
        }
    }

    /**
     * The pair's first value goes to the note text, while the second supplies the address, one
     * line for each view.
     */
    private fun bindAddress(addressPair: Pair<String, StoreAddress>) {
        binding.noteText.text = addressPair.first

        val address = addressPair.second
        bindAddressLine(address.addressLine1, binding.storeAddressFirstLineTextView)
        bindAddressLine(address.addressLine2, binding.storeAddressSecondLineTextView)
        bindAddressLine(address.addressLine3, binding.storeAddressThirdLineTextView)
        bindAddressLine(address.city, binding.storeCityTextView)
        bindAddressLine(address.postCode, binding.storePostcodeLineTextView)
    }

    /**
     * isBlank treats whitespace-only text as empty. A hidden view keeps whatever text it held
     * before, because the text is only set when the line is shown.
     */
    private fun bindAddressLine(textToBind: String, textView: TextView) {
        val showTextView = !textToBind.isBlank()
        if (showTextView) textView.text = textToBind
        textView.visibility = if (showTextView) View.VISIBLE else View.GONE
    }

    private fun bindOperatingHours(hours: OperatingHours) {
        // The hours table is shown when at least one day has both an opening and a closing time;
        // every day is bound regardless.
        val isOpeningHoursAvailable = listOf(
            bindOpeningTimes(binding.mondayTimesTextView, hours.openMon, hours.closeMon),
            bindOpeningTimes(binding.tuesdayTimesTextView, hours.openTue, hours.closeTue),
            bindOpeningTimes(binding.wednesdayTimesTextView, hours.openWed, hours.closeWed),
            bindOpeningTimes(binding.thursdayTimesTextView, hours.openThu, hours.closeThu),
            bindOpeningTimes(binding.fridayTimesTextView, hours.openFri, hours.closeFri),
            bindOpeningTimes(binding.saturdayTimesTextView, hours.openSat, hours.closeSat),
            bindOpeningTimes(binding.sundayTimesTextView, hours.openSun, hours.closeSun)
        ).any { it }

        // Hiding only ever happens here; nothing sets the table visible again, so a later state
        // with hours would not bring it back.
        if (!isOpeningHoursAvailable) {
            // The website text is hidden together with the hours table.
            binding.detailTable.visibility = View.GONE
            binding.websiteText.visibility = View.GONE
        }
    }

    private fun hideFacilities() {
        setFacilitiesVisible(false)
    }

    /**
     * The views are made visible before the text is set, so a NoFacilities event followed by
     * ShowFacilities shows the text again.
     */
    private fun showFacilitiesText(stringValue: String) {
        setFacilitiesVisible(true)
        binding.facilitiesTextView.text = stringValue
    }

    private fun setFacilitiesVisible(visible: Boolean) {
        binding.facilitiesTitleTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.facilitiesTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setOrderHereVisible(visible: Boolean) {
        binding.orderHereButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindMap(costaStore: CostaStore) {
        // One marker is placed for the store, and marker clicks are disabled because there is
        // nothing else to select.
        val markers = listOf(costaStore.toMapMarker())
        val mapView = binding.storeDetailsMapView.costaMapView
        mapView.moveToLocation(MapLatLng(costaStore.latitude, costaStore.longitude))
        mapView.addMapMarkers(markers, enableMarkerClick = false)
    }

    private fun showCartMigration(store: OrderStore) {
        // The view model's clearEvent is passed as the callback given to the cart migration
        // starter together with the fragment manager and the chosen store.
        startCartMigration.start(
            supportFragmentManager,
            store,
            { viewModel.clearEvent() }
        )
    }

    override fun onDestroy() {
        // Clearing disposes both click subscriptions before the activity is torn down, so no later
        // click reaches the view model.
        disposables.clear()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The map view does not get this callback from its lifecycle observer, so low-memory
        // notice is forwarded by hand.
        binding.storeDetailsMapView.costaMapView.onViewLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's own state is written into the same bundle that onCreate later passes to
        // initMap.
        binding.storeDetailsMapView.costaMapView.saveViewState(outState)
    }
}
