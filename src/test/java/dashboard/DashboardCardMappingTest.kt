/*
 * Checks the two content mappers on hand-built entities. DashboardCardMapper turns a card into the
 * app's DashboardCard, or throws IllegalArgumentException when the card can't be used.
 * RecurrenceMapper does the same for a card's days and time window.
 */
package dashboard

import app.content.mapper.DashboardCardMapper
import app.content.mapper.RecurrenceMapper
import app.dashboard.DashboardCard
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

/** How a dashboard card from the content service becomes the app's: its tap and its recurrence. */
class DashboardCardMappingTest {

    @Test
    fun aCardOpensItsRouteAndOneWithNeitherCampaignNorRouteIsRefused() {
        val card = DashboardCardEntity().apply {
            route = DashboardCardEntity.RouteEntity().apply { url = "https://example.test/offer" }
        }
        // A card with only a route maps to a Route with the same URL.
        assertEquals(DashboardCard.Route("https://example.test/offer"), DashboardCardMapper().map(card))
        assertThrows(IllegalArgumentException::class.java) { DashboardCardMapper().map(DashboardCardEntity()) }
    }

    @Test
    fun aCampaignWithARouteButNoGotItButtonIsRefusedAsTheSectionDropsIt() {
        // The campaign has a title, body and route but no got-it button, which is enough for the
        // mapper to refuse it.
        val card = DashboardCardEntity().apply {
            campaign = DashboardCardEntity.CampaignEntity().apply {
                title = "Autumn drinks"
                body = "Try them now"
                route = DashboardCardEntity.RouteEntity().apply { url = "https://example.test/autumn" }
            }
        }
        // the section mapper drops a card whose mapping throws IllegalArgumentException and keeps the others
        assertThrows(IllegalArgumentException::class.java) { DashboardCardMapper().map(card) }
    }

    @Test
    fun aRecurrenceMustStartBeforeItEnds() {
        val recurrence = DashboardCardEntity.RecurrenceEntity().apply {
            // The trailing space in the day name is accepted, as the MONDAY result below shows.
            days = listOf("monday ")
            startTime = "17:00"
            endTime = "09:00"
        }
        // A start at 17:00 after an end at 09:00 is refused; once the times are swapped, the same
        // entity maps.
        assertThrows(IllegalArgumentException::class.java) { RecurrenceMapper().map(recurrence) }
        recurrence.startTime = "09:00"
        recurrence.endTime = "17:00"
        assertEquals(listOf(DayOfWeek.MONDAY), RecurrenceMapper().map(recurrence).days)
    }
}
