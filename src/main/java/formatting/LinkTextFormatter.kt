/*
 * Styles the SpannableString in place and returns the same instance, so the caller's own text
 * carries the spans. The ClickableSpan receives taps only in a TextView whose movement method
 * handles links, such as LinkMovementMethod.
 */
package formatting

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Turns one part of a text into a coloured link.
 */
object LinkTextFormatter {

    /**
     * Makes the first occurrence of [linkText] in [text] clickable, in the colour [colorRes], and
     * calls [onClick] when it is tapped. A text without [linkText] is returned unstyled.
     */
    fun format(
        text: SpannableString,
        context: Context,
        linkText: String,
        colorRes: Int,
        onClick: () -> Unit,
    ): SpannableString {
        val start = text.indexOf(linkText)
        if (start < 0) return text
        // Example: the text "Read our terms" with linkText "terms" gives start 9 and end 14. An
        // empty linkText gives start 0 and zero-length spans.
        val end = start + linkText.length
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            },
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
