/*
 * && binds tighter than ||, so 1.4 and 2.0 pass while 1.3 and 0.9 fail.
 */
package versioning

// Supported from version 1.4 onwards
fun isVersionSupported(version: BaseVersion): Boolean =
    version.major == 1 &&
            version.minor >= 4 ||
            version.major > 1

fun isVersionCompatible(version: BaseVersion): Boolean =
    isVersionSupported(version)
