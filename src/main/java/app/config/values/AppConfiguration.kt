/*
 * Gathers thirteen configuration values into one data class with read-only properties, each held
 * in its own wrapper type. Settings that share a base type, such as the three Long values,
 * therefore cannot be passed in each other's place. The data class also provides equals, hashCode
 * and copy over all the fields.
 */
package app.config.values

data class AppConfiguration(
    val deviceCacheInvalidatedAtConfiguration: DeviceCacheInvalidatedAtConfiguration,
    val deviceCacheMaxAgeConfiguration: DeviceCacheMaxAgeConfiguration,
    val updateExperienceConfiguration: UpdateExperienceConfiguration,
    val allowedCardNetworks: AllowedCardNetworks,
    val storageCacheVersion: StorageCacheVersion,
    val gamesInContentful: GamesInContentful,
    val csdTrialEnabled: CsdTrialEnabled,
    val csdStoresList: CsdStoresList,
    val ottStoresList: OttStoresList,
    val loyaltyOptimisationEnabled: LoyaltyOptimisationEnabled,
    val rafSubjectBodyCopy: RafSubjectBodyCopyValue,
    val digitalTransformationEnabled: DigitalTransformationEnabled,
    val promptForReviews: PromptForReviews
)
