/*
 * Builds the optional mini WeldeTor summary from dashboard state, and returns null whenever
 * showMiniWeldeTor is false.
 */
package dashboard.items

import actions.IntProvider
import app.weldetor.WeldeTorDetails
import dashboard.DashboardState

class MiniWeldeTorFactory(
    private val maxBeansUseCase: IntProvider,
    private val totalFreeDrinksUseCase: TotalFreeDrinksCounter,
    private val showMiniWeldeTor: Boolean
) {
    fun createMiniWeldeTor(dashboardState: DashboardState): WeldeTorDetails? {
        return if (showMiniWeldeTor) {
            // The beans count is the length of the card's bean sequence; the maximum comes from
            // the injected provider, and free drinks from TotalFreeDrinksCounter.
            WeldeTorDetails(
                freeDrinkCount = totalFreeDrinksUseCase.countFreeDrinks(dashboardState.obnoTia),
                beansCount = dashboardState.cardData.beansSequence.size,
                maxAmountOfBeans = maxBeansUseCase.execute()
            )
        } else {
            null
        }
    }
}
