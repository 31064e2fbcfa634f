/*
 * apiKey is a property and the client credentials are functions, so implementations may compute
 * those on each call.
 */
package app.config

/**
 * The app's ids and keys for outside services; [apiKey] is the one the share links carry, the client id and
 * secret the ones the card service's requests carry (netmodule.NetworkModule's DeviceHeaderInterceptor).
 */
interface IdAndSecretsConfig {
    val apiKey: String

    fun getClientId(): String

    fun getClientSecret(): String
}
