/*
 * Supplies GameSchemeDatabase instances for Dagger. get() takes a Context from the injected
 * provider and passes it to AppModule.instance.provideGameSchemeDatabase, and the static method
 * lets a caller supply the Context directly.
 */
package app.di5;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.brilevia.costa.costa.data.game.repository.GameSchemeDatabase;

public final class GameSchemeDatabaseFactory implements Factory<GameSchemeDatabase> {
  private final Provider<Context> contextProvider;

  public GameSchemeDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GameSchemeDatabaseFactory create(Provider<Context> contextProvider) {
    return new GameSchemeDatabaseFactory(contextProvider);
  }

  public static GameSchemeDatabase provideGameSchemeDatabase(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null database never reaches
    // injected consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGameSchemeDatabase(context));
  }

  @Override
  public GameSchemeDatabase get() {
    // A Context is fetched from the provider again on each call.
    return provideGameSchemeDatabase(contextProvider.get());
  }
}
