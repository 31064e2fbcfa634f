/*
 * Creates a ViewModel by comparing the requested class exactly against each registered initializer
 * and then calling the match with the creation extras.
 */
package lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // Every initializer is checked, so if several match, each one runs and the last result
        // wins. If none match, an IllegalArgumentException is thrown.
        initializers.forEach {
            if (it.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = it.initializer(extras) as? ViewModel
            }
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as? T
            ?: throw IllegalArgumentException("No initializer set for given class " +
                    modelClass.name
            )
    }
}
