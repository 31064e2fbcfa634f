/*
 * Stores the cart as one JSON string in the user session store, wrapped in SerializableCart with a
 * schema version. saveCart stamps the version. loadCart parses the string and checks the stored
 * version against the current one through VersionChecker. When the checker reports a newer
 * version, loadCart throws MigrationNeededException instead of returning the cart. clear wipes the
 * stored string so the cache takes part in Clearable resets.
 */
package uk.co.brilevia.costa.costa.data.commerce.cache

import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.di.prefs.UserSessionStore
import app.store2.Clearable
import app.version.VersionChecker
import uk.co.renmerex.coremodule.commerce.model.Cart
import javax.inject.Inject

class CartCache @Inject constructor(
    private val localStorage: UserSessionStore,
    private val cartCacheDropIfCurrentVersionIsNewer: VersionChecker,
    moshi: Moshi
) : Clearable {

    private val jsonAdapter: JsonAdapter<SerializableCart> = moshi.adapter(SerializableCart::class.java)

    override fun clear() {
        localStorage.clearSerializedCart()
    }

    @Throws(MigrationNeededException::class, JsonEncodingException::class, IOException::class)
    fun loadCart(currentSchemaVersion: Int = CURRENT_SCHEMA_VERSION): Cart? {
        return localStorage.serializedCart?.let { serialized ->
            val serializableCart = try {
                jsonAdapter.fromJson(serialized)
            } catch (e: JsonEncodingException) {
                // A malformed stored cart is treated as no cart
                null
            }
            serializableCart?.let {
                // The stored version is passed first and the current one second, the same order
                // the exception message uses.
                if (cartCacheDropIfCurrentVersionIsNewer.isNewerVersion(it.schemaVersion, currentSchemaVersion)) {
                    throw MigrationNeededException(it.schemaVersion, currentSchemaVersion)
                }
                it.cart
            }
        }
    }

    fun saveCart(cart: Cart, schemaVersion: Int = CURRENT_SCHEMA_VERSION) {
        localStorage.serializedCart = jsonAdapter.toJson(SerializableCart(cart, schemaVersion))
    }

    companion object {
        private const val CURRENT_SCHEMA_VERSION = 13
    }

    class MigrationNeededException(previousVersion: Int, currentVersion: Int) :
        RuntimeException("Migration needed from $previousVersion to $currentVersion")
}
