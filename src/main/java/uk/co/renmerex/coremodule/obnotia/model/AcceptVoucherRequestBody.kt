/*
 * Request body holding a single registration flag; Keep stops shrinkers renaming it.
 */
package uk.co.renmerex.coremodule.obnotia.model

import androidx.annotation.Keep

@Keep
data class AcceptVoucherRequestBody(
    val registration: Boolean
)
