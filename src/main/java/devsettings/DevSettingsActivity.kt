/*
 * Builds a developer-settings screen in Jetpack Compose whose rows come from a view model as a
 * list of DevSettingsItem values. The activity asks the view model to load its dashboard variants,
 * then hands it to ComposeDevSettings, which wraps ContentList in a Scaffold with a bottom
 * snackbar host. ContentList watches the view model's UI state and reacts to it by crashing the
 * app, showing a restart snackbar through a callback, or opening QrCodeActivity. Each list row is
 * drawn by type as a header, divider, crash button, switch or drop-down, and user input in those
 * rows goes back to the view model.
 */
package devsettings

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.qrcode.QrCodeActivity
import app.resources6.ResourceIdsSecondary
import app.ui.AppMaterialTheme
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import viewmodel.ViewModelFactory

class DevSettingsActivity : BaseActivity() {

  override fun getThemeMode(): Theme = Theme.LIGHT

  companion object {

    /**
     * Callers start this screen with the returned explicit intent, which carries no extras.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, DevSettingsActivity::class.java)
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  /**
   * viewModels is lazy, so the factory is read only when viewModel is first touched in onCreate;
   * if viewModelFactory has not been injected by then, the lateinit access throws.
   */
  private val viewModel: DashboardSettingsViewModel by viewModels {
    viewModelFactory
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called before setContent so loading starts before the first composition reads
    // settingsLiveData.
    viewModel.loadDashboardVariants()
    setContent {
      ComposeDevSettings(viewModel)
    }
  }
}

@Composable
private fun ContentList(viewModel: DashboardSettingsViewModel, onDelete: () -> Unit) {
    // The application context outlives this composable; starting an activity from a non-activity
    // context needs FLAG_ACTIVITY_NEW_TASK, which is added below.
    val context = LocalContext.current.applicationContext
    // Keyed on the whole state value, so the block reruns only when a state unequal to the
    // previous key is published; publishing an equal state again does not repeat the crash,
    // snackbar or launch.
    LaunchedEffect(viewModel.uiStateValue) {
        // Checked first because triggerCrash throws, so when crashRequested is set the later flags
        // in this run are never looked at.
        if (viewModel.uiStateValue.crashRequested) {
            triggerCrash()
        }
        // onDelete is the snackbar launcher passed in from ComposeDevSettings, so a layout change
        // shows the restart prompt.
        if (viewModel.uiStateValue.layoutChanged) {
            onDelete()
        }
        if (viewModel.uiStateValue.openQrCodeDb) {
            try {
                val intent = Intent(
                    context,
                    QrCodeActivity::class.java
                )
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                context.startActivity(intent)
                // The loading flag is cleared only after startActivity returns; if it throws
                // ActivityNotFoundException the catch only logs and the flag keeps its value.
                viewModel.setUiStateLoading(false)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "Could not find class for activity uk.co.brilevia.costa.costa.features.devsettings.express.BelnoVioCodeDBViewingActivity")
            }
        }
    }
    // The initial value is the LiveData's current list or an empty list, so the first frame never
    // sees null; later emissions recompose the column.
    val settings by viewModel.settingsLiveData.observeAsState(viewModel.settingsLiveData.value ?: listOf())
    LazyColumn {
        items(settings) {
            MapSettingTypeToComposeUI(it)
        }
    }
}

