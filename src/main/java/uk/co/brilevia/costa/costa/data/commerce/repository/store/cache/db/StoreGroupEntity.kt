/*
 * Links a store id to a group string; @Keep stops the shrinker from removing or renaming the
 * class.
 */
package uk.co.brilevia.costa.costa.data.commerce.repository.store.cache.db

import androidx.annotation.Keep

@Keep
data class StoreGroupEntity(
    val storeId: String,
    val group: String,
)
