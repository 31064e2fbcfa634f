package app.loyalty3

/** The device and app details sent with sign-in, registration and the user's metadata. */
data class MobileAndAppData(
    val osVersion: String,
    val operatingSystem: String,
    val mobileDevice: String,
    val appVersion: String
)
