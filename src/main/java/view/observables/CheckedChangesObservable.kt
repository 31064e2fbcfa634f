/*
 * Observable of a CompoundButton's checked state. Each subscription installs a listener that
 * forwards every change to its observer. Disposing the subscription removes that listener.
 */
package view.observables

import android.widget.CompoundButton
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class CheckedChangesObservable(private val view: CompoundButton) : InitialValueObservable<Boolean>() {

    override fun subscribeListener(observer: Observer<in Boolean>) {
        // checkMainThread returns false off the main thread, and then no listener is registered.
        if (!checkMainThread(observer)) return

        val listener = CheckedChangeListener(view, observer)
        observer.onSubscribe(listener)
        // A button holds only one checked-change listener, so a newer subscription replaces the
        // listener of an older one.
        view.setOnCheckedChangeListener(listener)
    }

    override val initialValue: Boolean
        get() = view.isChecked

    private class CheckedChangeListener(
        private val view: CompoundButton,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {

        override fun onDispose() {
            view.setOnCheckedChangeListener(null)
        }

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            if (!isDisposed) {
                observer.onNext(isChecked)
            }
        }
    }
}
