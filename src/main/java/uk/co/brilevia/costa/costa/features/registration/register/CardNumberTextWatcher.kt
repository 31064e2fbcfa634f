package uk.co.brilevia.costa.costa.features.registration.register

import android.text.Editable
import android.widget.EditText
import textwatcher.FormattingTextWatcher

/**
 * Card number text watcher that detaches itself while the base watcher edits the field,
 * so those edits don't trigger it again
 */
class CardNumberTextWatcher(private val cardNumberField: EditText) : FormattingTextWatcher(cardNumberField) {
    /**
     * Removing the watcher before the base class edits the text keeps those edits from re-entering
     * afterTextChanged, and re-adding it afterwards restores formatting for the next user edit. If
     * the base call throws, the watcher stays detached.
     */
    override fun afterTextChanged(s: Editable) {
        cardNumberField.removeTextChangedListener(this)
        super.afterTextChanged(s)
        cardNumberField.addTextChangedListener(this)
    }
}
