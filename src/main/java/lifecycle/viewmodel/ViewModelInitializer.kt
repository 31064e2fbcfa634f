/*
 * Pairs a ViewModel class with the function that builds it from creation extras.
 */
package lifecycle.viewmodel

import androidx.lifecycle.ViewModel

internal class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
