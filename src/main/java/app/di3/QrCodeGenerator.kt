/*
 * Encodes a string as a square QR code with UTF-8 text and no margin. The module grid is then
 * flattened into a row-major array of BLACK and WHITE pixel values.
 */
package app.di3

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.EncodeHintType.CHARACTER_SET
import com.google.zxing.EncodeHintType.MARGIN
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import kotlin.text.Charsets

class QrCodeGenerator {

    private val writer: MultiFormatWriter = MultiFormatWriter()

    @Throws(WriterException::class)
    fun encodeQr(cardNumber: String, size: Int): IntArray {
        val bitMatrix = writer.encode(cardNumber, BarcodeFormat.QR_CODE, size, size, hints)
        // Width and height are read from the matrix rather than from size, so the array matches
        // what the writer produced.
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // The index is row-major: with width 3, the pixel at x 1, y 2 lands at 2*3+1 = 7.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else WHITE
            }
        }
        return pixels
    }

    private companion object {
        private const val WHITE = -0x1
        private const val BLACK = -0x1000000
        private val hints: Map<EncodeHintType, Any> = mapOf(
                CHARACTER_SET to Charsets.UTF_8.name(),
                MARGIN to 0
        )
    }
}
