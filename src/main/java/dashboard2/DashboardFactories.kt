/*
 * Exposes DashboardReducer as a plain reducer function type and OnboardingSelectorImpl as its
 * OnboardingSelector interface; each returns its argument unchanged, only widening the type.
 */
package dashboard2

import app.onboarding2.OnboardingSelector
import app.onboarding2.OnboardingSelectorImpl
import dashboard.DashboardAction
import dashboard.DashboardReducer
import dashboard.DashboardState

abstract class DashboardFactories {

    companion object Factory {
        fun reducer(dashboardStateReducer: DashboardReducer): (DashboardState, DashboardAction) -> DashboardState {
            return dashboardStateReducer
        }

        fun useCase(useCase: OnboardingSelectorImpl): OnboardingSelector {
            return useCase
        }
    }
}
