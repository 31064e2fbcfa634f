/*
 * Drives the table-picking screen. On creation it reads the current store's id on the IO context,
 * builds the row list from the order-to-table store list, and publishes it through a state flow
 * that starts out loading. Picking a table stores its number in ottStorage, sends an analytics
 * event and fires a one-shot event to the screen. The initially highlighted number comes from
 * ottStorage, so a table picked earlier is shown as selected once the rows are built.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

import javax.inject.Inject
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.StoreRepository
import app.di.prefs.CollectStoreState
import app.events.Event
import app.storefinder.GetOttStoresUseCase
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ViewState
import analytics.CompositeAnalyticsTracker

class OttSelectTableViewModel @Inject constructor(
    private val ottStorage: CollectStoreState,
    private val getOttStoresUseCase: GetOttStoresUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val storeRepository: StoreRepository,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) : ViewModel() {

    /**
     * Carries no data: the chosen number is kept in ottStorage, not in the event.
     */
    private val mutableStoreEvents = MutableLiveData<Event<Unit>>()
    val storeEvents: LiveData<Event<Unit>> = mutableStoreEvents

    /**
     * Starts with no rows and loading on, so the screen can show progress until loadOttStore
     * replaces both fields.
     */
    private val uiState = MutableStateFlow(
        ViewState(
            tableItems = emptyList(),
            isLoading = true,
            selectedTableNumber = ottStorage.collectStoreNumber,
        )
    )

    init {
        // loadOttStore only launches a coroutine, so the screen-tracking call below runs before
        // any rows exist.
        loadOttStore()
        compositeAnalyticsTracker.trackScreen(ScreenState.OttSelection(ottStorage.collectStoreCode!!))
    }

    fun clearSelection() {
        // Only selectedTableNumber changes here; tableItems keep the isSelected flags they were
        // built with.
        uiState.value = uiState.value.copy(selectedTableNumber = ottStorage.collectStoreNumber)
    }

    fun selectTable(number: Int) {
        // Storage is written before the event fires, so an observer reacting to storeEvents
        // already finds the new number in ottStorage.
        ottStorage.collectStoreNumber = number
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.OttSelectTable(ottStorage.collectStoreCode!!, number.toString()))
        mutableStoreEvents.value = Event(Unit)
    }

    fun getUiState(): StateFlow<ViewState> = uiState

    private fun loadOttStore() {
        viewModelScope.launch {
            // The blocking read runs on the io context so the main thread does not wait; a null
            // store or storeId leads to a list with only the placeholder row.
            val currentStoreId = withContext(coroutineContextProvider.io()) {
                storeRepository.getCurrentStore().blockingGet()?.storeId
            }
            // Rows and the loading flag change in one copy, so observers never see rows while
            // loading is still true.
            uiState.value = uiState.value.copy(tableItems = buildTableItems(currentStoreId), isLoading = false)
        }
    }

    // Placeholder row first, followed by the tables of the current store.
    private fun buildTableItems(currentStoreId: String?): List<TableItemAdapter.OttTableItem> {
        return listOf(TableItemAdapter.OttTableItem.PlaceholderItem) +
                getOttStoresUseCase.getOttStores().firstOrNull { it.storeId == currentStoreId }?.tables.orEmpty().map {
                    // isSelected compares against the state at build time, e.g. stored number 4
                    // and tables 3, 4, 5 give placeholder, 3 unselected, 4 selected, 5 unselected.
                    TableItemAdapter.OttTableItem.TableItem(
                        isSelected = it.number == uiState.value.selectedTableNumber,
                        table = it,
                    )
                }
    }
}
