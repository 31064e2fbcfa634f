package app.braze

/**
 * A Braze content card as the app keeps it; the dashboard carousel shows those whose
 * "isCarouselCard" extra is "true".
 */
data class BrazeContentCard(
    val id: String,
    val title: String?,
    val description: String,
    val imageUrl: String,
    val extras: Map<String, Any>,
)
