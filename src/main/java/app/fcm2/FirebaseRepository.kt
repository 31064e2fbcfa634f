package app.fcm2

import tl.v_2

/**
 * A source for FCM (Firebase Cloud Messaging) token.
 */
interface FirebaseRepository {
  /**
   * Single-value source that yields a token or fails.
   */
  fun fetchToken(): v_2<String>
}
