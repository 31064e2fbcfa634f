/*
 * Exposes validation helpers as String extensions and parses dates with the format from
 * getUkDateFormat. Parsing returns null on a null or unparseable input instead of throwing.
 */
package app.support

import timber.log.Timber as Logger
import app.store2.Regexes
import app.store2.getUkDateFormat
import app.validation.checkName
import app.validation.checkPassword
import app.validation.normalizeNumber
import app.validation.sanitizeText
import java.text.ParseException
import java.util.Date

fun String.toPlainText() = normalizeNumber(this)

fun String.toSafeText() = sanitizeText(this)

fun String.toAsciiText() = checkName(this)

fun String.toCleanText() = checkPassword(this)

/**
 * Kotlin's matches tests the whole string, so this is true only when the entire string fits the
 * whitespace pattern.
 */
fun String.matchesPattern() = Regexes.getWhitespace().matches(this)

/**
 * Parses a date from a String in the format defined by [getUkDateFormat]
 */
fun String?.parseDate(): Date? = try {
    // requireNotNull turns a null receiver into IllegalArgumentException, which the second catch
    // maps to null.
    getUkDateFormat().parse(requireNotNull(this))
} catch (e: ParseException) {
    Logger.d("Failed to parse date from string")
    null
} catch (e: IllegalArgumentException) {
    Logger.d("Null date string")
    null
}
