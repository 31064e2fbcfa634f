/*
 * Holds what the overview screen renders: image, title and button resource ids, the step list, an
 * optional subtext and the store-name subtitle.
 */
package app.di.overview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uk.co.brilevia.costa.costa.features.overview.OverviewStepData

data class OverviewState(
  @DrawableRes
  val instructionImageRes: Int,
  @StringRes
  val titleTextRes: Int,
  @StringRes
  val buttonTextRes: Int,
  val stepsData: List<OverviewStepData>,
  @StringRes
  val subtextRes: Int?,
  val subtitleString: String?,
)
