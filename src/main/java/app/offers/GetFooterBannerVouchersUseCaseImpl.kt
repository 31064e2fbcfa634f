/*
 * Turns the observed offers into footer banner groups, recomputed on every repository emission.
 * Expired offers are dropped against the current London time. Vouchers are then mapped to
 * ActiveOffer items and split into rewards (category "R") and the rest. Three groups are built
 * from these: redeemable interactive vouchers, Free Drink rewards and birthday vouchers. Each
 * group is emptied as soon as any of its candidates is active, so a group holds items only while
 * none of them is active.
 */
package app.offers

import app.activeoffer.OfferGroups
import app.activeoffer.OfferType
import app.obnotia.ObnoTiaRepository
import app.obnotia.removeExpired
import app.timeprovider.TimeProvider
import app.usecase.OrderFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFooterBannerVouchersUseCaseImpl(
    private val offersRepository: ObnoTiaRepository,
    private val voucherToActiveOfferItemMapper: VoucherToActiveOfferItemMapper,
    private val timeProvider: TimeProvider,
) : OrderFlowUseCase {

    override fun execute(): Flow<OfferGroups> {
        return offersRepository.observeOffers()
            .map { it.removeExpired(timeProvider.nowLondonZoned()) }
            .map { offers ->
                val vouchers = offers.vouchers.map { voucherToActiveOfferItemMapper.map(it) }
                val (rewards, vouchersWithoutRewards) = vouchers.partition { it.category == "R" }

                val hasActiveVoucher: Boolean = vouchersWithoutRewards
                    .any {
                        it.type == OfferType.VOUCHER &&
                            it.isActive
                    }
                // Any active non-reward voucher empties every voucher-based group; for example,
                // one active voucher among five leaves the redeemables and birthday lists empty.
                val activeVouchers = if (hasActiveVoucher.not()) vouchersWithoutRewards
                else emptyList()

                val activeInteractives = activeVouchers.filter { it.isInteractive }
                    .takeIf { interactives -> interactives.any { it.isActive }.not() }
                    .orEmpty()
                val activeRedeemables = activeInteractives
                    .filter { it.isRedeemable }
                // This matches the exact name, unlike the birthday check, which is a
                // case-insensitive substring match.
                val activeFreeDrinks = rewards.filter { it.name == "Free Drink"}
                    .takeIf { freeDrinks -> freeDrinks.any { it.isActive }.not() }
                    .orEmpty()
                val activeBirthday = activeVouchers
                    .filter { offer -> offer.name.contains(BIRTHDAY, ignoreCase = true) }
                    .takeIf { bday -> bday.any { it.isActive }.not() }
                    .orEmpty()
                OfferGroups(
                    redeemables = activeRedeemables,
                    freeDrinks = activeFreeDrinks,
                    birthday = activeBirthday
                )
            }
    }

    private companion object {
        const val BIRTHDAY = "Birthday"
    }
}