@Composable
private fun DividerLine() {
    HorizontalDivider(modifier = Modifier
        .padding(bottom = 16.dp)
        .fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
}

@Composable
private fun Header(text: String) {
    // Uppercases with the device default locale, so casing can differ by language, for example the
    // dotted i in Turkish.
    Text(text = text.uppercase(Locale.getDefault()), modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}

/**
 * The Scaffold's content padding is ignored, so the Scaffold itself does not inset the list below
 * the top bar.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ComposeDevSettings(viewModel: DashboardSettingsViewModel) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition; both
    // the launching coroutine and LayoutChangesSnackBar use it.
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource is composable and cannot be called inside the launched
    // coroutine.
    val message = stringResource(ResourceIdsSecondary.layoutChangesMessage)
    val actionLabel = stringResource(ResourceIdsSecondary.restartLabel)
    AppMaterialTheme {
        Scaffold(topBar = { DevSettingsComposables.instance.titleContent() }) {
            ContentList(viewModel) {
                // showSnackbar suspends until the snackbar is dismissed or its action is
                // performed, so it runs in the composition-bound scope, which is cancelled when
                // this screen leaves composition.
                scope.launch {
                    val snackBarResult = snackBarHostState.showSnackbar(
                            message = message,
                            actionLabel = actionLabel
                    )

                    // Both outcomes clear the variant flag, so the layout-change state is reset
                    // however the snackbar closes.
                    when (snackBarResult) {
                        SnackbarResult.Dismissed -> viewModel.setUiStateVariantFlag(false)
                        SnackbarResult.ActionPerformed -> viewModel.setUiStateVariantFlag(false)
                        else -> {}
                    }
                }
            }

            // Drawn after the list inside a full-size Box, so the snackbar sits at the bottom on
            // top of the list rather than in the Scaffold's own snackbar slot.
            Box(modifier = Modifier.fillMaxSize()) {
                val packageContext = LocalContext.current.applicationContext
                LayoutChangesSnackBar(
                        snackBarHostState = snackBarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onRestart = {
                            val intent = packageContext.packageManager.getLaunchIntentForPackage(packageContext.packageName)
                            intent?.let {
                                // getLaunchIntentForPackage can return null, and then the restart
                                // does nothing; otherwise CLEAR_TOP removes activities above the
                                // launcher activity if it is already in the task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                packageContext.startActivity(it)
                            }
                        })
            }
        }
    }
}

@Composable
private fun Header(text: String, onClick: () -> Unit) {
    // Same look as the plain Header, but the whole padded text area responds to clicks.
    Text(
            text = text.uppercase(Locale.getDefault()),
            modifier = Modifier
                    .padding(16.dp)
                    .clickable {
                    onClick()
                },
            style = MaterialTheme.typography.titleMedium)
}

@Composable
fun LayoutChangesSnackBar(
    snackBarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onRestart: () -> Unit = {}) {
    // The content lambda replaces the default snackbar: the action button appears only when the
    // snackbar was shown with an actionLabel, and its click calls onRestart directly rather than
    // reporting the action through the snackbar data.
    SnackbarHost(hostState = snackBarHostState,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Bottom)) { data ->
        Snackbar(modifier = Modifier.padding(16.dp),
                action = {
                    data.visuals.actionLabel?.let {
                        TextButton(onClick = onRestart) {
                            Text(it)
                        }
                    }
                }) { Text(data.visuals.message, style = MaterialTheme.typography.bodyMedium) }
    }
}

@Composable
private fun MapSettingTypeToComposeUI(settingsItem: DevSettingsItem) {
    // Picks the composable by the item's runtime type; a FeatureFlag expands to up to three
    // composables, e.g. headerTitle "" gives only the switch and a divider, while a non-empty
    // title adds an uppercased header above them.
    when (settingsItem) {
        is DevSettingsItem.CrashButton -> SettingsCrashButton { settingsItem.action() }
        is DevSettingsItem.SettingsHeader -> Header(settingsItem.title)
        is DevSettingsItem.SettingsHeaderWithClick -> Header(settingsItem.title, settingsItem.action)
        is DevSettingsItem.Divider -> DividerLine()
        is DevSettingsItem.DropDownList -> {
            SettingVariantDropDownList(
                    items = settingsItem.variantList,
                    selectedItem = settingsItem.selectedVariant,
                    onItemSelected = { settingsItem.action() },
                    viewModel = settingsItem.viewModel
            )
        }
        is DevSettingsItem.SwitchOption -> SettingsSwitch(
            title = settingsItem.title,
            viewModel = settingsItem.viewModel,
            state = settingsItem.state,
        )
        is DevSettingsItem.FeatureFlag -> {
            if (settingsItem.headerTitle.isNotEmpty()) Header(settingsItem.headerTitle)
            SettingsSwitch(
                title = settingsItem.switchTitle,
                viewModel = settingsItem.viewModel,
                state = settingsItem.switchState
            )
            DividerLine()
        }
        else -> {}
    }
}

@Composable
private fun SettingVariantDropDownList(
    items: List<String>,
    selectedItem: String,
    onItemSelected: () -> Unit,
    viewModel: DashboardSettingsViewModel) {
    // Remembered per row so the menu's open state survives recomposition; it starts closed and
    // only a click on the selected text opens it.
    val initiallyExpanded = remember { mutableStateOf(false) }
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        // The label takes the width from the parent's start plus 8dp to the menu's start, while
        // the menu wraps its content at the end and is centred vertically on the label, so a long
        // label is squeezed rather than pushing the menu out.
        val (labelRef, menuRef) = createRefs()
        Text(
            stringResource(ResourceIdsSecondary.variantLabel),
            modifier = Modifier.constrainAs(labelRef) {
                end.linkTo(menuRef.start)
                start.linkTo(parent.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.bodyMedium
        )
        Box(modifier = Modifier.constrainAs(menuRef) {
            start.linkTo(labelRef.end)
            end.linkTo(parent.end)
            top.linkTo(labelRef.top)
            bottom.linkTo(labelRef.bottom)
            width = Dimension.wrapContent
        }) {
            Text(
                selectedItem,
                modifier = Modifier
                    .clickable {
                        initiallyExpanded.value = true
                    }
                    .align(Alignment.CenterEnd),
                style = MaterialTheme.typography.bodyMedium
            )
            DropdownMenu(expanded = initiallyExpanded.value,
                onDismissRequest = { initiallyExpanded.value = false },
                modifier = Modifier.padding(16.dp)) {
                Text(
                        stringResource(ResourceIdsSecondary.variantMenuTitle),
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.titleLarge
                )
                // A choice closes the menu, passes the chosen string to the view model, then runs
                // the row's own callback; the shown selection changes only when the view model
                // publishes a new selectedVariant.
                items.forEach { item ->
                    DropdownMenuItem(text = { Text(item, style = MaterialTheme.typography.bodyMedium) }, onClick = {
                        initiallyExpanded.value = false
                        viewModel.onVariantSelected(item)
                        onItemSelected()
                    })
                }
            }
        }
    }
}

@Composable
private fun SettingsCrashButton(onClick: () -> Unit) {
    // Full-width red button whose label comes from buttonContent, invoked with this RowScope
    // receiver.
    Button(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
            content = { DevSettingsComposables.buttonContent(this) }
    )
}

@Composable
private fun SettingsSwitch(title: String, viewModel: DashboardSettingsViewModel, state: Boolean) {
    // The switch is controlled: checked comes from state, so a toggle only sends the new value and
    // the title to onSwitchToggled, and the switch moves once the view model emits updated items;
    // the title is what identifies the switch to the view model.
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        val (titleRef, switchRef) = createRefs()
        Text(
            title,
            modifier = Modifier.constrainAs(titleRef) {
                end.linkTo(switchRef.start)
                start.linkTo(parent.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.bodyLarge
        )
        // Only the unchecked thumb colour is overridden, to the theme outline colour; the other
        // colours stay at Material defaults.
        val switchColors = SwitchDefaults.colors(uncheckedThumbColor = MaterialTheme.colorScheme.outline)
        Switch(
            checked = state,
            onCheckedChange = { viewModel.onSwitchToggled(it, title) },
            modifier = Modifier.constrainAs(switchRef) {
                start.linkTo(titleRef.end)
                end.linkTo(parent.end)
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
            },
            colors = switchColors
        )
    }
}

// Deliberately crashes the app to test crash reporting.
private fun triggerCrash() {
    // Nothing around the call in ContentList catches this, so it escapes the LaunchedEffect
    // coroutine and ends the process.
    throw RuntimeException("Crash test (boom!) \ud83e\udde8\ud83d\udca5")
}
