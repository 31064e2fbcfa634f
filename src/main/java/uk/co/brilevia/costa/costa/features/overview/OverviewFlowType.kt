/*
 * Names the four overview flows; the fragment falls back to ClickAndServe.
 */
package uk.co.brilevia.costa.costa.features.overview

import androidx.annotation.Keep

@Keep
enum class OverviewFlowType {
    Ott, Csd, ClickAndServe, ClickAndServePhase2
}
