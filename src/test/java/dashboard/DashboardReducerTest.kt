/*
 * Calls DashboardReducer directly, with a real DashboardSectionMapper, on hand-built states and
 * actions, with no UI or server involved.
 */
package dashboard

import app.dashboard.Dashboard
import app.dashboard.DashboardCard
import app.dashboard.DashboardSection
import app.onboarding2.DashboardSectionMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's reducer: what a dashboard change warms up, and that an unchanged value keeps the state. */
@RunWith(RobolectricTestRunner::class)
class DashboardReducerTest {
    private val reducer = DashboardReducer(DashboardSectionMapper())

    /**
     * Builds a card whose id and route are both the given URL; every other field is blank, empty
     * or null.
     */
    private fun card(url: String) = DashboardCard(
        url, "", "", "", DashboardCard.Route(url), DashboardCard.Recurrence(emptyList(), null, null),
        null, "", "", null, emptySet(), DashboardCard.CardType.NORMAL, ""
    )

    @Test
    fun aNewDashboardWarmsUpItsWebRoutesOnce() {
        val cards = listOf(card("https://example.test/a"), card("app://stores"), card("https://example.test/a"))
        val dashboard = Dashboard("home", "Home", listOf(DashboardSection("Top", cards, "carousel")))
        val state = reducer(DashboardState(), DashboardAction.DashboardChangedAction(dashboard))
        assertEquals(setOf("https://example.test/a"), state.warmUpUrls)
    }

    @Test
    fun anUnchangedValueKeepsTheSameState() {
        val state = DashboardState(firstName = "Ann")
        // assertSame checks identity: setting the first name the state already holds must return
        // the very same object, while a different name must give a state carrying the new name.
        assertSame(state, reducer(state, DashboardAction.FirstNameChanged("Ann")))
        assertEquals("Bea", reducer(state, DashboardAction.FirstNameChanged("Bea")).firstName)
    }
}
