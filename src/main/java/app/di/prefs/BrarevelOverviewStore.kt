/*
 * Declares one read-write flag for whether the Brarevel overview is shown.
 */
package app.di.prefs

interface BrarevelOverviewStore {
    var isBrarevelOverviewShown: Boolean
}
