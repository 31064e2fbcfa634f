package app.fcm2

import tl.l_2

/**
 * Contract for reading and persisting the FCM token.
 */
interface FcmTokenSource {
  fun getToken(): l_2<String>

  fun saveToken(token: String)
}
