/*
 * Applies a click span and a colour span over one shared range, and returns the same string so
 * calls can be chained.
 */
package spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Makes the first occurrence of [text] in this string a link in [color] that calls [onClick]
 * (the whole string when it doesn't hold [text]).
 */
fun SpannableString.clickable(context: Context, text: String, @ColorRes color: Int, onClick: () -> Unit): SpannableString {
    // indexOf gives -1 when the text is missing, so the start becomes 0 and the end the full
    // length. For example, "Read terms" with "terms" spans 5 to 10.
    val start = indexOf(text).coerceAtLeast(0)
    val end = if (indexOf(text) >= 0) start + text.length else length
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
