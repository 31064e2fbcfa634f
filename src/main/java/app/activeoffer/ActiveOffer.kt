package app.activeoffer

/**
 * One entry of the active-offers list: a voucher or a promotion as the offers screens show it.
 * iconApiName is the icon file name the image loader reads; isActive tells whether the offer can
 * be used now (its active hours and days).
 */
data class ActiveOffer(
    val id: Int,
    val name: String,
    val iconApiName: String,
    val type: OfferType,
    val optIn: Boolean,
    val category: String?,
    val isActive: Boolean,
    val isInteractive: Boolean = false,
    val isRedeemable: Boolean = false,
)
