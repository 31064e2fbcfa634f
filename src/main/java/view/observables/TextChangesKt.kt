/*
 * Extension that exposes a TextView's text as an observable starting with its current text.
 */
@file:JvmName("TextChanges")
@file:JvmMultifileClass

package view.observables

import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable

fun TextView.textChanges(): InitialValueObservable<CharSequence> = TextChangesObservable(this)
