package app.base

import dagger.android.support.DaggerDialogFragment

/**
 * The root of the app's dialog fragments, as BaseFragment is of its fragments: dagger-android
 * injects the dialog's @Inject members in onAttach, through the host's injector.
 */
abstract class BaseDialogFragment : DaggerDialogFragment()
