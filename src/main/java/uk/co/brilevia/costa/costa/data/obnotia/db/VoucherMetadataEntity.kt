/*
 * Pairs a voucher id with the instant it was first stored.
 */
package uk.co.brilevia.costa.costa.data.obnotia.db

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class VoucherMetadataEntity(
    val voucherId: Int,
    val firstTimeStored: Instant
)
