/*
 * Failure causes of device data collection, each name also sent to analytics.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc

import androidx.annotation.Keep

@Keep
enum class DeviceDataCollectionError {
    NO_ACCEPT_HEADER_VALUE,
    NO_USER_AGENT_HEADER_VALUE,
    GENERIC_WEB_VIEW,
    HTTP,
    SSL,
    TIMEOUT
}
