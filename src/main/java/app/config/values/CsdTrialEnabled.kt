/*
 * Wraps one on/off flag so it can't be mixed with other flags.
 */
package app.config.values

@JvmInline
value class CsdTrialEnabled(val isEnabled: Boolean)
