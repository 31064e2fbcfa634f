/*
 * Keeps one LastContentfulSyncData value in SharedPreferences as a JSON string under a single
 * fixed key. Saves serialise it through the Moshi serialiser, reads parse it back, and clear
 * deletes the key. Writes use apply, so the in-memory preferences update at once and the disk
 * write happens later.
 */
package app.contentful.cache

import android.content.SharedPreferences
import app.storage.MoshiModelSerialiser
import storage.LastContentfulSyncStorage
import uk.co.renmerex.coremodule.contentful.LastContentfulSyncData

class LastContentfulSyncStore(
    private val sharedPreferences: SharedPreferences,
    private val moshiSerialiser: MoshiModelSerialiser
) : LastContentfulSyncStorage {

    override fun saveLastSyncData(value: LastContentfulSyncData?) {
        sharedPreferences.edit()
            .putString(LAST_CONTENTFUL_SYNC_DATA, moshiSerialiser.toJson(value))
            .apply()
    }

    override fun getLastSyncData(): LastContentfulSyncData? {
        // When nothing was saved, or after clear, this returns null without calling the
        // serialiser.
        return sharedPreferences.getString(LAST_CONTENTFUL_SYNC_DATA, null)?.let {
            moshiSerialiser.fromJson(it, LastContentfulSyncData::class.java)
        }
    }

    override fun clear() {
        sharedPreferences.edit().remove(LAST_CONTENTFUL_SYNC_DATA).apply()
    }

    companion object {
        private const val LAST_CONTENTFUL_SYNC_DATA = "LAST_CONTENTFUL_SYNC_DATA"
    }
}
