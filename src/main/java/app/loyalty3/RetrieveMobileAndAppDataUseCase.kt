/*
 * Builds the device and app details used in user metadata, adding the SDK level and the version
 * code in brackets.
 */
package app.loyalty3

class RetrieveMobileAndAppDataUseCase(
    private val osVersion: String,
    private val operatingSystem: String,
    private val mobileDevice: String,
    private val appVersionName: String,
    private val appVersionCode: Int,
    private val currentSdkVersion: Int
) {

    /**
     * For example, osVersion "14" with SDK 34 gives "14 (34)", and name "2.1" with code 57 gives
     * "2.1 (57)".
     */
    fun createMobileAndAppData() = MobileAndAppData(
        osVersion = "$osVersion ($currentSdkVersion)",
        operatingSystem = operatingSystem,
        mobileDevice = mobileDevice,
        appVersion = "$appVersionName ($appVersionCode)"
    )
}
