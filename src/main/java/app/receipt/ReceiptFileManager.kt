/*
 * Keeps an in-memory map, per manager instance, from order id to a saved receipt PDF. saveReceipt
 * asks the factory for a new temp file and passes it with the stream to the writer. It then caches
 * the file the writer returns and returns it as well. getReceiptFile reads that cache.
 */
package app.receipt

import javax.inject.Inject

import android.annotation.SuppressLint

import app.defaults2.FileWriter as InputStreamFileWriter

import java.io.File
import java.io.InputStream

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class ReceiptFileManager @Inject constructor(
    private val receiptFileFactory: ReceiptFileFactory,
    private val inputStreamFileWriter: InputStreamFileWriter
) {

    private val receiptFileCache = ReceiptFileCache()

    fun getReceiptFile(lastPlacedOrder: PlacedOrder): File? = receiptFileCache.get(lastPlacedOrder)
        ?.takeUnless { it.absolutePath.isNullOrEmpty() }

    fun saveReceipt(lastPlacedOrder: PlacedOrder, inputStream: InputStream) =
        receiptFileFactory
            .createReceiptFile(lastPlacedOrder)
            .let { inputStreamFileWriter.copyToFile(it, inputStream) }
            .also { receiptFile -> receiptFileCache.put(lastPlacedOrder, receiptFile) }

    private class ReceiptFileCache {

        @SuppressLint("UseSparseArrays")
        private val filesByOrderId = HashMap<Int, File>()

        /**
         * Returns null when there is no entry or when the cached file no longer exists. The remove
         * call matters only in the second case, dropping the stale entry so later lookups miss
         * cleanly.
         */
        fun get(placedOrder: PlacedOrder): File? = filesByOrderId[placedOrder.orderId]
            ?.takeIf { it.exists() }
            ?: filesByOrderId
                .remove(placedOrder.orderId)
                .let { null }

        fun put(placedOrder: PlacedOrder, file: File) =
            filesByOrderId.put(placedOrder.orderId, file)
    }
}
