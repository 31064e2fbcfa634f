/*
 * Gives Vault a fixed description of the pl-PL space: its id, database name and version, its
 * single locale, and two lookup tables built once in init. The models map links each entity class
 * to its ModelHelper. The types map links each Contentful content type id to that same class.
 * Together they let an entry be matched from its type id to a class, and then to the helper for
 * that class. Both maps are LinkedHashMaps filled in a fixed order and returned directly by the
 * getters.
 */
package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity
import uk.co.renmerex.datamodule.contentful.model.`ContentfulGameEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$CampaignEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$RecurrenceEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.`DashboardCardEntity$RouteEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity
import uk.co.renmerex.datamodule.contentful.model.`DashboardEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity
import uk.co.renmerex.datamodule.contentful.model.`DashboardSectionEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.GenericPopupEntity
import uk.co.renmerex.datamodule.contentful.model.`GenericPopupEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.MultiplatformMediaEntity
import uk.co.renmerex.datamodule.contentful.model.`MultiplatformMediaEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity
import uk.co.renmerex.datamodule.contentful.model.`OnboardingEntity$$ModelHelper`
import uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity
import uk.co.renmerex.datamodule.contentful.model.`OnboardingPageEntity$$ModelHelper`

class `PolandContentfulAppSpace$$SpaceHelper`() : SpaceHelper() {
  private val models: MutableMap<Class<*>, ModelHelper<*>> = LinkedHashMap()

  /**
   * Keyed by Contentful content type id; lookups are exact, case-sensitive string matches.
   */
  private val types: MutableMap<String, Class<out Resource>> = LinkedHashMap()

  private val locales: List<String> = listOf("pl-PL")

  override fun getDatabaseName(): String = "space_nmnqbhptmnrrzjq0"

  override fun getSpaceId(): String = "YOUR_CONTENTFUL_SPACE_ID"

  override fun getCopyPath(): String? = null

  override fun getDatabaseVersion(): Int = 2

  override fun getLocales(): List<String> = locales

  /**
   * The map is returned as a read-only Map view, not a copy, so callers see the same instance that
   * init filled.
   */
  override fun getModels(): Map<Class<*>, ModelHelper<*>> = models

  override fun getTypes(): Map<String, Class<out Resource>> = types

  /**
   * Each class is put into both maps one after the other; for example, "route" resolves to
   * RouteEntity, whose ModelHelper is found under that same class key. A class added to only one
   * map would be missing from the other lookup.
   */
  init {
    models.put(DashboardEntity::class.java, `DashboardEntity$$ModelHelper`())
    types.put("dashboard", DashboardEntity::class.java)
    models.put(DashboardSectionEntity::class.java, `DashboardSectionEntity$$ModelHelper`())
    types.put("dashboardSection", DashboardSectionEntity::class.java)
    models.put(DashboardCardEntity::class.java, `DashboardCardEntity$$ModelHelper`())
    types.put("dashboardCard", DashboardCardEntity::class.java)
    models.put(DashboardCardEntity.CampaignEntity::class.java, `DashboardCardEntity$CampaignEntity$$ModelHelper`())
    types.put("campaign", DashboardCardEntity.CampaignEntity::class.java)
    models.put(MultiplatformMediaEntity::class.java, `MultiplatformMediaEntity$$ModelHelper`())
    types.put("multiplatformMedia", MultiplatformMediaEntity::class.java)
    models.put(DashboardCardEntity.RouteEntity::class.java, `DashboardCardEntity$RouteEntity$$ModelHelper`())
    types.put("route", DashboardCardEntity.RouteEntity::class.java)
    models.put(DashboardCardEntity.RecurrenceEntity::class.java, `DashboardCardEntity$RecurrenceEntity$$ModelHelper`())
    types.put("recurrence", DashboardCardEntity.RecurrenceEntity::class.java)
    models.put(OnboardingEntity::class.java, `OnboardingEntity$$ModelHelper`())
    types.put("onboarding", OnboardingEntity::class.java)
    models.put(OnboardingPageEntity::class.java, `OnboardingPageEntity$$ModelHelper`())
    types.put("onboardingPage", OnboardingPageEntity::class.java)
    models.put(GenericPopupEntity::class.java, `GenericPopupEntity$$ModelHelper`())
    // The type id is genericPopUp with a capital U, which differs from the class name
    // GenericPopupEntity.
    types.put("genericPopUp", GenericPopupEntity::class.java)
    models.put(ContentfulGameEntity::class.java, `ContentfulGameEntity$$ModelHelper`())
    types.put("game", ContentfulGameEntity::class.java)
  }
}
