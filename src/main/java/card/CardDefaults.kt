/*
 * Holds one validation rule for each card field: number, CVC, month, year, expiry.
 */
package card

data class CardDefaults(
    val pan: CardValidationRule,
    val cvc: CardValidationRule,
    val month: CardValidationRule,
    val year: CardValidationRule,
    val expiryDate: CardValidationRule,
)
