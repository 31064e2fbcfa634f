/*
 * Creates a ContactlessPlaceCupConfirmViewModel from a StringProvider and a
 * CompositeAnalyticsTracker. get fetches both from the stored providers on each call, and
 * newInstance passes them to the constructor, so every call returns a new view model.
 */
package contactless.di;

import app.resources2.StringProvider;

import dagger.internal.Factory;

import m30.CompositeAnalyticsTracker;

import javax.inject.Provider;

public final class ContactlessPlaceCupConfirmViewModelFactory implements Factory<ContactlessPlaceCupConfirmViewModel> {
	private final Provider<StringProvider> sourceProvider;
	private final Provider<CompositeAnalyticsTracker> analyticsProvider;

	public ContactlessPlaceCupConfirmViewModelFactory(
		Provider<StringProvider> sourceProvider
	,	Provider<CompositeAnalyticsTracker> analyticsProvider
	) {
		this.sourceProvider = sourceProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static  ContactlessPlaceCupConfirmViewModelFactory create(Provider<StringProvider> sourceProvider, Provider<CompositeAnalyticsTracker> analyticsProvider) {
		return new ContactlessPlaceCupConfirmViewModelFactory(sourceProvider, analyticsProvider);
	}

	public static  ContactlessPlaceCupConfirmViewModel newInstance(StringProvider source, CompositeAnalyticsTracker analytics) {
		return new ContactlessPlaceCupConfirmViewModel(source, analytics);
	}

	/**
	 * sourceProvider supplies the StringProvider. The string source goes first and the analytics
	 * tracker second, matching the constructor.
	 */
	@Override public ContactlessPlaceCupConfirmViewModel get() {
		return newInstance(sourceProvider.get(), analyticsProvider.get());
	}
}
