/*
 * Dagger Android injector for ConfirmStoreDialog, created per instance by its Factory.
 */
package app.di.fragments2;

import app.melterio.ConfirmStoreDialog;

import dagger.android.AndroidInjector;

public interface ReceiptSubcomponent extends AndroidInjector<ConfirmStoreDialog> {

    interface Factory extends AndroidInjector.Factory<ConfirmStoreDialog> {
    }
}
