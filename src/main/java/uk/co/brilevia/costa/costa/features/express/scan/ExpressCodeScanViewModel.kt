package uk.co.brilevia.costa.costa.features.express.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds what the scan screen read: ExpressCodeScanActivity hands each decoded barcode over
 * unchanged. Made by the default view model factory, so it takes no constructor arguments.
 */
class ExpressCodeScanViewModel : ViewModel() {

    private val _scannedBarcode = MutableLiveData<ByteArray>()
    val scannedBarcode: LiveData<ByteArray> = _scannedBarcode

    fun scanBarcode(barcode: ByteArray) {
        _scannedBarcode.value = barcode
    }
}
