package uk.co.brilevia.costa.costa.features.express.scan

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class ExpressCodeScanActivity : AppCompatActivity() {
    private val args: ExpressCodeScanActivityArgs by navArgs()
    private val scanViewModel: ExpressCodeScanViewModel by viewModels()

    // Scanner callback: a camera error is reported to the user, a decoded barcode goes to the view model
    private val onBarcodeResult: (ByteArray, Throwable?) -> Unit = { barcode, error ->
        if (error != null) {
            showCameraError()
        } else {
            // This is reached only when the scanner reported no error. The barcode bytes are
            // passed on unchanged.
            scanViewModel.scanBarcode(barcode)
        }
    }

    /**
     * The button has no listener, so tapping OK only dismisses the dialog and the scan screen
     * stays open.
     */
    private fun showCameraError() {
        AlertDialog.Builder(this)
            .setMessage("Unable to access the camera")
            .setPositiveButton("OK", null)
            .show()
    }

    companion object {
        fun createIntent(context: Context, expressScanMode: ExpressScanMode): Intent =
            Intent(context, ExpressCodeScanActivity::class.java)
                .putExtras(ExpressCodeScanActivityArgs(expressScanMode).toBundle())
    }
}
