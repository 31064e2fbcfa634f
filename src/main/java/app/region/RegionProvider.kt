/*
 * Takes no dependencies and ignores device locale and settings: every invoke returns Market.UK.
 */
package app.region

import app.origin.GetOriginApp
import app.origin.Market
import javax.inject.Inject

/**
 * The market of this build. This is the UK app (package uk.co..., the UK layouts), so it answers
 * [Market.UK]; [TrackerFactory] builds it, and AppModule binds it as [GetOriginApp].
 */
class RegionProvider @Inject constructor() : GetOriginApp {

    override fun invoke(): Market = Market.UK
}
