package app.version

class VersionChecker {

    /**
     * Strictly greater, so equal versions return false.
     */
    fun isNewerVersion(oldVersion: Int, currentVersion: Int): Boolean =
        currentVersion > oldVersion

}
