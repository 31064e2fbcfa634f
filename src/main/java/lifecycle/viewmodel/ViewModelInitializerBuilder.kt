package lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Collects initializers; each build call snapshots the current list into a new factory.
 */
public class ViewModelInitializerBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Adds an [initializer] for creating a [ViewModel] of type [T].
     */
    public fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // Duplicates are kept in insertion order; the factory later picks the last one for a
        // class.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    /**
     * Generates the ViewModelProvider Factory with previously defined initializers
     */
    public fun build(): ViewModelProvider.Factory =
        InitializerViewModelFactory(*initializers.toTypedArray())
}
