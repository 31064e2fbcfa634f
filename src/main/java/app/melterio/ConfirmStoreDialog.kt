/*
 * Shows a dialog that cannot be cancelled, with a map centred on one store, a marker for it and a
 * confirmation text, and reports the user's choice to a MelteRioDialogCallback. The store comes in
 * through newInstance as a parcelable argument and is read in onViewCreated. The host context or
 * the parent fragment must implement the callback, or onAttach throws. The binding exists only
 * between onCreateView and onDestroyView, and self fails fast outside that window.
 */
package app.melterio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseDialogFragment
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.MapBinding
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.uimodule.widget.map.MapLatLng
import uk.co.renmerex.uimodule.widget.map.MapMarker

class ConfirmStoreDialog : BaseDialogFragment() {
    private lateinit var callback: MelteRioDialogCallback
    private var binding: MapBinding? = null

    /**
     * Read once in onViewCreated, so it must be set before the view is created to affect the
     * marker.
     */
    @JvmField
    var markerIconRes: Int = 0

    /**
     * Throws IllegalArgumentException if used while binding is null.
     */
    private val self: MapBinding
        get() = requireNotNull(binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val context = context as? MelteRioDialogCallback
            ?: parentFragment as? MelteRioDialogCallback
            ?: error("parent context must implement MelteRioDialogCallback interface")
        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss it, so the user must use one of the two
        // click targets.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { 
        return MapBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()

        self.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(self.mapView) {
            onSaveInstanceState(outState)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val store = arguments?.getParcelable<OrderStore>("order_store_key")
            ?: throw IllegalArgumentException("Store must not be null")

        with(self.mapView) {
            lifecycle.addObserver(this)

            initMap(savedInstanceState)

            enableMyLocation(false)

            // clear = false keeps any markers already on the map, and the new marker is keyed by
            // the store id.
            addMapMarkers(
                markers = listOf(
                    MapMarker(
                        store.storeId,
                        store.storeLat,
                        store.storeLon,
                        markerIconRes,
                        null
                    )
                ),
                clear = false
            )

            moveToLocation(
                latLng = MapLatLng(
                    latitude = store.storeLat,
                    longitude = store.storeLon
                )
            )
        }

        self.footerText.text = context?.resources?.getString(ResourceIdsSecondary.storeConfirmationText, store.storeName)

        // The subtitle text acts as the confirm control and the title text as the decline control.
        self.subtitleText.setOnClickListener(::handleConfirmClick)

        self.titleText.setOnClickListener(::handleDeclineClick)
    }

    private fun handleConfirmClick(view: View) {
        callback.onStoreConfirmed(this)
    }

    private fun handleDeclineClick(view: View) {
        callback.onStoreDeclined(this)
    }

    companion object Factory {
        private val TAG = ConfirmStoreDialog::class.java.simpleName

        /** [newInstance] under the name the basket calls. */
        fun create(store: OrderStore) = newInstance(store)

        /**
         * Stores the store under order_store_key, the key onViewCreated reads; without it
         * onViewCreated throws IllegalArgumentException.
         */
        fun newInstance(store: OrderStore) =
            ConfirmStoreDialog().apply {
                arguments =
                    bundleOf("order_store_key" to store)
            }
    }
}
