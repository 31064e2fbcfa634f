/*
 * Each subscription adds its own TextWatcher, which forwards the new text on every change and
 * removes itself when disposed.
 */
package view.observables

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Emits the current text of [view] whenever it changes.
 */
internal class TextChangesObservable(private val view: TextView) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextWatcherListener(view, observer)
        observer.onSubscribe(listener)
        // Text watchers are added rather than replaced, so several subscriptions can watch the
        // same view at once.
        view.addTextChangedListener(listener)
    }

    override val initialValue: CharSequence
        get() = view.text

    private class TextWatcherListener(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), TextWatcher {

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        /**
         * Only onTextChanged emits; the before and after callbacks are required by TextWatcher and
         * stay empty.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
