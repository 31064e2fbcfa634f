/*
 * Dagger Factory that builds a Contentful Vault. Each get fetches an Android Context from its
 * provider and passes it to the module's createVault. checkNotNull rejects a null result with a
 * NullPointerException.
 */
package app.di.contentful;

import android.content.Context;

import com.contentful.vault.Vault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VaultFactory implements Factory<Vault> {

  private final ContentfulModule module;
  private final Provider<Context> provider;

  public VaultFactory(final ContentfulModule module, final Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static VaultFactory create(final ContentfulModule module, final Provider<Context> provider) {
    return new VaultFactory(module, provider);
  }

  public static Vault provideVault(final ContentfulModule instance, final Context context) {
    return Preconditions.checkNotNull(instance.createVault(context));
  }

  @Override
  public Vault get() {
    return provideVault(module, provider.get());
  }
}
