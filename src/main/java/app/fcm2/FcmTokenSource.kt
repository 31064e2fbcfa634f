/*
 * Contract for getting an FCM token as a Maybe and storing one.
 */
package app.fcm2

import io.reactivex.rxjava3.core.Maybe

interface FcmTokenSource {
  fun getToken(): Maybe<String>

  fun saveToken(token: String)
}
