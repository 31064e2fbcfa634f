/*
 * Caches promotion and voucher responses in a local database and exposes them as flows of domain
 * models, mapping each emitted list of database rows through the offer mappers. Each store call
 * reads the clock once, pairs every mapped entity with a metadata row stamped with that instant,
 * reads the current cache once, works out which cached ids are absent from the new list, and
 * passes additions and deletions to a single DAO call.
 */
package app.ixdenex

import app.obnotia.Promotion
import app.obnotia.Voucher
import obnotia.mapper.DigitalOfferMapper
import obnotia.mapper.PromotionResponseMapper
import obnotia.mapper.VoucherOfferMapper
import obnotia.mapper.VoucherResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import uk.co.brilevia.costa.costa.data.obnotia.db.ObnoTiaDatabase
import uk.co.brilevia.costa.costa.data.obnotia.db.PromotionMetadataEntity
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherMetadataEntity
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherResponse
import app.timeprovider.TimeProvider
import app.mapping.mapAll

class ObnoTiaCache(
    private val promotionResponseMapper: PromotionResponseMapper,
    private val voucherResponseMapper: VoucherResponseMapper,
    private val promotionAndMetadataMapper: DigitalOfferMapper,
    private val voucherAndMetadataMapper: VoucherOfferMapper,
    private val obnoTiaDatabase: ObnoTiaDatabase,
    private val timeProvider: TimeProvider
) {

    /**
     * The mapping runs again on every list the DAO flow emits, so collectors get freshly mapped
     * promotions each time the query re-emits.
     */
    fun getAllPromotionsFlow(): Flow<List<Promotion>> =
        obnoTiaDatabase.getPromotionDao().getAllPromotionsWithMetadata()
            .map { entities -> promotionAndMetadataMapper.mapAll(entities) }

    fun getAllVouchersFlow(): Flow<List<Voucher>> =
        obnoTiaDatabase.getPromotionMetadataDao().observeVouchers()
            .map { entities -> voucherAndMetadataMapper.mapAll(entities) }

    suspend fun storePromotionsList(promotions: List<PromotionResponse>) {
        // Throws IllegalStateException before any mapping or database work if any promotion is
        // interactive without optedIn being exactly true; for example, optedIn = null with
        // interactive = true fails.
        check(promotions.all { it.optedIn == true || !it.interactive }) {
            "All promotions must be opted in or not interactive"
        }

        // All metadata rows in one call share this instant.
        val utcNow = timeProvider.getInstant()
        val toAdd = promotionResponseMapper.mapAll(promotions)
            .associateWith { PromotionMetadataEntity(it.id, utcNow) }
        // Cached promotions that are missing from the new list get deleted
        val existingPromotions = obnoTiaDatabase.getPromotionDao().getAllPromotionsWithMetadata().first()
        // For example, cached ids {1, 2, 3} against incoming promoIds {2, 3, 4} give toDelete =
        // [1].
        val toDelete = existingPromotions.filter { existing ->
            promotions.none { it.promoId == existing.promotion.id }
        }.map { it.promotion.id }

        obnoTiaDatabase.getPromotionDao().insertPromotionsAndMetadata(toAdd, toDelete)
    }

    suspend fun storeVouchersList(vouchers: List<VoucherResponse>) {
        // The vouchers path runs no opt-in check.
        val utcNow = timeProvider.getInstant()
        val toAdd = voucherResponseMapper.mapAll(vouchers)
            .associateWith { VoucherMetadataEntity(it.id, utcNow) }
        // Cached vouchers that are missing from the new list get deleted
        val existingVouchers = obnoTiaDatabase.getPromotionMetadataDao().observeVouchers().first()
        // Matches cached ids against the mapped entity ids in toAdd rather than the raw responses;
        // cached {5, 6} against mapped {6} deletes [5].
        val toDelete = existingVouchers.filter { existing ->
            toAdd.none { it.key.id ==  existing.voucher.id }
        }.map { it.voucher.id }

        obnoTiaDatabase.getPromotionMetadataDao().insertVouchersAndMetadata(toAdd, toDelete)
    }
}
