/*
 * Builds navigation directions from the dashboard: a bare dashboard action, an express scan action
 * carrying its mode, and a home rewards action carrying a flag. The companion factory is the only
 * way to create the private direction classes, and each class writes its value into a Bundle under
 * a fixed key.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources6.ViewIds
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import java.io.Serializable

class DashboardNavigationActions {

  companion object factory {
    fun toDashboardAction(): NavDirections = ActionOnlyNavDirections(ViewIds.dashboardActionId)

    fun toExpressScanAction(expressScanMode: ExpressScanMode): NavDirections =
        ExpressScanNavigation(expressScanMode)

    fun toHomeRewardsAction(
      canShowShareGiftOnboarding: Boolean
    ): NavDirections = HomeRewardsNavigation(canShowShareGiftOnboarding)
  }

  private data class ExpressScanNavigation(val expressScanMode: ExpressScanMode) : NavDirections {

    override val actionId: Int = ViewIds.expressScanActionId

    /**
     * A fresh Bundle is built on every read. The mode goes in as a Parcelable if its class
     * implements Parcelable, and otherwise as a Serializable. Any other type throws
     * UnsupportedOperationException only when arguments is read, not when the direction is
     * created.
     */
    override val arguments: Bundle
      get() {
        val toBundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExpressScanMode::class.java)) {
          toBundle.putParcelable("expressScanMode", expressScanMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpressScanMode::class.java)) {
          toBundle.putSerializable("expressScanMode", expressScanMode as Serializable)
        } else {
          throw UnsupportedOperationException(ExpressScanMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return toBundle
      }

    override fun toString(): String =
        "ActionDashboardFragmentToExpressScanActivity(expressScanMode=" + expressScanMode + ")"
  }

  /**
   * As a data class, its equality compares only the flag, so two instances with the same flag are
   * equal.
   */
  private data class HomeRewardsNavigation(val canShowShareGiftOnboarding: Boolean) : NavDirections {

    override val actionId: Int = ViewIds.homeRewardsActionId

    override val arguments: Bundle
      get() {
        val toBundle = Bundle()
        toBundle.putBoolean("canShowShareGiftOnboarding", canShowShareGiftOnboarding)
        return toBundle
      }

    override fun toString(): String =
        "ActionDashboardFragmentToHomeRewardsFragment(canShowShareGiftOnboarding=" + canShowShareGiftOnboarding + ")"
  }
}
