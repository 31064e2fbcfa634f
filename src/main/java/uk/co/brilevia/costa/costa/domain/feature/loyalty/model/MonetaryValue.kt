/*
 * Holds a monetary amount as unparsed text; nothing here checks its format.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.model

import androidx.annotation.Keep

@Keep
data class MonetaryValue(val monetaryValue: String)
