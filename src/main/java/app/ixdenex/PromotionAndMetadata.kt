package app.ixdenex

import androidx.room.Embedded
import androidx.room.Relation
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionMetadataEntity

/**
 * Room loads the metadata row whose promotion_id equals this promotion's _id.
 */
data class PromotionAndMetadata(
    @Embedded val promotion: PromotionEntity,
    @Relation(
        parentColumn = "_id",
        entityColumn = "promotion_id"
    )
    val metadata: PromotionMetadataEntity
)
