/*
 * Creates a NetworkStatus through AppModule.provideConnectivityMonitor, using the Context that the
 * held Provider returns. No instance is kept here, so each get() yields whatever the module builds
 * for that call.
 */
package app.inject;

import android.content.Context;
import app.network2.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkStatusProvider implements Factory<NetworkStatus> {
  private final AppModule module;

  private final Provider<Context> provider;

  public NetworkStatusProvider(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NetworkStatusProvider create(AppModule module, Provider<Context> provider) {
    return new NetworkStatusProvider(module, provider);
  }

  public static NetworkStatus provide(AppModule module, Context context) {
    // Throws NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityMonitor(context));
  }

  @Override
  public NetworkStatus get() {
    return provide(module, provider.get());
  }
}
