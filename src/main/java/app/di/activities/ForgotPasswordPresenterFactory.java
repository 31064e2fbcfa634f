/*
 * Dagger factory that builds ForgotPasswordViewModel instances from a reset-password use case,
 * schedulers and a composite analytics tracker. get() pulls one value from each stored provider
 * and passes them to the view-model constructor. Nothing is cached, so each get() call yields a
 * new view model. The static newInstance lets a caller that already holds the three objects skip
 * the providers.
 */
package app.di.activities;

import analytics.CompositeAnalyticsTracker;

import app.loyalty3.ResetPasswordUseCase;

import app.schedulers.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordViewModel;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordViewModel> {

    public ForgotPasswordPresenterFactory(Provider<ResetPasswordUseCase> provider, Provider<Schedulers> provider2, Provider<CompositeAnalyticsTracker> provider3) {
        this.repositoryProvider = provider;
        this.sessionProvider = provider2;
        this.analyticsProvider = provider3;
    }

    public static ForgotPasswordPresenterFactory create(Provider<ResetPasswordUseCase> provider, Provider<Schedulers> provider2, Provider<CompositeAnalyticsTracker> provider3) {
        return new ForgotPasswordPresenterFactory(provider, provider2, provider3);
    }

    public static ForgotPasswordViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase, Schedulers schedulers, CompositeAnalyticsTracker compositeAnalyticsTracker) {
        return new ForgotPasswordViewModel(resetPasswordUseCase, schedulers, compositeAnalyticsTracker);
    }

    @Override
    public ForgotPasswordViewModel get() {
        // repositoryProvider yields the use case, sessionProvider the schedulers and
        // analyticsProvider the tracker.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }

    private final Provider<ResetPasswordUseCase> repositoryProvider;
    private final Provider<Schedulers> sessionProvider;
    private final Provider<CompositeAnalyticsTracker> analyticsProvider;
}
