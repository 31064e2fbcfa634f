/*
 * Reads promotions with their metadata as a flow and writes a batch of promotions and their
 * metadata. The batch write runs as one Room transaction: it writes entities, then metadata rows,
 * then removes each id to be deleted.
 */
package app.ixdenex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionMetadataEntity

@Dao
interface PromotionDao {

    @Transaction
    @Query("select * from promotions order by promotion_metadata.downloaded_at desc")
    fun getAllPromotionsWithMetadata(): Flow<List<PromotionAndMetadata>>

    @Transaction
    suspend fun insertPromotionsAndMetadata(
        toAdd: Map<PromotionEntity, PromotionMetadataEntity>,
        toDelete: List<Int>
    ) {
        insertPromotions(toAdd.keys.toList())
        insertPromotionMetadata(toAdd.values.toList())

        // For each id, its metadata row is removed before its promotion row. An id that matches no
        // rows deletes nothing.
        toDelete.forEach { deletedPromotionId ->
            deleteMetadata(deletedPromotionId)
            deletePromotion(deletedPromotionId)
        }
    }

    @Insert
    suspend fun insertPromotionMetadata(metadata: List<PromotionMetadataEntity>)

    @Update
    suspend fun insertPromotions(vouchers: List<PromotionEntity>)

    /**
     * Rows are matched on the _id column.
     */
    @Query("delete from promotions where _id = :promoId")
    suspend fun deletePromotion(promoId: Int)

    /**
     * Rows are matched on the promotion_id column.
     */
    @Query("delete from promotion_metadata where promotion_id = :voucherId")
    suspend fun deleteMetadata(voucherId: Int)
}
