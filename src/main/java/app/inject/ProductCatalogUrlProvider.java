/*
 * Derives a String from ServiceUrls via AppModule.provideProductCatalogUrl, with the ServiceUrls
 * taken from the held Provider on each get().
 */
package app.inject;

import app.config.ServiceUrls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductCatalogUrlProvider implements Factory<String> {
  private final AppModule module;

  private final Provider<ServiceUrls> provider;

  public ProductCatalogUrlProvider(AppModule module, Provider<ServiceUrls> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProductCatalogUrlProvider create(AppModule module, Provider<ServiceUrls> provider) {
    return new ProductCatalogUrlProvider(module, provider);
  }

  public static String provide(AppModule module, ServiceUrls serviceUrls) {
    // A null URL from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideProductCatalogUrl(serviceUrls));
  }

  @Override
  public String get() {
    return provide(module, provider.get());
  }
}
