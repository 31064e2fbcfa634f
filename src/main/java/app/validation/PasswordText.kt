package app.validation

import app.store2.Regexes

/**
 * A typed password as the password rules read it: without whitespace, which a password may not
 * hold (PasswordValidator refuses it; the fields block it with WhitespaceFilter).
 * app.support's String.toCleanText() is this.
 */
fun checkPassword(text: String): String = text.replace(Regexes.getWhitespace(), "")
