/*
 * Pairs a regex pattern string with the input lengths counted as valid.
 */
package card

data class CardValidationRule(
    val matcher: String,
    val validLengths: List<Int>
)
