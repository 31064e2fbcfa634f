/*
 * On clear, leaves the QR code screen for the home activity opened on the express order tab.
 */
package app.di.screens

import android.content.Intent
import app.di3.Clearable
import app.resources6.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity

class QrCodeNavigator(private val qrCodeActivity: QRCodeActivity) : Clearable {

    override fun clear() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing home instance and drops the activities
        // above it.
        val intent = HomeActivity.launcher.createInitialTabIntent(qrCodeActivity, R.id.navigation_express_order)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        qrCodeActivity.startActivity(intent)
    }
}
