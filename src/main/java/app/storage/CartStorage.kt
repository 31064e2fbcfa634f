package app.storage

/**
 * The cart side of the session store. app.di.prefs.UserSessionStore extends it and declares the
 * cart members itself (serializedCart, clearSerializedCart); no caller reaches them through this
 * type.
 */
interface CartStorage
