/*
 * Gives an activity its Compose content through a single ComposeView that fills the window's
 * content area. A later call reuses that view and only swaps its composition, so the view is
 * created and attached once. A newly created view gets the activity set as lifecycle, ViewModel
 * store and saved-state owner on the decor view before it is added to the window.
 */
package app.compose.activity

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Created once at file level and passed to every ComposeView this file adds as content.
 */
private val wrapContentParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    // Reuse the ComposeView that is already the activity's content, if there is one
    val existingComposeView = window
        .decorView
        .findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ComposeView

    if (existingComposeView != null) {
        with(existingComposeView) {
            setParentCompositionContext(parent)
            // The view is already attached, so its owners are in place and only the composition
            // content is replaced.
            setContent(content)
        }
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Must run before setContentView, because a ComposeView looks up these view tree
            // owners when it is attached to the window.
            setUpViewTreeOwners(this@setContent)
            setContentView(this, wrapContentParams)
        }
    }
}

private fun setUpViewTreeOwners(activity: ComponentActivity) {
    activity.window.decorView.run {
        // Each owner is set only when absent, so an owner already present on the decor view is
        // kept.
        if (findViewTreeLifecycleOwner() == null) setViewTreeLifecycleOwner(activity)
        if (findViewTreeViewModelStoreOwner() == null) setViewTreeViewModelStoreOwner(activity)
        if (findViewTreeSavedStateRegistryOwner() == null) setViewTreeSavedStateRegistryOwner(
            activity
        )
    }
}
