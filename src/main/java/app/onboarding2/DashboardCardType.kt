/*
 * Maps each dashboard card kind to its string type key.
 */
package app.onboarding2

enum class DashboardCardType(val type: String) {
  BEANS("points"),
  GAMES("games"),
  CAROUSEL("carousel"),
  PRIORITY("priority")
}
