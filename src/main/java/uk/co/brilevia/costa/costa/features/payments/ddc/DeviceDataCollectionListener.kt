package uk.co.brilevia.costa.costa.features.payments.ddc

/**
 * Implemented by the host of DeviceDataCollectionFragment; the fragment only calls onFinished.
 */
interface DeviceDataCollectionListener {
    fun onResult(result: String)
    fun onFinished()

    /** The device-data page to collect, as the checkout hands it on: [onResult]. */
    fun startDeviceDataCollection(html: String) = onResult(html)
}
