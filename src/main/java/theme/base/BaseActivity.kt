/*
 * Base activity that, after the superclass onCreate, applies the theme returned by getThemeMode
 * through ThemeHelper; a subclass overrides getThemeMode to choose DARK.
 */
package theme.base

import android.os.Bundle
import app.base.BaseAppActivity
import app.resources4.ThemeHelper

abstract class BaseActivity : BaseAppActivity() {
    enum class Theme { DARK, LIGHT }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTheme(this, getThemeMode())
    }

    /** LIGHT unless the screen says otherwise. */
    open fun getThemeMode(): Theme = Theme.LIGHT
}
