/*
 * Carries the machine-card flag from construction into every ScanOptions it creates; each create
 * call builds a new instance.
 */
package scanoptions

import app.dashboard.ScanOptions
import notifications2.ResultFactory

/**
 * The dashboard's scan options (AppModule.provideScanOptionsFactory's implementation): the three scan
 * routes, with the machine card shown or not as the flag given.
 */
class ScanOptionsInput(private val isMachineTypeCardEnabled: Boolean) : ResultFactory {

    override fun create(): ScanOptions = ScanOptions(isMachineTypeCardEnabled)
}
