/*
 * Builds AppUpdateViewModel instances for ForceUpdateActivity. It combines the injected
 * application id and analytics tracker with an UpdateState supplied at runtime through the
 * assisted Factory.
 */
package uk.co.renmerex.forceupdatemodule

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appupdate.AppUpdateViewModel
import app.update.UpdateState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Named

class ForceUpdateViewModelFactory @AssistedInject constructor(
  @Named("applicationId") private val playStoreApplicationId: String,
  private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
  @Assisted private val updateExperience: UpdateState
) : ViewModelProvider.NewInstanceFactory() {
  /**
   * modelClass is ignored and an AppUpdateViewModel is always returned, so the unchecked cast
   * holds only when callers ask for that class, as the activity does.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return AppUpdateViewModel(playStoreApplicationId, compositeAnalyticsTracker, updateExperience) as T
  }

  @AssistedFactory
  interface Factory {
    fun create(updateExperience: UpdateState): ForceUpdateViewModelFactory
  }
}
