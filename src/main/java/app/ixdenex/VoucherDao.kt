/*
 * Room data access for vouchers and their metadata rows. Readers get a joined stream ordered by
 * redemption time, and writers get one transactional batch method that adds voucher and metadata
 * pairs and removes ids.
 */
package app.ixdenex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherMetadataEntity

@Dao
interface VoucherDao {

    /**
     * The join keeps only vouchers that have a metadata row, and Room re-emits the list whenever
     * either table changes.
     */
    @Query("SELECT * FROM vouchers, voucher_metadata WHERE vouchers.id = voucher_metadata.voucher_id ORDER BY redeemedAt ASC")
    fun observeVouchers(): Flow<List<VoucherAndMetadata>>

    @Insert
    suspend fun insertVouchers(vouchers: List<VoucherEntity>)

    @Query("DELETE FROM vouchers WHERE vouchers.id = :voucherId")
    suspend fun deleteVoucher(voucherId: Int)

    @Insert
    suspend fun insertMetadata(metadata: List<VoucherMetadataEntity>)

    @Query("DELETE FROM voucher_metadata WHERE voucher_metadata.voucher_id = :voucherId")
    suspend fun deleteMetadataForVoucher(voucherId: Int)

    /**
     * @param toAdd map of vouchers and their metadata to insert into the db.
     * @param toDelete list of voucher ids to delete from the db.
     */
    @Transaction
    suspend fun insertVouchersAndMetadata(
            toAdd: Map<VoucherEntity, VoucherMetadataEntity>,
            toDelete: List<Int>
    ) {
        // Inserts run before deletes, so an id present in both arguments ends up removed. With
        // Room's default abort strategy, a duplicate key throws and the whole transaction rolls
        // back.
        insertVouchers(toAdd.keys.toList())
        insertMetadata(toAdd.values.toList())
        toDelete.forEach { voucherId ->
            deleteMetadataForVoucher(voucherId)
            deleteVoucher(voucherId)
        }
    }
}
