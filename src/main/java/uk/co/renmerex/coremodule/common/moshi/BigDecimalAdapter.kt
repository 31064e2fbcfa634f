/*
 * Moshi adapter that reads a BigDecimal from a JSON string and writes it back with toString,
 * keeping exact digits.
 */
package uk.co.renmerex.coremodule.common.moshi

import java.math.BigDecimal
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BigDecimalAdapter {

    @FromJson
    fun fromJson(value: String): BigDecimal {
        // Text that is not a decimal number throws NumberFormatException.
        return value.toBigDecimal()
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
