/*
 * Declares the views that every scan screen layout must expose. Because the interface is sealed,
 * its implementations must live in this package and module.
 */
package uk.co.brilevia.costa.costa.features.express.scan

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

sealed interface ScanViews {
    val toolbarTitle: AppCompatTextView
    val expressFooter: TextView
    val updatePermissionsLayout: ConstraintLayout
    val goToSettingsButton: Button
    val enableCameraPermission: TextView
}
