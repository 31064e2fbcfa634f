/*
 * Shows stores on a map and in a bottom-sheet list, with a place search box, and hands every user
 * action (button taps, camera moves, marker clicks, chosen places, sheet state changes) to
 * StoreFinderViewModel, then draws its LiveData output back onto the views. Observers are
 * registered in onCreateView. Each storeListLive value builds the state controller, list adapter,
 * map listeners, bottom sheet and search box, and the later observers use those objects. The view
 * binding exists only between onCreateView and onDestroyView, which clears the state controller
 * and its subscription. Results from the store details screen (request code 1002) and from the
 * location permission flow return through onActivityResult.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.R as PlacesR
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import theme.base.ThemedFragment
import storefinder.FinderPresentationDiffCallback
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.errors.GlobalErrorHandlerFactory
import storefinderui.R
import uikit.R as UiR
import uikit.getStatusBarHeight
import app.animation5.scaleWithProgress
import app.animation5.slideInWithListener
import app.animation5.slideOutDown
import app.ui.binding2.ListScreenBinding
import app.location.ErrorState
import app.events.EventObserver
import app.map.padding.MapLocationSource
import logging.Logger
import analytics.Analytics2
import app.cart.StartCartMigration as CartMigration
import locationpermissions.LocationPermissions
import storefinder.presentation.StoreFinderViewModelFactory
import app.map.extensions.toCostaLocation
import app.map.extensions.toMapLatLng
import javax.inject.Inject
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.uimodule.widget.ProgressButton
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Acts as the click listener for recent-store rows by passing itself to StoreAdapter; the host
 * activity must implement OnStoreSelectedCallback.
 */
