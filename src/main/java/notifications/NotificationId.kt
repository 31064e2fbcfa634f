package notifications

/** A posted notification's id (NotificationMapper gives a pushed message's from its sent time). */
typealias NotificationId = Int
