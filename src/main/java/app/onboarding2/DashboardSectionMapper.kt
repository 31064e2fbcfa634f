/*
 * Gathers the distinct route URLs of enabled cards from every dashboard section.
 */
package app.onboarding2

import app.cards.CardEnabledChecker
import app.dashboard.DashboardCard
import app.dashboard.DashboardSection

class DashboardSectionMapper {
  /**
   * Non-Route cards are dropped; two cards routing to one enabled URL give one entry.
   */
  fun extractCardIds(sections: List<DashboardSection>): Set<String> {
    return sections.asSequence()
        .flatMap { it.cards.asSequence() }
        .filter { it.clickAction is DashboardCard.Route }
        .map { (it.clickAction as DashboardCard.Route).url }
        .filter { CardEnabledChecker.isEnabled(it) }
        .toSet()
  }
}
