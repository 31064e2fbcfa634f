/*
 * Rewrites the field's text after every edit and moves the cursor to its end.
 */
package textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats a card number field as it is typed: digits only, in groups of four separated by a
 * space (the card checks strip the spaces again).
 */
open class FormattingTextWatcher(private val field: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable) {
        val formatted = s.filter { it.isDigit() }.chunked(GROUP_SIZE).joinToString(SEPARATOR)
        // replace fires afterTextChanged again; that second pass finds the text already formatted
        // and stops here, which ends the recursion. Example: "12345" becomes "1234 5", then passes
        // unchanged.
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
            // The cursor lands after the last character even when the edit was in the middle.
            field.setSelection(s.length)
        }
    }

    private companion object {
        const val GROUP_SIZE = 4
        const val SEPARATOR = " "
    }
}
