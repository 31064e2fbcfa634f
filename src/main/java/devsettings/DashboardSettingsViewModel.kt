/*
 * Backs a developer settings screen. Each setting lives in its own MutableLiveData seeded from its
 * store, and one MediatorLiveData merges them into the list of rows the screen renders. A change
 * enters through onVariantSelected or onSwitchToggled and lands in one source LiveData. That
 * source's mediator callback writes the value back to its store and rebuilds the whole row list.
 * Separately, a Compose state holds screen flags (snackbar, express code, crash) that row
 * callbacks set to true, and the extension members at the end map the names used here onto the
 * stores' own accessors.
 */
package devsettings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.prefs.DeleteAccountPageStore
import app.di.prefs.BrarevelOverviewStore
import app.di.prefs.ToggleStore
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.schedulers.Schedulers
import app.storage.DeveloperSettingsStorage
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

/**
 * Dependencies are injected. getDashboardVariantsUseCase and schedulersProvider are used only by
 * loadDashboardVariants, while stringProvider supplies both the row labels and the strings
 * onSwitchToggled matches against.
 */
class DashboardSettingsViewModel @Inject constructor(
    private val developerSettingsStorage: DeveloperSettingsStorage,
    private val getDashboardVariantsUseCase: DashboardVariantsUseCase,
    private val schedulersProvider: Schedulers,
    private val showBrarevelOverviewStorage: BrarevelOverviewStore,
    private val showCsdOverviewStorage: ToggleStore,
    private val stringProvider: StringProvider,
    private val showDeleteAccountPageStorage: DeleteAccountPageStore
) : ViewModel() {

    /**
     * Compose snapshot state rather than LiveData. Every update replaces the whole value with a
     * copy, so fields not named in the copy keep their current values.
     */
    private val uiState = mutableStateOf(DevSettingsUiState())
    /**
     * Each source LiveData below is constructed with a value, so LiveData counts it as already
     * set. When _settingsLiveData gets its first active observer, each of the ten sources
     * dispatches once, writing its current value back to its store and rebuilding the list each
     * time.
     */
    private val selectedVariantLiveData: MutableLiveData<String> =
        MutableLiveData(developerSettingsStorage.selectedDashboardVariant)
    private val developerFlagDLiveData: MutableLiveData<Boolean> =
        MutableLiveData(developerSettingsStorage.developerFlagD)
    private val brarevelOverviewLiveData: MutableLiveData<Boolean> =
        MutableLiveData(showBrarevelOverviewStorage.brarevelOverviewFlag)
    private val developerFlagKLiveData: MutableLiveData<Boolean> =
        MutableLiveData(developerSettingsStorage.developerFlagK)
    private val developerFlagJLiveData: MutableLiveData<Boolean> =
        MutableLiveData(developerSettingsStorage.developerFlagJ)
    private val developerFlagMLiveData: MutableLiveData<Boolean> =
        MutableLiveData(developerSettingsStorage.developerFlagM)
    private val deleteAccountPageLiveData: MutableLiveData<Boolean> =
        MutableLiveData(showDeleteAccountPageStorage.deleteAccountPageFlag)
    private val csdOverviewLiveData: MutableLiveData<Boolean> =
        MutableLiveData(showCsdOverviewStorage.csdDashboardFeatureFlag)
    private val developerFlagILiveData: MutableLiveData<Boolean> =
        MutableLiveData(developerSettingsStorage.developerFlagI)
    private val developerFlagFLiveData: MutableLiveData<Boolean> =
        MutableLiveData(developerSettingsStorage.developerFlagF)


    /**
     * Stays null until loadDashboardVariants succeeds, and each later successful load replaces it
     * with a new array.
     */
    private var variantIds: Array<String>? = null
    /**
     * Holds no value until a source dispatches, which only happens once settingsLiveData has an
     * active observer.
     */
    private val _settingsLiveData = MediatorLiveData<List<DevSettingsItem>>()
    val settingsLiveData: LiveData<List<DevSettingsItem>> = _settingsLiveData

    /**
     * Every callback persists first and then rebuilds. buildSettingsItems reads the source
     * LiveData values, which already hold the new value when the callback runs. Adding a setting
     * needs five matching pieces: a LiveData field, an addSource here, a private setter, a row in
     * buildSettingsItems or buildSwitchItems, and a branch in onSwitchToggled.
     */
    init {
        _settingsLiveData.addSource(selectedVariantLiveData) { selectedVariant ->
            developerSettingsStorage.selectedDashboardVariant = selectedVariant
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(developerFlagDLiveData) { isEnabled ->
            developerSettingsStorage.developerFlagD = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(brarevelOverviewLiveData) { isEnabled ->
            showBrarevelOverviewStorage.setBrarevelOverviewFlag(isEnabled)
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(developerFlagKLiveData) { isEnabled ->
            developerSettingsStorage.developerFlagK = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(developerFlagJLiveData) { isEnabled ->
            developerSettingsStorage.developerFlagJ = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(developerFlagMLiveData) { isEnabled ->
            developerSettingsStorage.developerFlagM = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(csdOverviewLiveData) { isEnabled ->
            showCsdOverviewStorage.csdDashboardFeatureFlag = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(deleteAccountPageLiveData) { isEnabled ->
            showDeleteAccountPageStorage.setDeleteAccountPageFlag(isEnabled)
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(developerFlagILiveData) {isEnabled ->
            developerSettingsStorage.developerFlagI = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }
        _settingsLiveData.addSource(developerFlagFLiveData) {isEnabled ->
            developerSettingsStorage.developerFlagF = isEnabled
            _settingsLiveData.value = buildSettingsItems()
        }

    }

    /**
     * Only showExpressCodeState changes. The clickable header row passes true, and no row callback
     * passes false, so the screen must call this with false to clear it.
     */
    fun setUiStateLoading(loadingEnabled: Boolean) {
        val state = getUiStateValue().copy(showExpressCodeState = loadingEnabled)
        setUiState(state)
    }

    /**
     * Only showSnackBarState changes. The dropdown's onOptionSelect passes true, and clearing it
     * is left to the caller passing false.
     */
    fun setUiStateVariantFlag(showSnackBar: Boolean) {
        val state = getUiStateValue().copy(showSnackBarState = showSnackBar)
        setUiState(state)
    }

    /**
     * These private setters call LiveData.setValue, which must run on the main thread. The new
     * value reaches the store only through the matching addSource callback in init.
     */
    private fun setDeveloperFlagD(isDeveloperFlagEnabled: Boolean) {
        developerFlagDLiveData.setValue(isDeveloperFlagEnabled)
    }

    private fun setBrarevelOverviewFlag(isBrarevelOverviewFlagEnabled: Boolean) {
        brarevelOverviewLiveData.setValue(isBrarevelOverviewFlagEnabled)
    }

    private fun getBrarevelOverviewFlag(): LiveData<Boolean> {
        return brarevelOverviewLiveData
    }

    private fun getDeveloperFlagDLiveData(): LiveData<Boolean> {
        return developerFlagDLiveData
    }

    private fun setDeveloperFlagJ(isDeveloperFlagEnabled: Boolean) {
        developerFlagJLiveData.setValue(isDeveloperFlagEnabled)
    }

    private fun setDeleteAccountPageFlag(isDeleteAccountPageFlagEnabled: Boolean) {
        deleteAccountPageLiveData.setValue(isDeleteAccountPageFlagEnabled)
    }

    private fun setDeveloperFlagK(isDeveloperFlagEnabled: Boolean) {
        developerFlagKLiveData.setValue(isDeveloperFlagEnabled)
    }

    private fun getDeveloperFlagKLiveData(): LiveData<Boolean> {
        return developerFlagKLiveData
    }

    private fun setDeveloperFlagI(isDeveloperFlagEnabled: Boolean) {
        developerFlagILiveData.setValue(isDeveloperFlagEnabled)
    }

    private fun setCsdOverviewFlag(isCsdOverviewEnabled: Boolean) {
        csdOverviewLiveData.setValue(isCsdOverviewEnabled)
    }
    private fun setDeveloperFlagM(isDeveloperFlagEnabled: Boolean) {
        developerFlagMLiveData.setValue(isDeveloperFlagEnabled)
    }

    private fun setDeveloperFlagF(isDeveloperFlagEnabled: Boolean) {
        developerFlagFLiveData.setValue(isDeveloperFlagEnabled)
    }

    /**
     * Rebuilt from scratch on every source change, so labels are fetched from stringProvider again
     * each time.
     */
    private fun buildSettingsItems(): List<DevSettingsItem> {
        val settingsOptions = mutableListOf<DevSettingsItem>()
        // Nine fixed rows come first: header, variant dropdown, flag D switch, divider, clickable
        // express-code header, divider, feature-flags header, divider and crash button. A null
        // LiveData value falls back to an empty string for the dropdown and false for the switch.
        settingsOptions.addAll(
            arrayOf(
                DevSettingsItem.SettingsHeader(
                    stringProvider.getString(ResourceIdsSecondary.dashboardSettingsHeader)
                ),
                DevSettingsItem.DropDownList(
                    title = stringProvider.getString(ResourceIdsSecondary.dashboardVariantTitle),
                    options = listOf(
                        "default_v2",
                        "gamification_v4",
                        "rebrand_v3"
                    ),
                    selectedOption = getSelectedVariantLiveData().value ?: "",
                    onOptionSelect = { setUiStateVariantFlag(true) },
                    viewModel = this
                ),
                DevSettingsItem.SwitchOption(
                    title = stringProvider.getString(ResourceIdsSecondary.developerFlagDTitle),
                    viewModel = this,
                    switchState = getDeveloperFlagDLiveData().value ?: false
                ),
                DevSettingsItem.Divider,
                DevSettingsItem.SettingsHeaderWithClick(
                    title = stringProvider.getString(ResourceIdsSecondary.expressCodeTitle),
                    onClick = { setUiStateLoading(true) }
                ),
                DevSettingsItem.Divider,
                DevSettingsItem.SettingsHeader(
                    stringProvider.getString(ResourceIdsSecondary.featureFlagsHeader)
                ),
                DevSettingsItem.Divider,
                DevSettingsItem.CrashButton { refreshUiState() },
            )
        )
        // The eight feature-flag rows follow the fixed rows, giving seventeen rows in all.
        settingsOptions.addAll(buildSwitchItems())
        return settingsOptions
    }

    /**
     * The first four rows carry both a title and a subtitle, and the last four carry only a
     * subtitle. onSwitchToggled identifies all of these rows by subtitle, so each subtitle string
     * must resolve to a distinct value. For example, toggling the row labelled
     * developerFlagJSubtitle reaches setDeveloperFlagJ, whose source callback stores the value and
     * rebuilds the list.
     */
    private fun buildSwitchItems(): List<DevSettingsItem.FeatureFlag> {
        return listOf(
            DevSettingsItem.FeatureFlag(
                title = stringProvider.getString(ResourceIdsSecondary.brarevelOverviewTitle),
                subTitle = stringProvider.getString(ResourceIdsSecondary.brarevelOverviewSubtitle),
                switchState = getBrarevelOverviewFlag().value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                title = stringProvider.getString(ResourceIdsSecondary.developerFlagKTitle),
                subTitle = stringProvider.getString(ResourceIdsSecondary.developerFlagKSubtitle),
                switchState = getDeveloperFlagKLiveData().value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                title = stringProvider.getString(ResourceIdsSecondary.deleteAccountPageTitle),
                subTitle = stringProvider.getString(ResourceIdsSecondary.deleteAccountPageSubtitle),
                switchState = deleteAccountPageLiveData.value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                title = stringProvider.getString(ResourceIdsSecondary.developerFlagJTitle),
                subTitle = stringProvider.getString(ResourceIdsSecondary.developerFlagJSubtitle),
                switchState = developerFlagJLiveData.value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                subTitle = stringProvider.getString(ResourceIdsSecondary.developerFlagMSubtitle),
                switchState = developerFlagMLiveData.value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                subTitle = stringProvider.getString(ResourceIdsSecondary.csdOverviewSubtitle),
                switchState = csdOverviewLiveData.value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                subTitle = stringProvider.getString(ResourceIdsSecondary.developerFlagISubtitle),
                switchState = developerFlagILiveData.value ?: false,
                viewModel = this
            ),
            DevSettingsItem.FeatureFlag(
                subTitle = stringProvider.getString(ResourceIdsSecondary.developerFlagFSubtitle),
                switchState = developerFlagFLiveData.value ?: false,
                viewModel = this
            )
        )
    }



    /**
     * Must be called on the main thread. If settingsLiveData has no active observer, the new
     * variant is not written to developerSettingsStorage until an observer attaches, and then only
     * the latest value is written.
     */
    fun onVariantSelected(selectedVariant: String) {
        selectedVariantLiveData.setValue(selectedVariant)
    }

    /**
     * Branch conditions are evaluated top to bottom, calling stringProvider for each until one
     * equals switchTitle. The flag D switch is matched by its title and every feature-flag row by
     * its subtitle. If two strings resolve equal, the earlier branch wins.
     */
    fun onSwitchToggled(isEnabled: Boolean, switchTitle:String) {
        when (switchTitle) {
            stringProvider.getString(ResourceIdsSecondary.developerFlagDTitle) -> {
                setDeveloperFlagD(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.brarevelOverviewSubtitle) -> {
                setBrarevelOverviewFlag(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.developerFlagKSubtitle) -> {
                setDeveloperFlagK(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.developerFlagJSubtitle) -> {
                setDeveloperFlagJ(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.developerFlagMSubtitle) -> {
                setDeveloperFlagM(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.csdOverviewSubtitle) -> {
                setCsdOverviewFlag(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.deleteAccountPageSubtitle) -> {
                setDeleteAccountPageFlag(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.developerFlagISubtitle) -> {
                setDeveloperFlagI(isEnabled)
            }
            stringProvider.getString(ResourceIdsSecondary.developerFlagFSubtitle) -> {
                setDeveloperFlagF(isEnabled)
            }
            else -> {
                Throwable("\u00f0 Failed to handle Switched toggled event")
            }
        }

    }

    /**
     * Invoked by the CrashButton row's action and sets only crashAppState.
     */
    private fun refreshUiState() {
        val state = getUiStateValue().copy(crashAppState = true)
        setUiState(state)
    }

    private fun getSelectedVariantLiveData(): LiveData<String> {
        return selectedVariantLiveData
    }

    /**
     * Reading this inside a composition subscribes that composition to later setUiState calls.
     */
    fun getUiStateValue(): DevSettingsUiState {
        return uiState.value
    }

    private fun setUiState(state: DevSettingsUiState) {
        uiState.value = state
    }

    /**
     * The fetch runs on single2 and the result is delivered on mainThread2, so variantIds is
     * assigned on that scheduler. Failures go to DashboardLoadErrorLogger. Each call starts an
     * independent fetch, and whichever succeeds last leaves its array in variantIds.
     */
    fun loadDashboardVariants() {
        getDashboardVariantsUseCase.fetchVariants()
            .subscribeOn(schedulersProvider.single2())
            .observeOn(schedulersProvider.mainThread2())
            .subscribe(
                Consumer {
                    variantIds = it.toTypedArray()
                },
                DashboardLoadErrorLogger
            )
    }

}

// The names the dev settings screen and its view model call the screen state, the crash row and the
// stores' flags by, over the members those types hold.

internal val DashboardSettingsViewModel.uiStateValue: DevSettingsUiState get() = getUiStateValue()
/**
 * Read-only aliases over DevSettingsUiState fields; setting them goes through copy in the view
 * model.
 */
internal val DevSettingsUiState.crashRequested: Boolean get() = crashAppState
internal val DevSettingsUiState.layoutChanged: Boolean get() = showSnackBarState
internal val DevSettingsUiState.openQrCodeDb: Boolean get() = showExpressCodeState
internal val DevSettingsItem.CrashButton.action: () -> Unit get() = crashAction
internal val DevSettingsComposables.instance: DevSettingsComposables get() = this

/**
 * Each var below reads or writes the store on every access, with no caching. The view model reads
 * them once when it builds its LiveData seeds, so store changes made elsewhere afterwards are not
 * reflected on screen.
 */
internal var DeveloperSettingsStorage.selectedDashboardVariant: String
    get() = getDashboardExperience()
    set(value) = setDashboardExperience(value)
/**
 * Each developerFlag var maps one name onto a single getter and setter pair of
 * DeveloperSettingsStorage.
 */
internal var DeveloperSettingsStorage.developerFlagD: Boolean
    get() = isDigitalTransformationEnabled()
    set(value) = setDigitalTransformationEnabled(value)
internal var DeveloperSettingsStorage.developerFlagK: Boolean
    get() = isLoyaltyOptimisationEnabled()
    set(value) = setLoyaltyOptimisationEnabled(value)
internal var DeveloperSettingsStorage.developerFlagJ: Boolean
    get() = isClickAndServePhase2Enabled()
    set(value) = setClickAndServePhase2Enabled(value)
internal var DeveloperSettingsStorage.developerFlagM: Boolean
    get() = isCsdTrialEnabled()
    set(value) = setCsdTrialEnabled(value)
internal var DeveloperSettingsStorage.developerFlagI: Boolean
    get() = isCsdUserTrialEnabled()
    set(value) = setCsdUserTrialEnabled(value)
internal var DeveloperSettingsStorage.developerFlagF: Boolean
    get() = isRegLoyaltySubtitleSkipCopyEnabled()
    set(value) = setRegLoyaltySubtitleSkipCopyEnabled(value)

/**
 * Reads go through this val and writes through the separate set function below, which assigns the
 * same store property.
 */
internal val BrarevelOverviewStore.brarevelOverviewFlag: Boolean get() = isBrarevelOverviewShown
internal fun BrarevelOverviewStore.setBrarevelOverviewFlag(isEnabled: Boolean) {
    isBrarevelOverviewShown = isEnabled
}
/**
 * Same read and write split as BrarevelOverviewStore, over isDeleteAccountPageEnabled.
 */
internal val DeleteAccountPageStore.deleteAccountPageFlag: Boolean get() = isDeleteAccountPageEnabled
internal fun DeleteAccountPageStore.setDeleteAccountPageFlag(isEnabled: Boolean) {
    isDeleteAccountPageEnabled = isEnabled
}
/**
 * The CSD overview flag goes straight to ToggleStore's isEnabled and setEnabled.
 */
internal var ToggleStore.csdDashboardFeatureFlag: Boolean
    get() = isEnabled()
    set(value) = setEnabled(value)
