/*
 * Supplies InviteTCAcceptedStorage by passing an InviteTCAcceptedPreference to
 * LoyaltyModule.bindInviteTCAcceptedPreference. get() fetches the preference from its provider and
 * calls the static provideMapper. provideMapper throws a NullPointerException via Dagger's
 * Preconditions if the module returns null. Its output type is the input type of
 * ProvideSyncClientFactory in this package.
 */
package app.di.loyalty;

import app.invite.InviteTCAcceptedPreference;
import app.invite.InviteTCAcceptedStorage;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMapperFactory implements Factory<InviteTCAcceptedStorage> {
  private final LoyaltyModule module;

  private final Provider<InviteTCAcceptedPreference> inviteTCAcceptedPreferenceProvider;

  public ProvideMapperFactory(
      LoyaltyModule module,
      Provider<InviteTCAcceptedPreference> inviteTCAcceptedPreferenceProvider) {
    this.module = module;
    this.inviteTCAcceptedPreferenceProvider = inviteTCAcceptedPreferenceProvider;
  }

  public static ProvideMapperFactory create(
      LoyaltyModule module,
      Provider<InviteTCAcceptedPreference> inviteTCAcceptedPreferenceProvider) {
    return new ProvideMapperFactory(module, inviteTCAcceptedPreferenceProvider);
  }

  public static InviteTCAcceptedStorage provideMapper(
      LoyaltyModule instance, InviteTCAcceptedPreference inviteTCAcceptedPreference) {
    return Preconditions.checkNotNullFromProvides(instance.bindInviteTCAcceptedPreference(inviteTCAcceptedPreference));
  }

  @Override
  public InviteTCAcceptedStorage get() {
    // Each call resolves the preference again and runs the module method again.
    return provideMapper(module, inviteTCAcceptedPreferenceProvider.get());
  }
}
