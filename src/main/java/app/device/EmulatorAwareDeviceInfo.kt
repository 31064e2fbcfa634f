package app.device

import com.akamai.botman.CYFMonitor as SensorData
import javax.inject.Inject
import javax.inject.Named

import java.util.Locale

/**
 * Exposes the given header value only when the build properties match a known emulator signature;
 * real devices get null.
 */
class EmulatorAwareDeviceInfo @Inject constructor(
    @Named("emulatorHeaderValue") private val emulatorHeaderValue: String?,
    @Named("deviceManufacturer") private val deviceManufacturer: String,
    @Named("deviceModel") private val deviceModel: String,
    @Named("deviceHardware") private val deviceHardware: String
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

    /** The "X-Akamai-Bot" header value: the emulator value on an emulator, else empty. */
    internal val headerValue: String
        get() = getHeaderValue().orEmpty()
}
