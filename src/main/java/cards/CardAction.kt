/*
 * A sealed hierarchy whose one case holds the raw route text until the dashboard resolves it.
 */
package cards

/**
 * What a dashboard card does when tapped, as its content gives it: a content route, resolved to a
 * destination by the dashboard (RouteToContentfulDeepLinkMapper).
 */
sealed class CardAction {
    data class Contentful(val route: String) : CardAction()
}
