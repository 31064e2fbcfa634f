package app.ixdenex

import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaRepository
import app.obnotia.removeExpired
import app.obnotia.removeGiftingOnlyVouchers
import app.storage.CollectVouchersStorage as SelectedCollectVouchersStorage
import app.timeprovider.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Joins repository offers with stored selections into a single flow of ObnoTia.
 */
class CollectOffersCache(
    selectedCollectVouchersStorage: SelectedCollectVouchersStorage,
    obnoTiaRepo: ObnoTiaRepository,
    timeProvider: TimeProvider,
) {
    private val selectedVouchersStorage = selectedCollectVouchersStorage
    private val obnoTiaRepo = obnoTiaRepo
    private val timeProvider = timeProvider

    fun getOffersFlow(): Flow<ObnoTia> {
        // Expiry is judged against timeProvider.now() only when the repository emits, so a voucher
        // that expires between emissions stays in the list until the next repository or selection
        // emission.
        return combine(
            obnoTiaRepo.observeOffers()
                .map { it.removeExpired(timeProvider.nowLondonZoned()) }
                .map { it.removeGiftingOnlyVouchers() },
            selectedVouchersStorage.observeSelectedCollectVouchers(),
        ) { offers, selectedIds ->
            // Mark each voucher as opted in when its id is among the selected ones.
            val mappedVouchers = offers.vouchers
                .map { it.copy(optedIn = selectedIds.contains(element = it.id)) }
            // Only vouchers are rebuilt with optedIn; promotions and voucherGroups pass through
            // unchanged.
            ObnoTia(
                promotions = offers.promotions,
                vouchers = mappedVouchers,
                voucherGroup = offers.voucherGroup,
            )
        }
    }

    /**
     * No state is kept here; observers of getOffersFlow see the change once observeSelectedIds
     * emits the new ids.
     */
    fun selectVouchers(selectedVoucherIds: List<Int>) {
        // The cache will update after this selection through the storage observation.
        selectedVouchersStorage.setSelectedCollectVouchers(selectedVoucherIds)
    }
}
