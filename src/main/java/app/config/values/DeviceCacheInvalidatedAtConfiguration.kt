/*
 * Wraps a Long so other Long settings can't take its place.
 */
package app.config.values

@JvmInline
value class DeviceCacheInvalidatedAtConfiguration(val value: Long)
