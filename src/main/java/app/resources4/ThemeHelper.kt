/*
 * There are three applyTheme overloads. Two of them share setLightBars, which sets the icon
 * appearance of both system bars through the window's insets controller. The container overload
 * pads a view instead and changes no appearance.
 */
package app.resources4

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import theme.base.BaseActivity
import theme.base.ThemedFragment

/**
 * Applies a screen's theme mode to its window: a LIGHT screen gets dark status and navigation bar
 * icons, a DARK screen light ones.
 */
object ThemeHelper {

    fun applyTheme(activity: Activity, theme: BaseActivity.Theme) {
        // Any theme other than LIGHT, not only DARK, gets light icons.
        setLightBars(activity, theme == BaseActivity.Theme.LIGHT)
    }

    /** A fragment sets the bars of the activity that hosts it. */
    fun applyTheme(fragment: Fragment, theme: ThemedFragment.FragmentThemeMode) {
        // A fragment with no activity, whether not yet attached or already detached, makes the
        // call do nothing.
        val activity = fragment.activity ?: return
        setLightBars(activity, theme == ThemedFragment.FragmentThemeMode.LIGHT)
    }

    /**
     * For a screen drawn behind a transparent status bar: the view with the given id is padded by
     * the system bars' top inset, so its content starts below the status bar.
     */
    fun applyTheme(activity: Activity, containerId: Int) {
        // A missing view ends the call with no listener installed.
        val container = activity.findViewById<android.view.View>(containerId) ?: return
        // Captured once so that each inset pass adds to the original: 8 plus a 24 px bar stays 32.
        // The listener never changes the bottom padding.
        val top = container.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            view.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(container)
    }

    private fun setLightBars(activity: Activity, light: Boolean) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
    }
}
