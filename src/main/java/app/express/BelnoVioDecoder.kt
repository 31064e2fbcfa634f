/*
 * Accepts the bytes only if they look like a JWT, and returns the trimmed text unchanged. The
 * signature part is never decoded or checked.
 */
package app.express

import android.util.Base64
import javax.inject.Inject
import org.json.JSONObject
import qrcode.ExpressQrCode

/** Reads an express machine's code: a JWT (header, claims and signature, base64url, dot-separated). */
class BelnoVioDecoder @Inject constructor() {

    /** The code, or null when the barcode holds no JWT whose header and claims are JSON objects. */
    fun decode(barcode: ByteArray): ExpressQrCode? {
        val text = String(barcode, Charsets.UTF_8).trim()
        val parts = text.split('.')
        // For example, "a.b.c" continues, while "a.b", "a..c" and "a.b.c.d" all give null.
        if (parts.size != 3 || parts.any { it.isEmpty() }) return null
        return try {
            // A bad base64url part, or a part that is not a JSON object, throws, and the catch
            // turns that into null.
            parts.take(2).forEach { JSONObject(String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))) }
            ExpressQrCode(text)
        } catch (e: Exception) {
            null
        }
    }
}
