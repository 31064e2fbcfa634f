/*
 * Puts text on the system clipboard as a plain-text clip labelled from a string resource and,
 * below Tiramisu, confirms the copy with a short toast.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import app.resources.R
import app.resources2.StringProvider

class ClipboardHelper(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val currentSDKVersion: Int,
) {

    fun copyToClipboard(labelRes: Int, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            val clipData = ClipData.newPlainText(
                stringProvider.getString(labelRes),
                text
            )
            setPrimaryClip(clipData)
        }
        // Android 13 and later show their own clipboard confirmation, so the toast is limited to
        // older versions; the SDK level is injected rather than read from Build.
        if (currentSDKVersion < Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(
                context,
                R.string.global_basket_order_number_copied_to_clipboard,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
