package app.express

import javax.inject.Inject

/** Reads a contactless machine's code: the machine's token, the text of the QR code. */
class ContactlessQrDecoder @Inject constructor() {

    /** The token, or null when the barcode holds no single word of text. */
    fun decode(barcode: ByteArray): String? =
        String(barcode, Charsets.UTF_8).trim().takeIf { it.isNotEmpty() && it.none(Char::isWhitespace) }
}
