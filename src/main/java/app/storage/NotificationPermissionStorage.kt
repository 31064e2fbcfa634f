/*
 * The type is Boolean? rather than Boolean, so callers must treat null as its own case, apart from
 * false.
 */
package app.storage

/**
 * The user's answer to the system notification permission: null until one is stored
 * (app.di.prefs.NotificationPermissionPrefs).
 */
interface NotificationPermissionStorage {
    var notificationPermissionStatus: Boolean?
}
