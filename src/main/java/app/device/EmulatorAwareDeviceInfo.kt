package app.device

import app.sensor.SensorData

import java.util.Locale

/**
 * Exposes the given header value only when the build properties match a known emulator signature;
 * real devices get null.
 */
internal class EmulatorAwareDeviceInfo(
    private val emulatorHeaderValue: String?,
    private val deviceManufacturer: String,
    private val deviceModel: String,
    private val deviceHardware: String
) {

    companion object

    fun getHeaderValue(): String? {
        return if (isEmulator()) emulatorHeaderValue else null
    }

    /**
     * Name checks are case-sensitive except droid4x, and hardware checks are exact except nox,
     * which is a lowercase prefix match.
     */
    private fun isEmulator(): Boolean {
        // Check the manufacturer and model for known emulators
        return if (deviceManufacturer.startsWith("Genymotion")
            || deviceModel.startsWith("google_sdk")
            || deviceModel.lowercase(Locale.ROOT).startsWith("droid4x")
            || deviceModel.startsWith("Emulator")
            || deviceModel.startsWith("Android SDK built for x86")
        ) {
            true
            // Check if the device is running on a known emulator
        } else deviceHardware == "ranchu"
                || deviceHardware == "goldfish"
                || deviceHardware == "vbox86"
                || deviceHardware.lowercase(Locale.ROOT).startsWith("nox")
    }

    internal val sensorData2: String
        get() = SensorData.getSensorData()
}
