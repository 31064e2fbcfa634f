/*
 * Fragment base that applies the theme from getThemeMode through ThemeHelper on each onResume, not
 * only once at creation.
 */
package theme.base

import app.base.BaseFragment
import app.resources4.ThemeHelper

abstract class ThemedFragment : BaseFragment() {
    enum class FragmentThemeMode { DARK, LIGHT }

    override fun onResume() {
        super.onResume()
        ThemeHelper.applyTheme(this, getThemeMode())
    }

    /** LIGHT unless the screen says otherwise. */
    open fun getThemeMode(): FragmentThemeMode = FragmentThemeMode.LIGHT
}
