/*
 * Extension that exposes a CompoundButton's checked state as an observable starting with its
 * current value.
 */
@file:JvmName("CheckedChanges")
@file:JvmMultifileClass

package view.observables

import android.widget.CompoundButton
import com.jakewharton.rxbinding3.InitialValueObservable

fun CompoundButton.checkedChanges(): InitialValueObservable<Boolean> = CheckedChangesObservable(this)
