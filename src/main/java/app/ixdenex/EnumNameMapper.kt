/*
 * Converts VoucherStatus values to and from their enum constant names.
 */
package app.ixdenex

import app.obnotia.VoucherStatus

object EnumNameMapper {

    @JvmStatic
    fun toName(value: VoucherStatus): String {
        return value.name
    }

    @JvmStatic
    fun fromName(value: String): VoucherStatus {
        // Throws NoSuchElementException when no constant's name matches exactly, including case.
        return VoucherStatus.values().first { it.name == value }
    }

}
