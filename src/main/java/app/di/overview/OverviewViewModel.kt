/*
 * Drives the overview screen from a single OverviewData. During construction it tracks the screen
 * analytics and copies the data's resources into a StateFlow of OverviewState. When
 * displayStoreName is set, it also fetches the current store name in a coroutine and fills the
 * subtitle. A button tap tracks the button event and emits an Event on LiveData. StoreRepository
 * comes through Lazy and is only obtained when the store name is needed.
 */
package app.di.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.StoreRepository
import app.events.Event
import app.coroutines.CoroutineContextProvider
import dagger.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.features.overview.OverviewData

class OverviewViewModel(
  private val analyticsTracker: CompositeAnalyticsTracker,
  private val overviewData: OverviewData,
  private val coroutineContextProvider: CoroutineContextProvider,
  storeRepository: Lazy<StoreRepository>,
) : ViewModel() {

  /**
   * The zero ids and the empty list are overwritten in init before construction returns, so
   * collectors never see them.
   */
  private val mutableState = MutableStateFlow(OverviewState(
      instructionImageRes = 0,
      titleTextRes = 0,
      buttonTextRes = 0,
      stepsData = emptyList(),
      subtitleString = null,
      subtextRes = null,
  ))
  val state: StateFlow<OverviewState> = mutableState

  private val mutableEvent = MutableLiveData<Event<Unit>>()
  val event: LiveData<Event<Unit>> = mutableEvent

  init {
    analyticsTracker.trackScreen(overviewData.screenAnalytics)

    // subtitleString stays null here and is only filled by the coroutine below.
    mutableState.value = mutableState.value.copy(
      instructionImageRes = overviewData.overviewImageRes,
      titleTextRes = overviewData.overviewTitleRes,
      buttonTextRes = overviewData.overviewBtnTextRes,
      stepsData = overviewData.overviewSteps,
      subtextRes = overviewData.overviewSubtext
    )

    if (overviewData.displayStoreName) {
      // The current store's name is loaded off the launching context and shown as the subtitle.
      viewModelScope.launch(coroutineContextProvider.main()) {
        // The current state is read as the receiver before the IO call suspends, and its copy is
        // written back on the main context. The IO context runs blockingGet, which blocks that
        // thread until the repository answers. A null store or name leaves the subtitle null.
        mutableState.value = mutableState.value.copy(
          subtitleString = withContext(coroutineContextProvider.io()) {
            storeRepository.get().getCurrentStore().blockingGet()?.storeName
          }
        )
      }
    }
  }

  /**
   * The event is tracked before the UI event is emitted. Setting LiveData.value requires the main
   * thread, so this must be called from it.
   */
  fun onButtonClick() {
    analyticsTracker.trackEvent(overviewData.btnEventAnalytics)
    mutableEvent.value = Event(Unit)
  }
}
