/*
 * Reports a newer version only when currentVersion is strictly greater, so equal numbers give
 * false.
 */
package app.version

import javax.inject.Inject

class VersionChecker @Inject constructor() {

    fun isNewerVersion(oldVersion: Int, currentVersion: Int): Boolean =
        currentVersion > oldVersion

}
