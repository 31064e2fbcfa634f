/*
 * Dagger factory that builds a VaultOnboardingContentSource around a Vault; get() asks the
 * injected Provider for a Vault on every call and passes it to the static newInstance, which
 * create and get share.
 */
package app.di.binding;

import com.contentful.vault.Vault;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VaultRepositoryFactory implements Factory<VaultOnboardingContentSource> {
  private final Provider<Vault> vaultProvider;

  public VaultRepositoryFactory(Provider<Vault> vaultProvider) {
    this.vaultProvider = vaultProvider;
  }

  public static VaultRepositoryFactory create(Provider<Vault> vaultProvider) {
    return new VaultRepositoryFactory(vaultProvider);
  }

  public static VaultOnboardingContentSource newInstance(Vault vault) {
    return new VaultOnboardingContentSource(vault);
  }

  @Override
  public VaultOnboardingContentSource get() {
    return newInstance(vaultProvider.get());
  }
}