class StoreFinderFragment :
    ThemedFragment(),
    PriteBexAdapter.OnStoreClickListener {

    /**
     * Holds the subscription to the state controller's visible height; it is cleared in
     * onDestroyView but the same container is reused for the next view.
     */
    private val disposables = CompositeDisposable()
    private var searchText: String? = null
    /**
     * Built in setupStoreAdapter on a storeListLive value; the nearbyStoresLive observer uses it,
     * so a list arriving before that value would hit an uninitialised property.
     */
    private lateinit var storeListAdapter: StoreAdapter
    /**
     * Assigned in onAttach from the host activity; if the cast fails it stays unassigned and the
     * storeOrderLive observer cannot call it.
     */
    private lateinit var onStoreSelectedCallback: OnStoreSelectedCallback

    @Inject
    lateinit var manageUserLocationPermissions: LocationPermissions

    @Inject
    lateinit var userLocationSource: MapLocationSource

    @Inject
    lateinit var uxAnalytics: Analytics2

    @Inject
    lateinit var recentStoreAdapter: PriteBexAdapter

    @Inject
    lateinit var storeListAdapterItemDiffUtilItemCallback: FinderPresentationDiffCallback

    @Inject
    lateinit var startCartMigration: CartMigration

    @Inject
    lateinit var viewModelFactoryFactory: StoreFinderViewModelFactory.StoreFinderViewModelAssistedFactory

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * Country ISO code handed to the autocomplete fragment so that place predictions are limited
     * to that country.
     */
    @Inject
    lateinit var countryIsoForResult: String

    /**
     * String resource id of the Places API key, read only when the Places SDK is not yet
     * initialised; the default of -1 is not a valid resource id.
     */
    @JvmField
    @Inject
    var placesApiKeyResId = -1

    /**
     * Created lazily on first access, which is in observeViewModel during onCreateView. A missing
     * argument is logged and replaced, so newInstance(null, null, true) reaches the factory as
     * (ALL, STORE_FINDER, true). A missing pre-order flag becomes false.
     */
    private val viewModel: StoreFinderViewModel by viewModels {
        val selectionType =
            arguments?.getSerializable("selectionType") as SelectionType?
                ?: run {
                    Logger.w("No SelectionType provided")
                    null
                }
        val storeFinderMode =
            arguments?.getSerializable("storeFinderMode") as StoreFinderMode?
                ?: run {
                    Logger.w("No StoreFinderMode provided")
                    null
                }
        val isPreOrderTimeSelected = this.arguments?.getBoolean("isPreOrderTimeSelected") ?: false

        viewModelFactoryFactory.create(
            selectionType ?: SelectionType.ALL,
            storeFinderMode ?: StoreFinderMode.STORE_FINDER,
            isPreOrderTimeSelected
        )
    }
    /**
     * Set in setupStoreListAndMap; renderState's Ready branch reads it through
     * setBottomSheetVisible, so it must be set before that state arrives.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>
    /**
     * Peek height copied after the sheet is set up; onSlide scales the map's bottom padding from
     * it.
     */
    var bottomSheetPeekHeight: Int = 0
        private set
    /**
     * Null until the first storeListLive value and again after onDestroyView, so the null-safe
     * calls in renderState do nothing in those windows.
     */
    private var stateMachine: StateViewController? = null

    companion object Factory {
        /**
         * Stores all three values in the arguments bundle, nulls included; the viewModel delegate
         * replaces null values with defaults.
         */
        fun newInstance(
            storeFinderMode: StoreFinderMode?,
            selectionType: SelectionType?,
            isPreOrderTimeSelected: Boolean
        ) = StoreFinderFragment().apply {
            arguments = bundleOf(
                "selectionType" to selectionType,
                "storeFinderMode" to storeFinderMode,
                "isPreOrderTimeSelected" to isPreOrderTimeSelected
            )
        }
    }

    private var bindingOrNull: ListScreenBinding? = null
    /**
     * Throws with the message below when read outside the view's lifetime; callbacks that can
     * outlive the view read bindingOrNull instead.
     */
    private val binding: ListScreenBinding
        get() = requireNotNull(bindingOrNull) {
            "binding can only be accessed between onCreateView and onDestroyView or it'll be null"
        }

    /**
     * Implemented by the host activity and called each time storeOrderLive emits an event.
     */
    interface OnStoreSelectedCallback {
        fun onStoreSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location source follows the fragment lifecycle and the map follows the view
        // lifecycle, so a destroyed view's map is not kept registered.
        lifecycle.addObserver(userLocationSource)
        viewLifecycleOwner.lifecycle.addObserver(binding.storeFinderMapView.costaMapView)
        // Restores from the same bundle that onSaveInstanceState fills through saveViewState.
        binding.storeFinderMapView.costaMapView.initMap(savedInstanceState)
        binding.toolbar.toolbarTitle.setText(UiR.string.toolbar_title)
        // A zero duration puts the collapsed bar off-screen at once, so it starts hidden until a
        // state slides it in.
        animateCollapsedBar(false, duration = 0L)
        // The observers registered in onCreateView already exist, so values posted here reach them
        // once the view lifecycle starts.
        viewModel.onStart()
        uxAnalytics.occludeViews(binding.storeFinderMapView.costaMapView)
        binding.locateMeCTA.setOnClickListener { viewModel.onLocationPermissionGranted() }
        binding.searchThisAreaCta.setOnClickListener { viewModel.refreshStores() }
        binding.actionButton.setOnClickListener { viewModel.onMapLocationRequested() }
        binding.storeFinderMapView.costaMapView.setOnMapDragListener { viewModel.showPermissionRetry() }
    }

    /**
     * Moves the search card below the status bar, plus 15dp. For example, a 72px status bar at
     * density 3 gives 72 + 45 = 117px of top margin. The margin is recomputed rather than added,
     * so repeated calls do not stack. When the height is 0 the layout is left unchanged.
     */
    private fun applyStatusBarMargin() {
        val statusBarHeight = getStatusBarHeight(requireActivity())
        if (statusBarHeight != 0) {
            val margin = statusBarHeight + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                resources.displayMetrics
            )
            val layoutParams = binding.searchCardView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, margin.toInt(), 0, 0)
            binding.searchCardView.layoutParams = layoutParams
        }
    }

    /**
     * Runs on every storeListLive value, not only the first, and rebuilds the controller, adapter,
     * listeners, sheet callback and search box each time. The peek height is read last, after the
     * behaviour has been obtained.
     */
    private fun setupStoreListAndMap(viewStates: Array<ViewState>) {
        setupStateMachine(viewStates)
        setupStoreAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = storeListAdapter
        // Each camera change sends the new camera position to the view model as a CostaLocation.
        binding.storeFinderMapView.costaMapView.setCameraChangeListener {
            viewModel.setMapCoordinates(it.toCostaLocation())
        }
        binding.storeFinderMapView.costaMapView.setOnMarkerClickListener {
            viewModel.selectStore(it)
        }
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.storesListBottomSheet)
        setupBottomSheetCallback()
        // A tap on the collapsed bar brings the sheet back to its collapsed peek height.
        binding.collapsedBottomSheetBar.setOnClickListener {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        setupPlacesAutocomplete()
        bottomSheetPeekHeight = bottomSheetBehaviour.peekHeight
    }

    /**
     * Has only a positive button, which runs the given action; it is used for permissionRetryLive
     * events.
     */
    private fun showRetryDialog(action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(UiR.string.retry_title)
            .setMessage(UiR.string.retry_message)
            .setPositiveButton(UiR.string.retry_positive) { _, _ -> action() }
            .show()
    }

    /**
     * Shown for PreOrderUnavailable. Confirming selects the given store through the view model,
     * and the negative button only dismisses the dialog.
     */
    private fun showSwitchStoreDialog(store: OrderStore) {
        AlertDialog.Builder(context)
            .setTitle(UiR.string.switch_title)
            .setMessage(UiR.string.switch_message)
            .setPositiveButton(UiR.string.switch_positive) { _, _ -> viewModel.selectOrderStore(store) }
            .setNegativeButton(UiR.string.switch_negative) { switchDialog, _ -> switchDialog.dismiss() }
            .show()
    }

    /**
     * Starts the cart migration on the parent fragment manager; if the migration fails, its
     * callback asks the view model for the retry error.
     */
    private fun showCartMigrationDialog(orderStore: OrderStore) {
        startCartMigration.start(
            parentFragmentManager,
            orderStore,
            { viewModel.showRetryError() },
            true
        )
    }

    /**
     * Maps each ErrorState to view changes. Error shows the error view and LocationBlocked keeps
     * the content view, and both route the throwable to handleError. Ready shows loading, hides
     * the bar at once and then shows the sheet, which may slide the bar back in. Idle hides every
     * state view.
     */
    private fun renderState(render: ErrorState) {
        when (render) {
            is ErrorState.Error -> {
                stateMachine?.show(ViewState.ErrorState::class.java)
                handleError(render.throwable)
            }
            is ErrorState.LocationBlocked -> {
                stateMachine?.show(ViewState.ContentState::class.java)
                handleError(render.throwable)
            }
            is ErrorState.SetPlayServicesErrorVisibility -> {
                binding.playServicesErrorLayout.visibility =
                    if (render.isVisible) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the map's layout space while the Play Services
                // error is shown.
                binding.storeFinderMapView.costaMapView.visibility =
                    if (render.isVisible) View.INVISIBLE else View.VISIBLE
            }
            ErrorState.Ready -> {
                stateMachine?.show(ViewState.LoadingState::class.java)
                // This loading state stays until a retryRequestLive value sets the button back to
                // enabled.
                binding.searchThisAreaCta.setState(ProgressButton.ButtonState.STATE_LOADING)
                animateCollapsedBar(false, duration = 0L)
                setBottomSheetVisible(true)
            }
            ErrorState.Idle -> stateMachine?.hide()
            ErrorState.Dismissed -> stateMachine?.show(ViewState.ContentState::class.java)
            is ErrorState.PreOrderUnavailable -> showSwitchStoreDialog(render.store)
        }
    }

    /**
     * Slides the collapsed bar in over 300ms only when it is being shown and the sheet is hidden.
     * Hiding changes only the sheet's visibility, to INVISIBLE, and does not animate the bar out.
     */
    private fun setBottomSheetVisible(isVisible: Boolean) {
        if (isVisible) {
            if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                animateCollapsedBar(true, duration = 300L)
            }
        }
        binding.storesListBottomSheet.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * When showing, the map's bottom padding follows the animation: a 120px bar at fraction 0.5
     * gives 60px of padding. Hiding slides the bar out and leaves the padding alone. The listener
     * reads bindingOrNull because the animation can outlast the view.
     */
    private fun animateCollapsedBar(show: Boolean, duration: Long) {
        val layout = binding.collapsedBottomSheetBar
        if (show) {
            layout.slideInWithListener(
                duration = duration,
                updateListener = { valueAnimator ->
                    val updatePadding = layout.height * valueAnimator.animatedFraction
                    bindingOrNull?.storeFinderMapView?.costaMapView?.setMapPaddingBottom(updatePadding.toInt())
                }
            )
        } else {
            layout.slideOutDown(duration = duration)
        }
    }

    /**
     * CostaException is turned into a global error and shown through the display helper. Any other
     * throwable goes to a dialog created on the child fragment manager attached in onCreate; if no
     * dialog is returned, nothing is shown.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is CostaException) {
            val errorDisplay = globalErrorHandler.toGlobalError(throwable)
            globalErrorDisplayHelper.displayError(requireContext(), errorDisplay)
        } else {
            globalErrorHandlerFactory
                .createErrorDialog(childFragmentManager)
                ?.showError(throwable)
        }
    }

    private fun setupBottomSheetCallback() {
        bottomSheetBehaviour.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {

                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so with
                // a 200px peek height the padding goes 0, 200 and 400px.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    bindingOrNull?.locateMeCTA?.scaleWithProgress(slideOffset)
                    bindingOrNull?.storeFinderMapView?.costaMapView
                        ?.setMapPaddingBottom(((bottomSheetPeekHeight * (1 + slideOffset)).toInt()))
                }

                // Every settled or dragging state integer is forwarded to the view model
                // unchanged.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    viewModel.onTabChanged(newState)
                }
            }
        )
    }

    /**
     * Builds the header state controller and sets the map's bottom padding from each visible
     * height it reports. Heights of 0 are filtered out, so padding set elsewhere is not reset to
     * nothing.
     */
    private fun setupStateMachine(viewStates: Array<ViewState>) {
        val controller = StateViewController(
            binding.headerLayout,
            viewStates
        )

        stateMachine = controller

        disposables.add(
            controller
                .observeVisibleHeight()
                .filter { it > 0 }
                .subscribe { binding.storeFinderMapView.costaMapView.setMapPaddingBottom(it) }
        )
    }

    /**
     * Initialises Places once per process with the key resource. The autocomplete child fragment
     * must be in the layout, or requireNotNull throws. The restyling lookups are null-safe, so a
     * missing inner view is skipped. Search errors are only logged.
     */
    private fun setupPlacesAutocomplete() {
        if (!Places.isInitialized()) {
            Places.initialize(requireContext(), getString(placesApiKeyResId))
        }

        val autocompleteFragment =
            requireNotNull(childFragmentManager.findFragmentById(R.id.autocomplete_fragment))
                as AutocompleteSupportFragment

        // Only coordinates and name are requested, so the selection handler below relies only on
        // latLng.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.LAT_LNG, Place.Field.NAME))

        val searchButton =
            autocompleteFragment.view?.findViewById<ImageButton>(PlacesR.id.places_autocomplete_search_button)

        searchButton?.setBackgroundColor(ContextCompat.getColor(requireContext(), UiR.color.primary_text))
        searchButton?.setImageResource(R.drawable.search_icon)
        autocompleteFragment.view?.findViewById<EditText>(PlacesR.id.places_autocomplete_search_input)
            ?.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireActivity().resources.getDimension(R.dimen.autocomplete_text_size)
                )
                setHintTextColor(ContextCompat.getColor(requireContext(), UiR.color.primary_text))
                setTextColor(ContextCompat.getColor(requireContext(), UiR.color.primary_text))
                // Throws if the font resource cannot be loaded.
                typeface = requireNotNull(ResourcesCompat.getFont(requireContext(), UiR.font.font_family))
            }

        autocompleteFragment.view
            ?.findViewById<TextView>(PlacesR.id.places_autocomplete_prediction_primary_text)
            ?.apply {
                typeface = requireNotNull(ResourcesCompat.getFont(requireContext(), UiR.font.font_family))
            }

        autocompleteFragment.view
            ?.findViewById<TextView>(PlacesR.id.places_autocomplete_prediction_secondary_text)
            ?.apply {
                typeface = requireNotNull(ResourcesCompat.getFont(requireContext(), UiR.font.font_family))
            }

        autocompleteFragment.setCountry(countryIsoForResult)

        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {

            override fun onError(status: Status) {
                Logger.d("An error occurred: [%s]", status.statusMessage)
            }

            override fun onPlaceSelected(place: Place) {
                Logger.i("Selected place [%s]", place)
                // A place without coordinates is ignored and the view model is not updated.
                place.latLng?.let {
                    viewModel.updateLocationFromMap(it.toCostaLocation())
                }
            }
        })
    }

    /**
     * Wires the adapter's item selection and availability check straight to view model methods,
     * and gives it the selected-store LiveData and this fragment as the recent-store click
     * listener.
     */
    private fun setupStoreAdapter() {
        storeListAdapter = StoreAdapter(
            storeListAdapterItemDiffUtilItemCallback,
            recentStoreAdapter,
            viewModel::selectStoreItem,
            viewModel::checkStoreAvailability,
            viewModel.selectedStoreIdLive,
            this
        )
    }

    /**
     * Called from onCreateView, so every observer is bound to viewLifecycleOwner and removed when
     * the view is destroyed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Observed first: the other observers' states need the list, its states and the bottom
        // sheet that this sets up, and observers receive their values in the order they observe.
        viewModel.storeListLive.observe(
            viewLifecycleOwner
        ) {
            setupStoreListAndMap(it)
        }

        viewModel.selectionStateLive.observe(viewLifecycleOwner, EventObserver(::renderState))
        viewModel.storeSelectedLive.observe(
            viewLifecycleOwner,
            EventObserver { (OrderStore) ->
                val intent = StoreDetailsActivity.createIntent(requireContext(), OrderStore)
                // Request code 1002 is matched in onActivityResult to handle the details screen's
                // result.
                startActivityForResult(intent, 1002)
            }
        )
        viewModel.storeOrderStateLive.observe(
            viewLifecycleOwner,
            EventObserver { showCartMigrationDialog(it.store) }
        )
        viewModel.locationPermissionLive.observe(
            viewLifecycleOwner,
            EventObserver {
                // The permission request carries the callback from the event; the permission
                // helper was registered in onCreate.
                manageUserLocationPermissions.request(requireActivity(), it.callback)
            }
        )
        // The event is destructured into the target location, the animation flag and the
        // follow-user flag.
        viewModel.mapLocationLive.observe(
            viewLifecycleOwner,
            EventObserver { (location, shouldAnimateMovement, shouldFollowUser) ->
                updateMapLocation(location, shouldAnimateMovement, shouldFollowUser)
            }
        )
        viewModel.storeStatusLive.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.storeFinderMapView.costaMapView.enableMyLocation(it.locationEnabled)
                // The location source is set again after every enable or disable of the
                // my-location layer.
                binding.storeFinderMapView.costaMapView.setLocationSource(userLocationSource)
            }
        )
        // Notifies the host activity, which relies on the cast in onAttach having succeeded.
        viewModel.storeOrderLive.observe(
            viewLifecycleOwner,
            EventObserver { _ ->
                onStoreSelectedCallback.onStoreSelected()
            }
        )
        viewModel.permissionRetryLive.observe(
            viewLifecycleOwner, EventObserver(::showRetryDialog)
        )

        viewModel.retryStateLive.observe(
            viewLifecycleOwner,
            EventObserver { applyStatusBarMargin() }
        )

        // True shows the search-this-area button, and either value resets it to enabled, ending
        // the loading state set by Ready.
        viewModel.retryRequestLive
            .observe(viewLifecycleOwner) {
                binding.searchThisAreaCta.visibility =
                    if (it) View.VISIBLE else View.GONE
                binding.searchThisAreaCta.setState(ProgressButton.ButtonState.STATE_ENABLED)
            }

        viewModel.searchVisibleLive
            .observe(viewLifecycleOwner) {
                binding.locateMeCTA.visibility =
                    if (it) View.VISIBLE else View.GONE
            }

        viewModel.showSearchComponentLive.observe(viewLifecycleOwner) { showSearch ->
            animateCollapsedBar(showSearch, 150)
        }

        viewModel.showSearchCardLive.observe(viewLifecycleOwner) { showList ->
            binding.searchCardView.visibility = if (showList) View.VISIBLE else View.GONE
        }

        // A null count hides the whole toolbar; otherwise the title text is replaced and the
        // toolbar is shown.
        viewModel.resultCountLiveData.observe(
            viewLifecycleOwner,
            EventObserver { resultCount ->
                resultCount?.let {
                    binding.toolbar.toolbarTitle.setText(it)
                }
                binding.toolbar.toolbarRoot.visibility =
                    if (resultCount != null) View.VISIBLE else View.GONE
            }
        )

        viewModel.resultCountLive
            .observe(
                viewLifecycleOwner,
                EventObserver {
                    binding.titleText.setText(it)
                }
            )

        viewModel.mapMarkersLive.observe(
            viewLifecycleOwner
        ) {
            binding.storeFinderMapView.costaMapView.addMapMarkers(mapMarkers = it, enableMarkerClick = true)
        }

        // Shows the sheet, then submits the list; notifyDataSetChanged afterwards rebinds every
        // row even when the diff finds nothing changed.
        viewModel.nearbyStoresLive
            .observe(viewLifecycleOwner) { list ->
                setBottomSheetVisible(true)
                storeListAdapter.submitList(list)
                storeListAdapter.notifyDataSetChanged()
            }

        viewModel.selectedStoreIdLive.observe(
            viewLifecycleOwner
        ) {
            // A null selected id is stored as an empty string.
            searchText = it ?: ""
        }
    }

    /**
     * Following the user animates the camera, and otherwise the camera jumps. The animation flag
     * is passed to the map only after the move has been made.
     */
    private fun updateMapLocation(
        location: CostaLocation,
        shouldAnimateMovement: Boolean,
        shouldFollowUser: Boolean
    ) {
        if (shouldFollowUser) {
            binding.storeFinderMapView.costaMapView.animateToLocation(location.toMapLatLng())
        } else {
            binding.storeFinderMapView.costaMapView.moveToLocation(location.toMapLatLng())
        }
        binding.storeFinderMapView.costaMapView.setShouldAnimateToLocation(shouldAnimateMovement)
    }

    /**
     * Called from recent-store rows: the availability check runs first, then the selection screen
     * is tracked.
     */
    override fun onStoreClick(orderStore: OrderStore) {
        viewModel.checkStoreAvailability(orderStore)
        viewModel.trackSelectionScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1002 is the request code used when opening the store details screen
        if (requestCode == 1002) {
            // Only RESULT_OK from the details screen triggers the retry error; any other result
            // code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.showRetryError()
            }
        } else if (!manageUserLocationPermissions.onActivityResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface is only logged, and the callback field
            // stays unassigned.
            onStoreSelectedCallback = activity as OnStoreSelectedCallback
        } catch (e: ClassCastException) {
            Logger.e(e, "Activity must implement the interface.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permission handling is registered against the activity's result registry before the view
        // exists, and the error factory is bound to the child fragment manager that handleError
        // later uses.
        manageUserLocationPermissions.register(this, requireActivity().activityResultRegistry)
        globalErrorHandlerFactory.attach(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before observeViewModel, and the first access of viewModel
        // happens there.
        bindingOrNull = ListScreenBinding.inflate(inflater, container, false)
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the height subscription and clears the controller before the binding is dropped;
        // after this, binding throws and only the bindingOrNull callers stay quiet.
        disposables.clear()
        stateMachine?.clear()
        stateMachine = null
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards the low-memory signal to the map view.
        binding.storeFinderMapView.costaMapView.onViewLowMemory()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackSelectionType()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map state is saved only while the view exists, and initMap restores it from the same
        // bundle.
        bindingOrNull?.storeFinderMapView?.costaMapView?.saveViewState(outState)
        super.onSaveInstanceState(outState)
    }
}
