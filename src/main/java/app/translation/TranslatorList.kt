/*
 * Holds the supplied translators and exposes them as a read-only property.
 */
package app.translation

class TranslatorList(translators: List<Translator>) {
    val translators = translators
}
