package app.belnovio

import javax.inject.Inject

/**
 * The express codes list's source (app.qrcode.QrCodeActivity). Its caller uses no member of it.
 */
class GetQRCodeObserver @Inject constructor()
