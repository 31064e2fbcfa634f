/*
 * Read-only device and app metadata, each field nullable, implemented by LastSentUserMetaData.
 */
package app.usermeta

interface UserMetaData2 {
    val fcmToken: String?
    val osVersion: String?
    val operatingSystem: String?
    val device: String?
    val appVersion: String?
}
