/*
 * Builds a ContactlessMenuAdapter over the text's full range, from 0 to its length, for the given
 * locale.
 */
package text

import java.util.Locale

class TextBreaker(locale: Locale, text: CharSequence) {
    private val breaker = ContactlessMenuAdapter(text, 0, text.length, locale)
}
