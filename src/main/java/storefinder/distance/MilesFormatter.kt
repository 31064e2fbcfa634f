/*
 * Formats a mile value with the provider's miles pattern under Locale.UK; map first converts any
 * Number to Double.
 */
package storefinder.distance

import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import java.util.Locale

class MilesFormatter(private val stringProvider: StringProvider) : Mapper<Number, String> {

    override fun map(value: Number) = formatMiles(value.toDouble())

    fun formatMiles(value: Double): String {
        return String.format(Locale.UK, stringProvider.getString(ErrorCodes.milesFormat), value)
    }
}
