/*
 * A Robolectric shadow: each @Implementation method here runs in place of FlavourApiConfig's
 * member of the same name, and __constructor__ stands for its constructor.
 */
package standin

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import uk.co.brilevia.costa.costa.common.FlavourApiConfig

/**
 * Stand-in for the native library "native-lib-api-keys" that FlavourApiConfig loads on
 * construction and whose two functions give its keys: the library is a build product of the
 * app's native code, which the tree does not hold, so under the JVM host the constructor would
 * throw UnsatisfiedLinkError. Under Robolectric (robolectric.properties names this shadow) the
 * constructor loads nothing and both keys are empty; every other member is FlavourApiConfig's own.
 */
@Implements(FlavourApiConfig::class)
class ShadowFlavourApiConfig {

    /**
     * Empty, so constructing FlavourApiConfig runs none of its own constructor body.
     */
    @Implementation
    fun __constructor__() {
    }

    @Implementation
    fun getContentfulApiAccessToken(): String = ""

    @Implementation
    fun getLiveUXCAMApiKey(): String = ""
}
