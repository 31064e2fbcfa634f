/*
 * Groups the per-brand validation rules with the fallback default rules.
 */
package card

data class CardConfiguration(
    val brands: List<RemoteCardBrand>,
    val defaults: CardDefaults
)
