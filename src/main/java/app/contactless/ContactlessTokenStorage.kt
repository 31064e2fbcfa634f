/*
 * Holds one contactless token in memory, as a singleton shared by the save and clear use cases.
 */
package app.contactless

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContactlessTokenStorage @Inject constructor() {

    private var token: String? = null

    fun clearToken() {
        token = null
    }

    /**
     * Throws IllegalArgumentException while no token is set, including after clearToken.
     */
    fun getToken(): String = token ?: throw IllegalArgumentException("The token must be initialised first.")

    fun setToken(token: String) {
        this.token = token
    }
}
