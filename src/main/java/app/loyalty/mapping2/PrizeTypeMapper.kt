/*
 * Converts a PrizeType to its enum name and back; fromName throws NoSuchElementException when no
 * constant has that name.
 */
package app.loyalty.mapping2

import uk.co.renmerex.coremodule.loyalty.model.PrizeType

object PrizeTypeMapper {
    @JvmStatic
    fun toName(value: PrizeType) = value.name

    @JvmStatic
    fun fromName(value: String) = PrizeType.values().first {
        it.name == value
    }
}
