/*
 * A read-only pair: one title string and a list of string items.
 */
package app.splash

interface RemoteConfigValues {
    val title: String
    val items: List<String>
}
