/*
 * Contract for a clearable string that holds the dashboard experience.
 */
package app.di.prefs

import app.store2.Clearable

interface DashboardExperienceStorage : Clearable {

    fun setExperience(value: String)
    fun getExperience(): String
}
