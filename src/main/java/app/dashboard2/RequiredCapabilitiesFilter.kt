/*
 * Keeps card order; a card needing no capabilities always passes, since containsAll of an empty
 * collection is true, and an empty supported set keeps only such cards.
 */
package app.dashboard2

import app.dashboard.DashboardCard

/**
 * Keeps the dashboard cards this app can show: a card names the capabilities it needs
 * (DashboardCard.requiredCapabilities, from the content service), and it is kept only when each of
 * them is one the app supports.
 */
class RequiredCapabilitiesFilter(private val supportedCapabilities: Set<String>) {

    fun filter(cards: List<DashboardCard>): List<DashboardCard> =
        cards.filter { card -> supportedCapabilities.containsAll(card.requiredCapabilities) }
}
