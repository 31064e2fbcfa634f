/*
 * Models the two shapes an option value can take, so a when over it is exhaustive.
 */
package options

/**
 * The value of a selected custom option as the commerce service sends it (`option_value`, read by
 * SelectedOptionsTypeAdapter): a plain number is a quantity, anything else a set of value ids.
 */
sealed class OptionValue {
    data class QuantityOptionValue(val quantity: Int) : OptionValue()

    /**
     * A set, so duplicate value ids collapse to one.
     */
    data class MultiValueOption(val values: Set<Int>) : OptionValue()
}
