/*
 * Turns InviteTCAcceptedStorage into a Clearable by passing it to
 * LoyaltyModule.bindInviteTCAcceptedStorage. get() resolves the storage and calls the static
 * provideSyncClient. provideSyncClient throws a NullPointerException through Dagger's
 * Preconditions if the module returns null. Its input type is the output type of
 * ProvideMapperFactory.
 */
package app.di.loyalty;

import app.invite.InviteTCAcceptedStorage;
import app.store2.Clearable;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSyncClientFactory implements Factory<Clearable> {
  private final LoyaltyModule module;

  private final Provider<InviteTCAcceptedStorage> inviteTCAcceptedStorageProvider;

  public ProvideSyncClientFactory(
      LoyaltyModule module,
      Provider<InviteTCAcceptedStorage> inviteTCAcceptedStorageProvider) {
    this.module = module;
    this.inviteTCAcceptedStorageProvider = inviteTCAcceptedStorageProvider;
  }

  public static ProvideSyncClientFactory create(
      LoyaltyModule module,
      Provider<InviteTCAcceptedStorage> inviteTCAcceptedStorageProvider) {
    return new ProvideSyncClientFactory(module, inviteTCAcceptedStorageProvider);
  }

  public static Clearable provideSyncClient(
      LoyaltyModule instance, InviteTCAcceptedStorage inviteTCAcceptedStorage) {
    return Preconditions.checkNotNullFromProvides(instance.bindInviteTCAcceptedStorage(inviteTCAcceptedStorage));
  }

  @Override
  public Clearable get() {
    // The storage is resolved again on each call, and nothing is kept between calls.
    return provideSyncClient(module, inviteTCAcceptedStorageProvider.get());
  }
}
