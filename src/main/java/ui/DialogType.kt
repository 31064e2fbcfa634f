/*
 * A one-constant enum, so a when over it needs only ERROR.
 */
package ui

/**
 * The kind of dialog a screen shows.
 */
enum class DialogType {
    ERROR
}
