/*
 * Declares the Contentful Vault space for the pl-PL locale. The @Space annotation gives the space
 * id, the database version and the entity classes Vault stores. PolandContentfulAppSpaceHelper
 * returns the same values.
 */
package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.Space
import uk.co.renmerex.datamodule.contentful.model.ContentfulGameEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardEntity
import uk.co.renmerex.datamodule.contentful.model.DashboardSectionEntity
import uk.co.renmerex.datamodule.contentful.model.GenericPopupEntity
import uk.co.renmerex.datamodule.contentful.model.MultiplatformMediaEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity
import uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity

/**
 * The models list and its order match the init block of PolandContentfulAppSpaceHelper, which
 * registers one ModelHelper and one content type id for each class.
 */
@Space(
    dbVersion = 2,
    value = "YOUR_CONTENTFUL_SPACE_ID",
    locales = ["pl-PL"],
    models = [
        DashboardEntity::class,
        DashboardSectionEntity::class,
        DashboardCardEntity::class,
        DashboardCardEntity.CampaignEntity::class,
        MultiplatformMediaEntity::class,
        DashboardCardEntity.RouteEntity::class,
        DashboardCardEntity.RecurrenceEntity::class,
        OnboardingEntity::class,
        OnboardingPageEntity::class,
        GenericPopupEntity::class,
        ContentfulGameEntity::class
    ]
)
/**
 * The class has no body and only carries the annotation.
 */
class PolandContentfulAppSpace
