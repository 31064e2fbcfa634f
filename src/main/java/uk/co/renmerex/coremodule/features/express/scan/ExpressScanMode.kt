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
        titleTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__TITLE,
        footerTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__FOOTER_MESSAGE,
        invalidQRCodeErrorTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__INVALID_QR_CODE,
        enableCameraPermissionTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__ENABLE_CAMERA_PERMISSION,
        screen = AnalyticsScreens.ExpressMachine
    ),
    /**
     * Shares title, footer and invalid-code text with EXPRESS_MACHINE; only the camera-permission
     * text and analytics screen differ.
     */
    EXPRESS_CONTACTLESS(
        titleTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__TITLE,
        footerTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__FOOTER_MESSAGE,
        invalidQRCodeErrorTextRes = resources4.R.EXPRESS_SCAN_MACHINE_SCREEN__INVALID_QR_CODE,
        enableCameraPermissionTextRes = resources4.R.EXPRESS_SCAN_CONTACTLESS_SCREEN__ENABLE_CAMERA_PERMISSION,
        screen = AnalyticsScreens.ExpressContactless
    ),
    /**
     * Every text resource here is delivery-specific, so changing express strings never affects
     * this mode.
     */
    DELIVERY(
        titleTextRes = resources4.R.DELIVERY_SCAN_MACHINE_SCREEN__TITLE,
        footerTextRes = resources4.R.DELIVERY_SCAN_MACHINE_SCREEN__FOOTER_MESSAGE,
        invalidQRCodeErrorTextRes = resources4.R.DELIVERY_SCAN_MACHINE_SCREEN__INVALID_QR_CODE,
        enableCameraPermissionTextRes = resources4.R.DELIVERY_SCAN_MACHINE_SCREEN__ENABLE_CAMERA_PERMISSION,
        screen = AnalyticsScreens.Delivery
    )
}
