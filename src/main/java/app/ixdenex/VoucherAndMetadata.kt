package app.ixdenex

import androidx.room.Embedded
import androidx.room.Relation
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherMetadataEntity

/**
 * Room loads the metadata row whose voucherId equals this voucher's id.
 */
data class VoucherAndMetadata(
    @Embedded val voucher: VoucherEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "voucherId"
    )
    val metadata: VoucherMetadataEntity
)
