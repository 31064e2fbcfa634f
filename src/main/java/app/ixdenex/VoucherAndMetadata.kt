package app.ixdenex

import androidx.room.Embedded
import androidx.room.Relation
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherMetadataEntity

/**
 * Room loads the metadata row whose promotion_id equals this voucher's _id.
 */
data class VoucherAndMetadata(
    @Embedded val voucher: VoucherEntity,
    @Relation(
        parentColumn = "_id",
        entityColumn = "promotion_id"
    )
    val metadata: VoucherMetadataEntity
)
