/*
 * Holds one process-wide mutable list of OkHttp clients in the companion.
 */
package app.network2

import okhttp3.OkHttpClient

class HttpClientRegistry {
    companion object {
        val clients: MutableList<OkHttpClient> = mutableListOf()
    }
}
