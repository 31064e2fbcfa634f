/*
 * Static helpers that write dependencies into the fields of an existing ForgotPasswordActivity:
 * its error display helper, its global error handler and its view-model factory. Each helper only
 * assigns one field, so calling it twice keeps the last value.
 */
package app.di.activities;

import androidx.lifecycle.ViewModelProvider;

import errors.GlobalErrorDisplayHelper;
import errors.GlobalErrorHandler;

import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordActivity;

public final class ForgotPasswordActivity_MembersInjector {

    /**
     * This sets errorDisplayHelper; no injector is involved.
     */
    public static void injectAndroidInjector(ForgotPasswordActivity forgotPasswordActivity, GlobalErrorDisplayHelper globalErrorDisplayHelper) {
        forgotPasswordActivity.errorDisplayHelper = globalErrorDisplayHelper;
    }

    public static void injectFragmentInjector(ForgotPasswordActivity forgotPasswordActivity, GlobalErrorHandler globalErrorHandler) {
        forgotPasswordActivity.globalErrorHandler = globalErrorHandler;
    }

    public static void injectViewModelFactory(ForgotPasswordActivity forgotPasswordActivity, ViewModelProvider.Factory viewModelFactory) {
        forgotPasswordActivity.viewModelFactory = viewModelFactory;
    }
}
