/*
 * Groups the scan screen's views by scanner type. The MlKit variant adds the camera preview and
 * overlay binding to the shared views. Because the class is sealed, a when over ScanViewsBase
 * needs no else branch while MlKit is the only subclass.
 */
package uk.co.brilevia.costa.costa.features.express.scan

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.CameraPreviewBinding

sealed class ScanViewsBase : ScanViews {

    /**
     * As a data class, its equality and hashCode compare the held view references.
     */
    data class MlKit(
        override val toolbarTitle: AppCompatTextView,
        override val expressFooter: TextView,
        override val enableCameraPermission: TextView,
        override val updatePermissionsLayout: ConstraintLayout,
        override val goToSettingsButton: Button,
        val scannerPreview: PreviewView,
        val expressCheckoutOverlay: CameraPreviewBinding,
    ) : ScanViewsBase()
}
