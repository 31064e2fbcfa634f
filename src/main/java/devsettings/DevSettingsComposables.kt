/*
 * Holds composable lambdas kept as values: the screen's uppercased title header and the crash
 * button's label.
 */
package devsettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources4.ErrorCodes
import app.ui.ScreenHeader
import java.util.Locale

object DevSettingsComposables {
  // Screen title, upper-cased in the device locale
  val titleContent: @Composable () -> Unit = {
    val title = stringResource(ErrorCodes.title)
    ScreenHeader(title.uppercase(Locale.getDefault()))
  }

  /**
   * Has a RowScope receiver so Button can take it as its content.
   */
  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Crash The App")
  }
}
