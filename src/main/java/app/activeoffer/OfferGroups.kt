package app.activeoffer

/**
 * The vouchers the footer banner can offer, by kind: redeemable interactive vouchers, free drinks
 * and birthday treats. Each group is empty when there is nothing of that kind to offer.
 */
data class OfferGroups(
    val redeemables: List<ActiveOffer>,
    val freeDrinks: List<ActiveOffer>,
    val birthday: List<ActiveOffer>,
)
