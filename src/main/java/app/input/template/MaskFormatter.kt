/*
 * Builds a styled copy of an input string for display. Every character first gets the base font
 * and colour spans, and each digit then gets the digit spans laid over them. For example, in
 * "12/MM" only positions 0 and 1 get the digit style.
 */
package app.input.template

import android.content.Context
import android.text.SpannableString
import app.resources4.ColorIds
import app.resources4.ColorResources
import app.spans.simpleSpan
import app.support.applyFontSpan

class MaskFormatter(
    private val context: Context,
    ) {

    fun format(value: String) : SpannableString{

        val spannable = SpannableString(value)
        applyFontSpan(spannable, context, 0, spannable.length, ColorResources.defaultColor)
            .simpleSpan(context, 0, spannable.length, ColorIds.default)

        // Digits get their own style on top of the base style
        var index = 0
        // Iterating the characters gives no position, so index is kept in step by hand for the
        // span ranges.
        for (char in spannable){
            if (char.isDigit()){
                applyFontSpan(spannable, context, index, index+1, ColorResources.digitColor)
                    .simpleSpan(context, index, index+1, ColorIds.digit)
            }
            index = index + 1
        }


        return spannable
    }

}
