/*
 * Creates the ReviewPromptState binding by passing ReviewPromptPrefs from the provider into
 * AppModule.provideAppStorage and refusing a null result.
 */
package app.inject;

import app.di.prefs.ReviewPromptPrefs;
import app.di.prefs.ReviewPromptState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewPromptStateFactory implements Factory<ReviewPromptState> {
  private final AppModule component;

  private final Provider<ReviewPromptPrefs> provider;

  public ReviewPromptStateFactory(AppModule component, Provider<ReviewPromptPrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ReviewPromptStateFactory create(AppModule component,
      Provider<ReviewPromptPrefs> provider) {
    return new ReviewPromptStateFactory(component, provider);
  }

  public static ReviewPromptState provideReviewPromptState(AppModule component, ReviewPromptPrefs prefs) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(component.provideAppStorage(prefs));
  }

  @Override
  public ReviewPromptState get() {
    // The prefs are resolved lazily on each call rather than captured at construction.
    return provideReviewPromptState(component, provider.get());
  }
}
