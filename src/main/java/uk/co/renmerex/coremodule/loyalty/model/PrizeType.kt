/*
 * Lists the prize categories that GameDataJsonAdapter reads from the prizeType key.
 */
package uk.co.renmerex.coremodule.loyalty.model

import androidx.annotation.Keep

@Keep
enum class PrizeType {
    HIGH_VALUE_POINTS, LOW_VALUE_POINTS, HIGH_VALUE_NON_POINTS, LOW_VALUE_NON_POINTS, DIGITAL_VOUCHER_PRIZE, NO_PRIZE
}
