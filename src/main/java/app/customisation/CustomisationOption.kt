/*
 * Models the three kinds of customisation option, each with an id, a label and a list of values
 * typed by its kind. The covariant T lets any option be treated as one holding plain OptionValue
 * entries.
 */
package app.customisation

sealed class CustomisationOption<out T : OptionValue> : LabelledOptionValues<T> {
  data class ConfigurableOption(
    val id: String,
    override val label: String,
    override val values: List<CustomisationOptionValue.ConfigurableOptionValue>
  ) : CustomisationOption<CustomisationOptionValue.ConfigurableOptionValue>() {
    init {
      // Every variant rejects an empty value list, throwing IllegalArgumentException at
      // construction.
      require(values.isNotEmpty()) { "Option must have at least one value" }
    }
  }

  data class ExtraSingleOption(
    val id: String,
    override val label: String,
    override val values: List<CustomisationOptionValue.ExtraOptionValue>
  ) : CustomisationOption<CustomisationOptionValue.ExtraOptionValue>() {
    init {
      require(values.isNotEmpty()) { "Option must have at least one value" }
    }
  }

  data class ExtraMultipleOption(
    val id: String,
    override val label: String,
    override val values: List<CustomisationOptionValue.ExtraOptionValue>
  ) : CustomisationOption<CustomisationOptionValue.ExtraOptionValue>() {
    init {
      require(values.isNotEmpty()) { "Option must have at least one value" }
    }
  }
}
