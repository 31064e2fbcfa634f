/*
 * Chooses a dashboard card's click action from a content entity. A campaign becomes a
 * NotificationLandingData landing page; failing that, a route becomes a DashboardCard.Route, and
 * an entity with neither is rejected. Invalid input surfaces as IllegalArgumentException, either
 * from the explicit throws or from requireNotNull.
 */
package app.content.mapper

import app.dashboard.DashboardCard
import app.mapping.Mapper
import notification.landing.NotificationLandingData
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

class DashboardCardMapper : Mapper<DashboardCardEntity, DashboardCard.ClickAction> {

    override fun map(value: DashboardCardEntity): DashboardCard.ClickAction {
        val campaign = value.campaign
        val route = value.route
        // The campaign takes precedence, so when an entity has both a campaign and a route, the
        // entity's own route is ignored.
        return when {
            campaign != null -> {
                when {
                    // A campaign with a route url must also have a got-it button title, while a
                    // campaign without a route url may omit it.
                    campaign.gotItButtonTitle == null && campaign.route?.url != null -> {
                        throw IllegalArgumentException(
                            "A 'Got it button title' value should be provided if there is a 'route url'. " +
                                "Got it button: [${campaign.gotItButtonTitle}] Route url: [${campaign.route?.url}] " +
                                "Campaign title: [${campaign.title}]"
                        )
                    }

                    else -> {
                        NotificationLandingData(
                            id = campaign.remoteId(),
                            title = campaign.title,
                            body = campaign.body,
                            heroImageUrl = requireNotNull(campaign.heroImage?.url()),
                            ctaButtonText = campaign.gotItButtonTitle,
                            ctaSecondaryButtonTitle = campaign.secondaryButtonTitle,
                            secondaryButtonRouteUrl = campaign.secondaryButtonRoute?.url,
                            legalCopy = campaign.legalCopy,
                            routeUrl = campaign.route?.url,
                            shareContent = if (campaign.shareButtonTitle != null && campaign.shareContent != null) {
                                NotificationLandingData.ShareContent(
                                    requireNotNull(campaign.shareButtonTitle),
                                    campaign.shareSubject,
                                    requireNotNull(campaign.shareContent)
                                )
                            } else {
                                null
                            }
                        )
                    }
                }
            }

            route != null -> {
                DashboardCard.Route(url = route.url)
            }

            else -> {
                throw IllegalArgumentException("Must have Campaign or Route")
            }
        }
    }
}
