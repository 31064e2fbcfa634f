package app.di.prefs

import app.store2.Clearable

/**
 * Storage for the Delete account feature toggle.
 */
interface DeleteAccountPageStore : Clearable {
    /**
     * Its implementation defaults to true when unset.
     */
    var isDeleteAccountPageEnabled: Boolean
}
