/*
 * Checks a password against each PasswordRule and reports which ones pass. Every rule has its own
 * regex in the companion, compiled once on first use and reached through a getter. evaluate first
 * throws on any whitespace, then maps each rule to whether its pattern matches the whole password.
 */
package app.validation

import java.util.regex.Pattern

@JvmInline
value class PasswordValidator(val password: String) {
    companion object {
        /**
         * Needs at least 8 characters; with whitespace already rejected, "Abcdef1!" (8) passes and
         * "Abcde1!" (7) fails.
         */
        private val minLengthPattern = lazy { Pattern.compile("^.{8,}$") }
        private val lowerCasePattern = lazy { Pattern.compile(".*[a-z].*") }
        private val digitPattern = lazy { Pattern.compile(".*\\d.*") }
        /**
         * Only ASCII punctuation and symbols count, so a letter outside A-Z and a-z, such as an
         * accented one, counts as neither special, upper nor lower case.
         */
        private val specialCharPattern = lazy { Pattern.compile(".*[!\"#\$%&'()*+,\\-./:;<=>?\\[\\\\\\]@^_`{}|~].*") }
        private val upperCasePattern = lazy { Pattern.compile(".*[A-Z].*") }

        // Passwords must not contain whitespace; strip it with an input filter such as [WhitespaceFilter].
        private val noWhitespacePattern = lazy { Pattern.compile("^\\S*\$") }

        fun getMinLengthPattern(): Pattern {
            return minLengthPattern.value
        }

        fun getLowerCasePattern(): Pattern {
            return lowerCasePattern.value
        }

        fun getDigitPattern(): Pattern {
            return digitPattern.value
        }

        fun getSpecialCharPattern(): Pattern {
            return specialCharPattern.value
        }

        fun getUpperCasePattern(): Pattern {
            return upperCasePattern.value
        }

        fun getNoWhitespacePattern(): Pattern {
            return noWhitespacePattern.value
        }
    }

    /**
     * Checks the password against each [PasswordRule].
     *
     * Throws [IllegalArgumentException] if the password contains any whitespace,
     * including at its start or end. Use an InputFilter to remove all whitespace.
     */
    fun evaluate(): Map<PasswordRule, Boolean> {
        // An empty password passes this check, since \S* matches zero characters, and then fails
        // MIN_LENGTH and every at-least-one rule.
        if (!getNoWhitespacePattern().matcher(password)
                .matches()
        ) throw IllegalArgumentException("Should not have whitespace. Use an InputFilter.")

        // Each rule appears exactly once as a key, so the map always has five entries.
        return mapOf(
            checkMinLength(password),
            checkUpperCase(password),
            checkLowerCase(password),
            checkSpecialChar(password),
            checkDigit(password)
        )
    }

    private fun checkMinLength(password: String) = Pair(
        PasswordRule.MIN_LENGTH,
        getMinLengthPattern().matcher(password).matches()
    )

    private fun checkLowerCase(password: String) = Pair(
        PasswordRule.MIN_1_LOWER_CASE,
        getLowerCasePattern().matcher(password).matches()
    )

    private fun checkDigit(password: String) = Pair(
        PasswordRule.MIN_1_NUMBER,
        getDigitPattern().matcher(password).matches()
    )

    private fun checkSpecialChar(password: String) = Pair(
        PasswordRule.MIN_1_SPL_CHAR,
        getSpecialCharPattern().matcher(password).matches()
    )

    private fun checkUpperCase(password: String) = Pair(
        PasswordRule.MIN_1_UPPER_CASE,
        getUpperCasePattern().matcher(password).matches()
    )
}
