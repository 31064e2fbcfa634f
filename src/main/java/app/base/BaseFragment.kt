package app.base

import dagger.android.support.DaggerFragment

/**
 * The root of the app's fragments: dagger-android injects the fragment's @Inject members in
 * onAttach, through the host activity's (or the Application's) injector.
 */
abstract class BaseFragment : DaggerFragment()
