/*
 * Formats a voucher label: category "R" gives the resource string built from quantity and name,
 * and any other category, including null, returns the name unchanged.
 */
package app.basket.rewards

import app.resources2.StringProvider
import commonresources.R

class VoucherNameFormatter(private val stringProvider: StringProvider) {

    fun formatName(category: String?, quantity: Int, name: String): String {
        return if (category == "R") {
            stringProvider.getString(
                R.string.BUY_QTY_R_OFF_N,
                quantity,
                name
            )
        } else {
            name
        }
    }

}
