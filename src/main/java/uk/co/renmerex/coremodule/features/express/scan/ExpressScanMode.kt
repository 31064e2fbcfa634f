/*
 * Maps each scan flow to the four text resources its scan screen shows (title, footer, invalid QR
 * code error and camera-permission prompt) and to the analytics screen it reports. Callers pick a
 * constant and read its fields, so adding a flow means adding one constant with all five values.
 */
package uk.co.renmerex.coremodule.features.express.scan

import androidx.annotation.Keep
import analytics.AnalyticsScreen
import analytics.AnalyticsScreens

@Keep
enum class ExpressScanMode(
    val titleTextRes: Int,
    val footerTextRes: Int,
    val invalidQRCodeErrorTextRes: Int,
    val enableCameraPermissionTextRes: Int,
    val screen: AnalyticsScreen
) {
    EXPRESS_MACHINE(
        titleTextRes = app.resources4.R.string.express_scan_machine_screen__title,
        footerTextRes = app.resources4.R.string.express_scan_machine_screen__footer_message,
        invalidQRCodeErrorTextRes = app.resources4.R.string.express_scan_machine_screen__invalid_qr_code,
        enableCameraPermissionTextRes = app.resources4.R.string.express_scan_machine_screen__enable_camera_permission,
        screen = AnalyticsScreens.ExpressMachine
    ),
    /**
     * Reuses the machine flow's title, footer and invalid QR code text; only the camera-permission
     * text and the analytics screen differ from EXPRESS_MACHINE.
     */
    EXPRESS_CONTACTLESS(
        titleTextRes = app.resources4.R.string.express_scan_machine_screen__title,
        footerTextRes = app.resources4.R.string.express_scan_machine_screen__footer_message,
        invalidQRCodeErrorTextRes = app.resources4.R.string.express_scan_machine_screen__invalid_qr_code,
        enableCameraPermissionTextRes = app.resources4.R.string.express_scan_contactless_screen__enable_camera_permission,
        screen = AnalyticsScreens.ExpressContactless
    ),
    /**
     * The only mode whose four texts all come from the delivery string set.
     */
    DELIVERY(
        titleTextRes = app.resources4.R.string.delivery_scan_machine_screen__title,
        footerTextRes = app.resources4.R.string.delivery_scan_machine_screen__footer_message,
        invalidQRCodeErrorTextRes = app.resources4.R.string.delivery_scan_machine_screen__invalid_qr_code,
        enableCameraPermissionTextRes = app.resources4.R.string.delivery_scan_machine_screen__enable_camera_permission,
        screen = AnalyticsScreens.Delivery
    )
}
