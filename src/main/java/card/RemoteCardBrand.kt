/*
 * Describes a card brand by its name and images, with its own CVC and PAN rules.
 */
package card

data class RemoteCardBrand(
    val name: String,
    val images: List<RemoteCardBrandImage>,
    val cvc: CardValidationRule,
    val pan: CardValidationRule,
)
