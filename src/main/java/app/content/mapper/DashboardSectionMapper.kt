/*
 * Converts a dashboard section entity, copying title and type and mapping its cards.
 */
package app.content.mapper

import app.dashboard.DashboardSection
import app.mapping.Mapper
import uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity

internal class DashboardSectionMapper(
  private val dashboardCardMapper: DashboardCardModelMapper
) : Mapper<DashboardSectionEntity, DashboardSection> {

  /**
   * A card whose mapping throws IllegalArgumentException is dropped, so a section can end up with
   * fewer cards or none; other exceptions propagate.
   */
  override fun map(value: DashboardSectionEntity) =
    DashboardSection(
      title = value.title,
      cards = value.cards.mapNotNull { try { dashboardCardMapper.map(it) } catch (e: IllegalArgumentException) { null } },
      type = value.type
    )
}
