/*
 * Values for a rewards header: bean counts per scheme and per row, collect-more text and an Int
 * next-drink value defaulting to ErrorCodes.DEFAULT.
 */
package rewards.tabs

import app.resources4.ErrorCodes

data class HeaderFragmentDetails(
    val numberOfBeansOnScheme: Int = 0,
    val maxBeansPerRow: Int = 0,
    val collectMoreText: String = "",
    val nexFreeDrinkText: Int = ErrorCodes.DEFAULT
)
