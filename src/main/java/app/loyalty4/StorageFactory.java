/*
 * Builds a new AuthenticateRequestFactory on each get. It reads one
 * RetrieveMobileAndAppDataUseCase from dbProvider and passes it through newInstance, whose
 * parameter is named userDetailDb.
 */
package app.loyalty4;

import app.loyalty3.RetrieveMobileAndAppDataUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<AuthenticateRequestFactory> {
  private final Provider<RetrieveMobileAndAppDataUseCase> dbProvider;

  public StorageFactory(Provider<RetrieveMobileAndAppDataUseCase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static StorageFactory create(Provider<RetrieveMobileAndAppDataUseCase> dbProvider) {
    return new StorageFactory(dbProvider);
  }

  public static AuthenticateRequestFactory newInstance(
      RetrieveMobileAndAppDataUseCase userDetailDb) {
    return new AuthenticateRequestFactory(userDetailDb);
  }

  @Override
  public AuthenticateRequestFactory get() {
    return newInstance(dbProvider.get());
  }
}
