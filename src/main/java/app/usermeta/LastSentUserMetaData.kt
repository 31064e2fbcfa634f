/*
 * Immutable UserMetaData2 record; as a data class, its equality and copy cover all five nullable
 * fields.
 */
package app.usermeta

data class LastSentUserMetaData(
    override val fcmToken: String?,
    override val osVersion: String?,
    override val operatingSystem: String?,
    override val device: String?,
    override val appVersion: String?,
) : UserMetaData2
