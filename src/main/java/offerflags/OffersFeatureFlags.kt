package offerflags

/**
 * The offers feature's switch for this build: whether the member is shown offers (the code
 * screen's offers list and banner, the offers deep links). app.offers.enabled.IsOffersEnabledUseCaseImpl
 * answers from it.
 */
class OffersFeatureFlags(val isOffersEnabled: Boolean)
