/*
 * Rewrites responses for category and product requests so a client cache may keep them. After the
 * request proceeds, the decoded path and the exact no-cache header pair are checked, and both
 * headers are replaced by a max-age read from the selected store's configuration.
 */
package app.providers.model

import javax.inject.Inject

import app.store.StoreProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLDecoder
import java.nio.charset.Charset

class CacheControlInterceptor @Inject constructor(
	private val configManager: StoreProvider
) : Interceptor {

	private companion object {
		private val CACHEABLE_PATHS = listOf("V1/categories", "V1/products")
	}

	// Replaces the server's no-cache headers with the configured max-age on cacheable paths
	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())

		val containsCacheablePath = CACHEABLE_PATHS.any {
			URLDecoder.decode(response.request.url.encodedPath, Charset.defaultCharset().name()).contains(it)
		}
		// Both headers must equal these exact strings; any other server cache policy passes
		// through unchanged.
		val containsRequiredHeaders = response.header("cache-control") == "no-store, no-cache, must-revalidate" && response.header("pragma") == "no-cache"

		val maxAge = configManager.selectedStore().deviceCacheMaxAgeConfiguration.value

		return when {
			// A zero or negative max-age turns rewriting off for every response.
			maxAge <= 0 -> response
			response.isSuccessful && containsCacheablePath && containsRequiredHeaders -> {
				response.newBuilder().apply {
					removeHeader("cache-control")
					removeHeader("pragma")
					addHeader("cache-control", "max-age=$maxAge, public")
				}.build()
			}
			else -> response
		}
	}
}
