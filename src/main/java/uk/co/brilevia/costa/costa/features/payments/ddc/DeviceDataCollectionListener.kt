package uk.co.brilevia.costa.costa.features.payments.ddc

/**
 * Implemented by the host of DeviceDataCollectionFragment; the fragment only calls onFinished.
 */
interface DeviceDataCollectionListener {
    fun onResult(result: String)
    fun onFinished()
}
