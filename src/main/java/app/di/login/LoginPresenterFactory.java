/*
 * Dagger factory that builds a LoginPresenter from a WorkManager, a ContentfulGameEntityUseCase, a
 * CoroutineContextProvider and a GameSchemeRepository. Each get() call pulls one value from each
 * of the four providers and constructs a new presenter. Nothing is shared between calls unless the
 * providers themselves return shared objects. create() only stores the providers, and newInstance
 * builds a presenter directly from ready objects.
 */
package app.di.login;

import app.game2.GameSchemeRepository;

import androidx.work.WorkManager;

import coroutines.CoroutineContextProvider;

import game.scheme.ContentfulGameEntityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    public LoginPresenterFactory(Provider<WorkManager> provider, Provider<ContentfulGameEntityUseCase> provider2, Provider<CoroutineContextProvider> provider3, Provider<GameSchemeRepository> provider4) {
        this.sessionProvider = provider;
        this.resetProvider = provider2;
        this.analyticsProvider = provider3;
        this.toolsProvider = provider4;
    }

    public static LoginPresenterFactory create(Provider<WorkManager> provider, Provider<ContentfulGameEntityUseCase> provider2, Provider<CoroutineContextProvider> provider3, Provider<GameSchemeRepository> provider4) {
        return new LoginPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static LoginPresenter newInstance(WorkManager workManager, ContentfulGameEntityUseCase contentfulGameEntityUseCase, CoroutineContextProvider coroutineContextProvider, GameSchemeRepository gameSchemeRepository) {
        return new LoginPresenter(workManager, contentfulGameEntityUseCase, coroutineContextProvider, gameSchemeRepository);
    }

    @Override
    public LoginPresenter get() {
        // The field names do not match their contents: sessionProvider yields the WorkManager,
        // resetProvider the game entity use case, analyticsProvider the coroutine context provider
        // and toolsProvider the game scheme repository.
        return newInstance(sessionProvider.get(), resetProvider.get(), analyticsProvider.get(), toolsProvider.get());
    }

    private final Provider<WorkManager> sessionProvider;
    private final Provider<ContentfulGameEntityUseCase> resetProvider;
    private final Provider<CoroutineContextProvider> analyticsProvider;
    private final Provider<GameSchemeRepository> toolsProvider;
}
