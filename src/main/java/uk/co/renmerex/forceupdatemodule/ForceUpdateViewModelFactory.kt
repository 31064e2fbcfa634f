package uk.co.renmerex.forceupdatemodule

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appupdate.AppUpdateViewModel
import app.update.UpdateState

/**
 * Builds an AppUpdateViewModel for one UpdateState; the model class passed in is ignored.
 */
class ForceUpdateViewModelFactory(
  private val playStoreApplicationId: String,
  private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
  private val updateExperience: UpdateState
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The cast is unchecked: requesting any other ViewModel type fails only when the result is
    // used.
    @Suppress("UNCHECKED_CAST")
    return AppUpdateViewModel(playStoreApplicationId, compositeAnalyticsTracker, updateExperience) as T
  }

  /**
   * Supplies the factory given only the UpdateState; the other arguments come from the
   * implementation.
   */
  interface Factory {
    fun create(updateExperience: UpdateState): ForceUpdateViewModelFactory
  }
}
