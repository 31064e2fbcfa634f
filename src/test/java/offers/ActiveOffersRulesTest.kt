/*
 * Feeds GetStoredActiveOffersUseCaseImpl a repository whose observeOffers emits one fixed ObnoTia
 * and whose other calls do nothing, plus real mappers and checkers, and reads the first list the
 * flow emits. Each voucher changes one field of a base that passes every rule, so each exclusion
 * traces back to a single rule. The listing must keep only the promotion and the base voucher,
 * with the promotion first.
 */
package offers

import app.activeoffer.OfferType
import app.di3.RewardToOfferMapper
import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaRepository
import app.obnotia.OfferChoice
import app.obnotia.Promotion
import app.obnotia.Voucher
import app.obnotia.VoucherStatus
import app.offers.GetStoredActiveOffersUseCaseImpl
import app.offers.VoucherToActiveOfferItemMapper
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.time.SystemTimeProvider
import icons.IconCategoryFileNames
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime

/**
 * The code screen's offers list (GetStoredActiveOffersUseCaseImpl): only offers valid in store, active at this
 * hour and day and not expired are listed, free drinks first, then the rest by name.
 */
class ActiveOffersRulesTest {
    /**
     * One moment serves as now for the whole instance, and end dates sit a full day either side of
     * it, so the clock moving during the run cannot change the outcome.
     */
    private val now = ZonedDateTime.now()
    /**
     * Together with allDays, this makes the base voucher and the promotion active at any hour of
     * any day the test runs.
     */
    private val allHours = (0..23).toList()
    private val allDays = DayOfWeek.values().toList()

    /**
     * The default channel set, OfferChoice.Skipped, is what the kept entries carry; voucher 2
     * swaps it for Viewed and is dropped.
     */
    private fun voucher(id: Int, name: String, channels: Set<OfferChoice> = setOf(OfferChoice.Skipped),
                        hours: List<Int> = allHours, end: ZonedDateTime = now.plusDays(1)) = Voucher(
        id, "C$id", end, VoucherStatus.ISSUED, 1, false, true, null, null, name, null, null, Instant.EPOCH,
        false, false, channels, emptySet(), true, hours, allDays, null
    )

    @Test
    fun onlyInStoreOffersActiveNowAreListedFreeDrinksFirst() = runBlocking {
        // The promotion's "Treat Drop" text is what becomes the icon name checked at the end.
        val promotion = Promotion(9, "Free Drink Friday", null, true, false, null, "Treat Drop", null, null,
            now.plusDays(1), Instant.EPOCH, setOf(OfferChoice.Skipped), emptySet(), true, allHours, allDays)
        // Voucher 1 passes every rule; voucher 2 fails on channel, voucher 3 has no active hours,
        // and voucher 4 ended yesterday.
        val offers = ObnoTia(
            listOf(promotion),
            listOf(voucher(1, "Cake"), voucher(2, "Delivery only", channels = setOf(OfferChoice.Viewed)),
                voucher(3, "Not this hour", hours = emptyList()), voucher(4, "Old", end = now.minusDays(1))),
            emptyList(),
        )
        // Only observeOffers feeds the listing; the other members return empty values.
        val repository = object : ObnoTiaRepository {
            override fun observeOffers() = flowOf(offers)
            override suspend fun refresh() = Unit
            override suspend fun createShareLink(request: List<uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest>) = ""
            override suspend fun acceptVouchers(requestArgs: uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs) = Unit
            override suspend fun updateOptIns(optInOrOut: Map<Int, Boolean>) = Unit
            override suspend fun refreshVouchers(storeId: String?) = Unit
        }
        // The rewards summariser calls error, so the test fails if the use case asks for a summary
        // of these offers.
        val listed = GetStoredActiveOffersUseCaseImpl(
            repository, VoucherToActiveOfferItemMapper(IconCategoryFileNames(), DayAndHourChecker()),
            RewardToOfferMapper(IconCategoryFileNames()), SystemTimeProvider(), { OfferChannelValidator() },
            { error("no rewards to summarise") }, { DayAndHourChecker() },
        ).execute().first()

        // Of the four vouchers only Cake survives, and it comes after the promotion.
        assertEquals(listOf("Free Drink Friday", "Cake"), listed.map { it.name })
        assertEquals(OfferType.PROMOTION, listed[0].type)
        assertEquals(true, listed[0].optIn)
        // The promotion's category text becomes a lower-case, underscored icon file name.
        assertEquals("icon_treat_drop.png", listed[0].iconApiName)
    }
}
