package app.ixdenex

import androidx.room.Embedded
import androidx.room.Relation
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionMetadataEntity

/**
 * Room loads the metadata row whose promoId equals this promotion's id.
 */
data class PromotionAndMetadata(
    @Embedded val promotion: PromotionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "promoId"
    )
    val metadata: PromotionMetadataEntity
)
