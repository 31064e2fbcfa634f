/*
 * Starts developer settings through the application and reads what its Compose UI shows from the
 * semantics tree. It then picks a dashboard variant through the view model and checks both the
 * stored preference and the restart flag. The private helpers find every Compose root under the
 * window's decor view, walk each root's unmerged semantics nodes and collect their text.
 */
package devsettings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.lifecycle.ViewModelProvider
import org.robolectric.shadows.ShadowLooper
import uk.co.brilevia.costa.costa.MainApplication

/** Developer settings, started through the real Application and its graph (the manifest's Application). */
@RunWith(RobolectricTestRunner::class)
class DevSettingsTest {

    /**
     * A getter, so each use asks ApplicationProvider for the application again.
     */
    private val context get() = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun showsTheSettingsAndAChosenDashboardVariantIsStoredWithARestartPrompt() {
        val controller = Robolectric.buildActivity(DevSettingsActivity::class.java, DevSettingsActivity.createIntent(context)).setup()
        val activity = controller.get()
        // Lets the first composition run so the semantics tree has content to read.
        ShadowLooper.idleMainLooper()
        val screen = texts(rootsOf(activity.window.decorView))
        // The collected texts serve as the failure message, so a miss prints everything the screen
        // showed.
        assertTrue(screen.toString(), screen.containsAll(listOf("DEVELOPER SETTINGS", "DASHBOARD", "rebrand_v3", "Digital transformation")))

        // Choosing a variant does what the variant menu's item does (its popup's animation is not run here).
        val viewModel = ViewModelProvider(activity)[DashboardSettingsViewModel::class.java]
        // single() fails unless the settings hold exactly one drop-down list.
        val dropDown = viewModel.settingsLiveData.value!!.filterIsInstance<DevSettingsItem.DropDownList>().single()
        viewModel.onVariantSelected("gamification_v4")
        // The drop-down's action runs after the selection, so it acts on the variant just chosen.
        dropDown.action()

        val prefs = context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE)
        // The chosen variant must be kept under this key in the app's COSTA_SHARED_PREF file.
        assertEquals("gamification_v4", prefs.getString("DEV_DASHBOARD_ITEM_EXPERIENCE", null))
        // The flag that shows the screen's restart prompt (its snackbar).
        assertTrue(viewModel.getUiStateValue().showSnackBarState)
        // Compose's UI dispatcher is one for all tests: its work still pending would be dropped with the looper's
        // queue at the test's end, and no later test's screen would recompose.
        controller.destroy()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search over the view tree; a Compose root is taken as it is and not descended
     * into.
     */
    private fun rootsOf(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rootsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(roots: List<ViewRootForTest>): List<SemanticsNode> {
        // Unmerged nodes keep each text on its own node instead of folding children's text into
        // their parents.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return roots.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A node's Text property is a list of annotated strings, joined into one here. Nodes without
     * it give null, which texts drops.
     */
    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun texts(roots: List<ViewRootForTest>) = nodes(roots).mapNotNull { textOf(it) }
}
