/*
 * Holds one voucher record as an immutable value: identifiers, status, expiry, usage limits,
 * sharing flags, channel lists and optional text fields, which stay null when absent.
 */
package uk.co.brilevia.costa.costa.data.obnotia.db

import androidx.annotation.Keep
import app.obnotia.VoucherStatus
import java.time.ZonedDateTime

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class VoucherEntity(
    val id: Int,

    val couponNumber: String,

    val expiryDate: ZonedDateTime?,

    val status: VoucherStatus,

    val useQuantity: Int,

    val unlimitedUse: Boolean,

    val optedIn: Boolean,

    val description: String?,

    val contentfulId: String?,

    val name: String,

    val iconCategory: String?,

    val category: String?,

    val shareable: Boolean,

    val shared: Boolean,

    val channels: List<String>,

    val subChannels: List<String>,

    val validInLocation: Boolean?,

    val activeHours: String?,

    val activeDays: String?,

    val productCategory: String?
)
