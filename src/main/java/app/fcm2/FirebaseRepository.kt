package app.fcm2

import io.reactivex.rxjava3.core.Single

/**
 * A source for FCM (Firebase Cloud Messaging) token.
 */
interface FirebaseRepository {
  /**
   * Single-value source that yields a token or fails.
   */
  fun fetchToken(): Single<String>
}
