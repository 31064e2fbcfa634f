/*
 * Reads every AppConfiguration value from FirebaseRemoteConfig as a String and converts it here.
 * Numbers and flags go through the long and boolean helpers, structured values through Moshi, and
 * the update experience through the injected parser and mapper. storeConfig fetches and activates,
 * then signals the fetches subject. observeStoreState turns each signal into a freshly built
 * AppConfiguration, so subscribers get one value at once and another after each completed fetch. A
 * failed fetch sends no signal. Being a singleton, every caller shares the one subject.
 */
package app.store

import app.config.values.AllowedCardNetworks
import app.config.values.AppConfiguration
import app.config.values.CsdStoresList
import app.config.values.CsdTrialEnabled
import app.config.values.DeviceCacheInvalidatedAtConfiguration
import app.config.values.DeviceCacheMaxAgeConfiguration
import app.config.values.DigitalTransformationEnabled
import app.config.values.GamesInContentful
import app.config.values.LoyaltyOptimisationEnabled
import app.config.values.OttStoresList
import app.config.values.PromptForReviews
import app.config.values.RafSubjectBodyCopyValue
import app.config.values.StorageCacheVersion
import app.config.values.UpdateExperienceConfiguration
import app.provider.UpdateExperienceMapper
import app.provider.UpdateExperienceParser
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import uk.co.renmerex.coremodule.raf.RafSubjectBody
import uk.co.renmerex.coremodule.storefinder.model.CsdStores
import unnamed.OttStores
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's configuration read from remote config. The code names no remote config key: each key
 * is the snake_case name of its AppConfiguration property, and its defaults are in
 * res/xml/remote_config_defaults.xml. A missing value reads as "": 0, false, empty or defaults.
 */
@Singleton
class RemoteConfigStoreProvider @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val updateExperienceParser: UpdateExperienceParser,
    private val updateExperienceMapper: UpdateExperienceMapper
) : StoreProvider {

    /**
     * Built once, with no added adapters or factories, and shared by every json call; Moshi caches
     * the adapter it makes for each type.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * Emits once at subscription and again after each fetch that storeConfig completes.
     */
    private val fetches = BehaviorSubject.createDefault(Unit)

    /**
     * Fetches and activates the remote values; it blocks, so subscribe on a background scheduler.
     */
    override fun storeConfig(): Completable =
        Completable.fromAction { Tasks.await(remoteConfig.fetchAndActivate()) }
            .doOnComplete { fetches.onNext(Unit) }

    /**
     * An update_experience value that is not valid JSON throws IOException.
     */
    override fun selectedStore(): AppConfiguration = AppConfiguration(
        deviceCacheInvalidatedAtConfiguration = DeviceCacheInvalidatedAtConfiguration(long("device_cache_invalidated_at")),
        deviceCacheMaxAgeConfiguration = DeviceCacheMaxAgeConfiguration(long("device_cache_max_age")),
        updateExperienceConfiguration = UpdateExperienceConfiguration(
            updateExperienceMapper.map(updateExperienceParser.parse(remoteConfig.getString("update_experience")))
        ),
        allowedCardNetworks = AllowedCardNetworks(remoteConfig.getString("allowed_card_networks")),
        storageCacheVersion = StorageCacheVersion(long("storage_cache_version")),
        gamesInContentful = GamesInContentful(
            json(
                "games_in_contentful",
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            ) ?: emptyMap()
        ),
        csdTrialEnabled = CsdTrialEnabled(boolean("csd_trial_enabled")),
        csdStoresList = CsdStoresList(json<CsdStores>("csd_stores_list", CsdStores::class.java)?.stores.orEmpty()),
        ottStoresList = OttStoresList(json<OttStores>("ott_stores_list", OttStores::class.java)?.stores.orEmpty()),
        loyaltyOptimisationEnabled = LoyaltyOptimisationEnabled(boolean("loyalty_optimisation_enabled")),
        rafSubjectBodyCopy = RafSubjectBodyCopyValue(
            json("raf_subject_body_copy", RafSubjectBody::class.java) ?: RafSubjectBody()
        ),
        digitalTransformationEnabled = DigitalTransformationEnabled(boolean("digital_transformation_enabled")),
        promptForReviews = PromptForReviews(boolean("prompt_for_reviews"))
    )

    /**
     * Maps each fetches signal, including the first one from createDefault, to a new selectedStore
     * result. selectedStore runs on the thread that emits: the subscriber's for the first value,
     * then the thread that completed storeConfig. An exception from selectedStore, such as a bad
     * update_experience value, ends the stream with an error.
     */
    override fun observeStoreState(): Observable<AppConfiguration> = fetches.map { selectedStore() }

    /**
     * Any text that does not parse as a whole Long gives 0: a missing key, "", "12.5" or "abc" all
     * read as 0L, while "3600" gives 3600L.
     */
    private fun long(key: String): Long = remoteConfig.getString(key).toLongOrNull() ?: 0L

    /**
     * Kotlin's String.toBoolean is true only for "true" in any letter case; "1", "yes", "" and
     * every other text read as false.
     */
    private fun boolean(key: String): Boolean = remoteConfig.getString(key).toBoolean()

    /**
     * Blank or missing text gives null without calling Moshi, and callers supply their fallback
     * with ?: or orEmpty. Non-blank text that is not valid JSON makes fromJson throw rather than
     * return null. Because T is unchecked, the same helper serves both a plain Class and the
     * parameterized Map type.
     */
    private fun <T> json(key: String, type: java.lang.reflect.Type): T? =
        remoteConfig.getString(key).takeIf { it.isNotBlank() }?.let { moshi.adapter<T>(type).fromJson(it) }
}
