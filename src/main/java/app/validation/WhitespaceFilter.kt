/*
 * Provides an Android InputFilter that strips whitespace from typed or pasted text, so the text
 * can pass PasswordValidator's whitespace check.
 */
package app.validation

import android.text.InputFilter
import android.text.Spanned

object WhitespaceFilter {
    private val whitespaceRegex by lazy { Regex("\\s") }

    /**
     * A filter that removes all white space from the inserted text.
     *
     * - `source` - The text that the user has attempted to insert.
     * - `start` - The start of the range of `source` to insert, inclusive.
     * - `end` - The end of the range of `source` to insert, exclusive.
     * - `dest` - The spanned text that will be changed.
     * - `dstart`: The start of the range to be replaced, inclusive.
     * - `dend` - The end of the range to be replaced, exclusive.
     */
    val whitespaceFilter = InputFilter { source, start, end, dest, dstart, dend ->
        removeWhitespace(source, start, end, dest, dstart, dend)
    }

    private fun removeWhitespace(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Works on the whole source and drops its spans, returning a plain string that replaces
        // the insertion; for example, pasting "a b\tc" inserts "abc".
        return source.toString().replace(whitespaceRegex, "")
    }
}
