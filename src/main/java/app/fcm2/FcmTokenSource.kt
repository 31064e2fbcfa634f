package app.fcm2

import io.reactivex.rxjava3.core.Maybe as l_2

/**
 * Contract for reading and persisting the FCM token.
 */
interface FcmTokenSource {
  fun getToken(): l_2<String>

  fun saveToken(token: String)
}
