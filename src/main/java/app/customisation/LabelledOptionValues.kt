/*
 * out T lets a LabelledOptionValues of a subtype pass as LabelledOptionValues<OptionValue>.
 */
package app.customisation

/** A labelled group of option values (one customisation option and its choices). */
interface LabelledOptionValues<out T : OptionValue> {
    val label: String
    val values: List<T>
}
