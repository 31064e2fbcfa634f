/*
 * Authentication result type whose only case is a failure carrying an optional exception.
 */
package uk.co.renmerex.welcomemodule.welcome

sealed class AuthResult {

    class AuthFailure(val exception: Exception?) : AuthResult()
}
