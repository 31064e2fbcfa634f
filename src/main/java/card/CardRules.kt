/*
 * Builds fixed default validation rules for card fields and exposes them as one shared
 * CardDefaults instance through getDefaults.
 */
package card

internal object CardRules {
    val panRuleValue = CardValidationRule("^[0-9]*$", listOf(12, 13, 14, 15, 16, 17, 18, 19))
    val cvcRuleValue = CardValidationRule("^[0-9]*$", listOf(3, 4))
    val expiryDateRule = CardValidationRule("^0[1-9]|1[0-2]\\/\\d{2}\$", listOf(5))

    /**
     * Accepts partial month input because the second digit is optional: "1" and "12" match, "13"
     * does not.
     */
    private val monthRule= CardValidationRule("^0[1-9]{0,1}\$|^1[0-2]{0,1}\$", listOf(2))
    /**
     * Matches zero to two digits, so an empty year also passes.
     */
    private val yearRule = CardValidationRule("^\\d{0,2}\$", listOf(2))


    private val defaults = CardDefaults(
        pan = panRuleValue,
        cvc = cvcRuleValue,
        month = monthRule,
        year = yearRule,
        expiryDate = expiryDateRule,
    )

    fun getDefaults(): CardDefaults = defaults
}
