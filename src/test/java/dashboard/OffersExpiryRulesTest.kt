/*
 * Checks removeExpired against one fixed instant. Vouchers, whole voucher groups and each group's
 * codes are all judged against that same instant, and a voucher's status counts as well as its end
 * time.
 */
package dashboard

import app.obnotia.ObnoTia
import app.obnotia.Voucher
import app.obnotia.VoucherStatus
import app.obnotia.removeExpired
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.renmerex.coremodule.obnotia.model.VoucherGroup
import uk.co.renmerex.coremodule.obnotia.model.VoucherGroupEntry
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The offers' expiry filter the dashboard's free-drinks count rests on (ObnoTiaFilters.removeExpired). */
class OffersExpiryRulesTest {
    /**
     * A fixed instant in UTC keeps the outcome independent of the real clock.
     */
    private val now = ZonedDateTime.of(2026, 12, 14, 9, 0, 0, 0, ZoneOffset.UTC)

    private fun voucher(id: Int, end: ZonedDateTime?, status: VoucherStatus = VoucherStatus.ISSUED) = Voucher(
        id, "C$id", end, status, 1, false, true, null, null, "Free Drink", null, null, Instant.EPOCH,
        false, false, emptySet(), emptySet(), true, emptyList(), emptyList(), null
    )

    /**
     * Voucher groups and their codes take epoch milliseconds, while vouchers take ZonedDateTime,
     * hence this conversion.
     */
    private fun millis(at: ZonedDateTime) = at.toInstant().toEpochMilli()

    @Test
    fun expiredVouchersAndCodesGoWhileLiveOnesAndOpenEndedOnesStay() {
        // "Rewards" expires in three days, so it stays. Of its codes, "old" ended a minute ago and
        // must go, and "new" ends tomorrow and must stay.
        val group = VoucherGroup(
            "Rewards", null, millis(now.plusDays(3)), 2, "reward.png", 2, null,
            listOf(VoucherGroupEntry("old", millis(now.minusMinutes(1)), "ISSUED"), VoucherGroupEntry("new", millis(now.plusDays(1)), "ISSUED"))
        )
        // The same group, renamed and expired a day ago, so the whole group must be removed.
        val expiredGroup = group.copy(name = "Gone", expirationDate = millis(now.minusDays(1)))
        // Voucher 1 ends tomorrow and stays. Voucher 2 ended a second ago and goes. Voucher 3 has
        // no end and stays. Voucher 4 ends tomorrow but already has EXPIRED status and goes. That
        // leaves ids [1, 3].
        val offers = ObnoTia(
            emptyList(),
            listOf(voucher(1, now.plusDays(1)), voucher(2, now.minusSeconds(1)), voucher(3, null), voucher(4, now.plusDays(1), VoucherStatus.EXPIRED)),
            listOf(group, expiredGroup),
        )

        val live = offers.removeExpired(now)

        assertEquals(listOf(1, 3), live.vouchers.map { it.id })
        assertEquals(listOf("Rewards"), live.voucherGroup.map { it.name })
        assertEquals(listOf("new"), live.voucherGroup.single().codeList.map { it.code })
    }
}
