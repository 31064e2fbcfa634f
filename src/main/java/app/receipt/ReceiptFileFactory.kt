/*
 * Creates a new, uniquely named empty PDF in the injected cache directory; order 42 yields a name
 * like "42_<random>.pdf".
 */
package app.receipt

import javax.inject.Inject

import java.io.File

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class ReceiptFileFactory @Inject constructor
    (private val cacheDir: File) {

    fun createReceiptFile(lastPlacedOrder: PlacedOrder): File =
        File.createTempFile("${lastPlacedOrder.orderId}_", ".pdf", cacheDir)
}
