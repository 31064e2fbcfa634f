/*
 * Defines the closed set of row types the settings list can show, one class per kind of row, and
 * ContentList's type switch draws each of them. Several companions add an invoke whose parameters
 * carry other names and which only forwards to the constructor, so rows can be built with either
 * naming.
 */
package devsettings

sealed interface DevSettingsItem {
  data class CrashButton(
    val crashAction: () -> Unit
  ) : DevSettingsItem

  data class SettingsHeader(
    val title: String
  ) : DevSettingsItem

  data class SettingsHeaderWithClick(
    val title: String,
    val action: () -> Unit
  ) : DevSettingsItem {
    companion object {
      /** The row as the view model names its click. */
      operator fun invoke(title: String, onClick: () -> Unit) = SettingsHeaderWithClick(title, onClick)
    }
  }

  data class SwitchOption(
    val title: String,
    val viewModel: DashboardSettingsViewModel,
    val state: Boolean
  ) : DevSettingsItem {
    companion object {
      /** The row as the view model names its state. */
      operator fun invoke(title: String, viewModel: DashboardSettingsViewModel, switchState: Boolean) =
        SwitchOption(title, viewModel, switchState)
    }
  }

  /**
   * A single shared instance, since a divider carries no data.
   */
  object Divider : DevSettingsItem

  /**
   * An empty headerTitle, the default, means the row is drawn with no header, only its switch and
   * a divider.
   */
  data class FeatureFlag(
    val headerTitle: String = "",
    val switchTitle: String,
    val switchState: Boolean,
    val viewModel: DashboardSettingsViewModel
  ) : DevSettingsItem {
    companion object {
      /** The flag as the view model names its texts. */
      operator fun invoke(
        title: String = "",
        subTitle: String,
        switchState: Boolean,
        viewModel: DashboardSettingsViewModel
      ) = FeatureFlag(title, subTitle, switchState, viewModel)
    }
  }

  /**
   * selectedVariant is the text shown as the current choice; action runs after the view model has
   * been told which variant was picked.
   */
  data class DropDownList(
    val title: String,
    val variantList: List<String>,
    val selectedVariant: String,
    val action: () -> Unit,
    val viewModel: DashboardSettingsViewModel
  ) : DevSettingsItem {
    companion object {
      /** The list as the view model names its options. */
      operator fun invoke(
        title: String,
        options: List<String>,
        selectedOption: String,
        onOptionSelect: () -> Unit,
        viewModel: DashboardSettingsViewModel
      ) = DropDownList(title, options, selectedOption, onOptionSelect, viewModel)
    }
  }
}
