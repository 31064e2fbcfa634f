/*
 * Returns the JVM class names of two notification workers, read from their class objects so the
 * strings follow any rename or move.
 */
package app.providers.text

import uk.co.brilevia.costa.costa.domain.feature.events.interactor.NotificationTappedRetryWorker
import uk.co.brilevia.costa.costa.features.notificationprompt.NotificationPreferenceWorker

class NotificationWorkerNames {
	fun getNotificationPreferenceWorkerName(): String = NotificationPreferenceWorker::class.java.name
	fun getNotificationTappedRetryWorkerName(): String = NotificationTappedRetryWorker::class.java.name
}
