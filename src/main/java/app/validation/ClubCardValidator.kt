/*
 * Checks that a card number is only ASCII digits, 16 to 25 long, using one shared regex compiled
 * on first use.
 */
package app.validation

import java.util.regex.Pattern

@JvmInline
value class ClubCardValidator(val number: String) {
    fun isValid(): Boolean {
        return pattern.matcher(number).matches()
    }

    companion object {
        // 16 to 25 digits
        private val clubCardLazy = lazy { Pattern.compile("^[0-9]{16,25}$") }
        val pattern: Pattern
            get() = clubCardLazy.value
    }
}
