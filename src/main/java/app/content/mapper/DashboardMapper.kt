/*
 * Converts a dashboard entity into a Dashboard, mapping each section through the section mapper.
 */
package app.content.mapper

import app.dashboard.Dashboard
import app.mapping.Mapper
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity

internal class DashboardMapper(
  private val dashboardSectionMapper: DashboardSectionMapper
) : Mapper<DashboardEntity, Dashboard> {
  override fun map(value: DashboardEntity) =
    try {
      Dashboard(
        identifier = value.identifier,
        title = value.title,
        sections = value.sections.map { dashboardSectionMapper.map(it) }
      )
    } catch (e: Throwable) {
      // Any Throwable raised while mapping, including from sections, reaches callers as an
      // IllegalArgumentException wrapping it.
      throw IllegalArgumentException(e)
    }
}
