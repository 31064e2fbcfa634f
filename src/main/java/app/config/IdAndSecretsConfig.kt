package app.config

/** The app's ids and keys for outside services; [apiKey] is the one the share links carry. */
interface IdAndSecretsConfig {
    val apiKey: String
}
