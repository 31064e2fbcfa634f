package app.validation

import app.store2.Regexes

/**
 * A typed name without its whitespace, so a name of spaces only counts as blank
 * (app.support's String.toAsciiText() is this).
 */
fun checkName(text: String): String = text.replace(Regexes.getWhitespace(), "")

/**
 * A typed email without its whitespace (app.support's String.toPlainText() is this).
 */
fun normalizeNumber(text: String): String = text.replace(Regexes.getWhitespace(), "")
