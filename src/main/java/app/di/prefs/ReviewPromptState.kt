package app.di.prefs

/**
 * Both values are read and written by ReviewPromptPrefs.
 */
interface ReviewPromptState {
    /**
     * Last version of the app the user was prompted on
     */
    var lastSeenVersion: Int
    /**
     * Last time the user was prompted
     */
    var lastSeenTime: Long
}
