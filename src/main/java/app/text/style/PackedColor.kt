/*
 * Packs three 8-bit channels into one Int, with red in bits 0–7, green in bits 8–15 and blue in
 * bits 16–23, and reads each one back by shifting and masking.
 */
package app.text.style

/**
 * For example, pack(1, 2, 3) gives 1 or 512 or 196608 = 197121, and getGreen(197121) returns 2.
 */
@PublishedApi
internal fun pack(red: Int, green: Int, blue: Int): Int {
    return (packChannels(red, green, blue))
}
@PublishedApi
internal fun getRed(color: Int) = redBits(color)

@PublishedApi
internal fun getGreen(color: Int) = greenBits(color)

@PublishedApi
internal fun getBlue(color: Int) = blueBits(color)

@Suppress("NOTHING_TO_INLINE")
private inline fun packChannels(red: Int, green: Int, blue: Int) =
    red or (green shl 8) or (blue shl 16)

@Suppress("NOTHING_TO_INLINE")
private inline fun redBits(mask: Int): Int = (mask) and 0xFF

@Suppress("NOTHING_TO_INLINE")
private inline fun greenBits(mask: Int): Int = (mask shr 8) and 0xFF

@Suppress("NOTHING_TO_INLINE")
private inline fun blueBits(mask: Int): Int = (mask shr 16) and 0xFF
