/*
 * One overview step: its text value and whether to mark it new.
 */
package uk.co.brilevia.costa.costa.features.overview

import androidx.annotation.Keep

@Keep
data class OverviewStepData(val text: Int, val showNewSign: Boolean = false)
