/*
 * Holds the texts of an invalid voucher selection in a data class that can be thrown.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards

data class InvalidVoucherSelectionError(
    val errorTitle: String,
    val errorDescription: String,
    val errorAnalyticsReason: String,
    val failingVoucherNames: String,
    val selectedVoucherNames: String
) : Exception()
