/*
 * Base bottom sheet that runs Dagger injection on itself when attached. It also acts as the
 * injector provider for anything that asks it for one.
 */
package app.ui.sheet

import android.content.Context

import dagger.android.support.AndroidSupportInjection as InjectionHelper
import dagger.android.HasAndroidInjector as AndroidInjectorProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * provides injection for bottom sheets
 */
open class BaseBottomSheet : BottomSheetDialogFragment(), AndroidInjectorProvider {

    /**
     * This is lateinit, so reading it before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the injected fields are set before any later
        // lifecycle callback that might use them.
        InjectionHelper.inject(this)
        super.onAttach(context)
    }

    /** Closes the sheet (the basket's fulfilment sheets). */
    fun closeSheet() = dismiss()
}
