/*
 * A read-write flag plus clear() inherited from Clearable; the storage medium is left to the
 * implementation.
 */
package app.invite

import app.store2.Clearable

/** Whether the user has accepted the invite-friends (referral) terms; cleared with the rest of the user's data. */
interface InviteTCAcceptedStorage : Clearable {
    var accepted: Boolean
}
