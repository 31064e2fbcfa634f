/*
 * Scans a barcode with the camera for a mode passed in the launch intent and hands the decoded
 * text to a view model, which answers with events that this screen turns into navigation or
 * dialogs. onCreate injects dependencies, fills the texts from the mode and subscribes to three
 * view-model events. It then either starts the camera or asks for the camera permission, and
 * onRequestPermissionsResult starts the camera once the permission is granted. startCamera feeds
 * frames to readBarcode, and each decoded result or camera failure goes through onBarcodeResult.
 * createIntent builds the extras that navArgs reads back.
 */
package uk.co.brilevia.costa.costa.features.express.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import app.events.EventObserver
import app.resources6.R
import app.ui.binding3.CameraPreviewBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import dagger.android.AndroidInjection
import express.scan.ExpressScanViewModel as ExpressCodeScanViewModel
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessActivity
import uk.co.brilevia.costa.costa.features.express.confirmation.ExpressConfirmationActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class ExpressCodeScanActivity : AppCompatActivity() {
    private val args: ExpressCodeScanActivityArgs by navArgs()
    @Inject
    lateinit var viewModelFactory: ExpressScanViewModelFactory.Factory
    /**
     * Built lazily on first access, so the factory must already be injected; the scan mode from
     * the intent arguments configures the view model.
     */
    private val scanViewModel: ExpressCodeScanViewModel by viewModels { viewModelFactory.create(args.expressScanMode) }
    private lateinit var scanViews: ScanViewsBase.MlKit

    // Scanner callback: a camera error is reported to the user, a decoded barcode goes to the view model
    private val onBarcodeResult: (ByteArray, Throwable?) -> Unit = { barcode, error ->
        if (error != null) {
            // Only the error is read here, so the empty array that startCamera passes with a
            // failure is ignored.
            showCameraError()
        } else {
            scanViewModel.scanBarcode(barcode)
        }
    }

    private fun showCameraError() {
        AlertDialog.Builder(this)
            .setMessage("Unable to access the camera")
            .setPositiveButton("OK", null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that viewModelFactory is set before anything can touch
        // scanViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_express_code_scan)
        val overlay = CameraPreviewBinding.bind(findViewById(R.id.express_checkout_overlay))
        scanViews = ScanViewsBase.MlKit(
            toolbarTitle = findViewById(R.id.express_scan_title),
            expressFooter = findViewById(R.id.express_scan_footer),
            enableCameraPermission = findViewById(R.id.express_scan_enable_camera),
            updatePermissionsLayout = findViewById(R.id.express_scan_permissions),
            goToSettingsButton = findViewById(R.id.express_scan_settings_button),
            scannerPreview = overlay.previewView,
            expressCheckoutOverlay = overlay,
        )
        with(args.expressScanMode) {
            scanViews.toolbarTitle.setText(titleTextRes)
            scanViews.expressFooter.setText(footerTextRes)
            scanViews.enableCameraPermission.setText(enableCameraPermissionTextRes)
        }
        scanViews.goToSettingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        scanViewModel.confirmationEvent.observe(this, EventObserver {
            startActivity(ExpressConfirmationActivity.createIntent(this))
            // Finishing removes the scanner from the back stack once the flow moves on.
            finish()
        })
        scanViewModel.contactlessEvent.observe(this, EventObserver {
            startActivity(ContactlessActivity.createIntent(this))
            finish()
        })
        // Dismissing the dialog, by OK or otherwise, tells the view model through
        // onInvalidCodeDismissed.
        scanViewModel.invalidCodeEvent.observe(this, EventObserver { text ->
            AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { scanViewModel.onInvalidCodeDismissed() }
                .show()
        })
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result, as from a cancelled request, as not granted, so the
        // permissions layout stays visible.
        if (requestCode == CAMERA_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera()
    }

    /** The camera's frames go to the scanner; the permission's request is hidden. */
    private fun startCamera() {
        // Hides the prompt for enabling the camera permission once the camera is starting.
        scanViews.updatePermissionsLayout.isVisible = false
        val cameraProvider = ProcessCameraProvider.getInstance(this)
        cameraProvider.addListener({
            try {
                cameraProvider.get().bindToLifecycle(this) { frame, width, height ->
                    readBarcode(frame, width, height)?.let { onBarcodeResult(it, null) }
                }
            } catch (e: Exception) {
                // A failure from get() or the binding is reported as an error with an empty
                // payload.
                onBarcodeResult(ByteArray(0), e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /** The text of the barcode a camera frame shows, as zxing reads it; null if it shows none. */
    private fun readBarcode(luminance: ByteArray, width: Int, height: Int): ByteArray? = try {
        // Uses the whole frame as the crop, with no horizontal flip; the first width*height bytes
        // are read as luminance.
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        // MultiFormatReader tries every supported format, and the decoded text is turned into
        // UTF-8 bytes.
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text.toByteArray()
    } catch (e: NotFoundException) {
        // A frame without a barcode gives null, so the frame callback skips onBarcodeResult.
        null
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to recognise the camera request.
         */
        private const val CAMERA_REQUEST = 7

        /**
         * Stores the mode in the same args bundle that navArgs reads back in the activity.
         */
        fun createIntent(context: Context, expressScanMode: ExpressScanMode): Intent =
            Intent(context, ExpressCodeScanActivity::class.java)
                .putExtras(ExpressCodeScanActivityArgs(expressScanMode).toBundle())
    }
}
