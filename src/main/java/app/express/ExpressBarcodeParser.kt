/*
 * Picks the decoder by scan mode and wraps a non-null result in the matching ScannedCode, so
 * callers handle one sealed type.
 */
package app.express

import javax.inject.Inject
import qrcode.ExpressQrCode
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

/** Reads a scanned barcode as the scan's mode expects it: a machine's (or delivery's) code, or a contactless machine's token. */
class ExpressBarcodeParser @Inject constructor(
    private val belnoVioDecoder: BelnoVioDecoder,
    private val contactlessQrDecoder: ContactlessQrDecoder
) {
    /**
     * The class is sealed, so a when over the result covers both cases without an else.
     */
    sealed class ScannedCode {
        data class Points(val code: ExpressQrCode) : ScannedCode()
        data class ContactlessToken(val token: String) : ScannedCode()
    }

    /** What the barcode holds for [mode], or null when it holds nothing that mode takes. */
    fun parse(barcode: ByteArray, mode: ExpressScanMode): ScannedCode? = when (mode) {
        // This when has no else branch, so a new ExpressScanMode value will not compile until it
        // is handled here.
        ExpressScanMode.EXPRESS_CONTACTLESS -> contactlessQrDecoder.decode(barcode)?.let { ScannedCode.ContactlessToken(it) }
        ExpressScanMode.EXPRESS_MACHINE, ExpressScanMode.DELIVERY -> belnoVioDecoder.decode(barcode)?.let { ScannedCode.Points(it) }
    }
}
