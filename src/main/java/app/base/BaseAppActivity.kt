package app.base

import dagger.android.support.DaggerAppCompatActivity

/**
 * The root of the app's activities: dagger-android injects the activity's @Inject members in
 * onCreate, before super.onCreate, from the Application's injector, and serves the activity's
 * fragments from the same graph.
 */
abstract class BaseAppActivity : DaggerAppCompatActivity()
