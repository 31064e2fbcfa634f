/*
 * Throwable carrying one failure cause, named in its message.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc

data class DeviceDataCollectionException(
    val error: DeviceDataCollectionError
) : Throwable("Device Data Collection Error: ${error.name}")
