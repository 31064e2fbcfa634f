/*
 * Each partner holds an Int resource id from ResourceIdsSecondary rather than the link text
 * itself.
 */
package app.order.prepare

import app.resources6.ResourceIdsSecondary

/** The delivery partners the start-an-order screen offers; each opens its own ordering page. */
enum class DeliveryProvider(val deepLinkResId: Int) {
    UBER_EATS(ResourceIdsSecondary.uberEatsUrl),
    DELIVEROO(ResourceIdsSecondary.deliverooUrl),
    JUST_EAT(ResourceIdsSecondary.justEatUrl)
}
