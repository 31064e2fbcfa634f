package app.events

/** The content once, as [Event.getContentIfNotHandled] gives it (the basket's screens read it under this name). */
val <T> Event<T>.content: T? get() = getContentIfNotHandled()

