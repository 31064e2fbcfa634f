package app.validation

import app.store2.Regexes

/**
 * The text of a typed field without its whitespace (the app's email and card fields take none:
 * see WhitespaceFilter). app.support's String.toSafeText() is this.
 */
fun sanitizeText(text: String): String = text.replace(Regexes.getWhitespace(), "")
