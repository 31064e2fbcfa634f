package devsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import theme.base.BaseActivity
import theme.base.BaseActivity.Theme
import viewmodel.ViewModelFactory

class DevSettingsActivity : BaseActivity() {

  override val theme: Theme
    get() = Theme.LIGHT

  companion object {

    /**
     * Carries no extras; every setting shown is read from the view model.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, DevSettingsActivity::class.java)
    }
  }

  lateinit var viewModelFactory: ViewModelFactory

  /**
   * Resolved lazily on first access, so viewModelFactory must be assigned before onCreate reads
   * viewModel.
   */
  private val viewModel: DashboardSettingsViewModel by viewModels {
    viewModelFactory
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Variants are requested before the first composition, so the screen starts with loading
    // already under way.
    viewModel.loadDashboardVariants()
    setContent {
      ComposeDevSettings(viewModel)
    }
  }
}
