/*
 * Dagger Factory that builds a Contentful CDAClient. Each get fetches an ApiConfig from its
 * provider and passes it to the module's createClient. checkNotNull turns a null client into a
 * NullPointerException instead of returning it.
 */
package app.di.contentful;

import com.contentful.java.cda.CDAClient;

import config.ApiConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CdaClientFactory implements Factory<CDAClient> {

  private final ContentfulModule module;
  private final Provider<ApiConfig> provider;

  public CdaClientFactory(final ContentfulModule module, final Provider<ApiConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CdaClientFactory create(final ContentfulModule module, final Provider<ApiConfig> provider) {
    return new CdaClientFactory(module, provider);
  }

  /**
   * Static, so a caller that already holds the module and the config can build the client without
   * a factory instance.
   */
  public static CDAClient provideCdaClient(final ContentfulModule instance, final ApiConfig contentfulConfigs) {
    return Preconditions.checkNotNull(instance.createClient(contentfulConfigs));
  }

  @Override
  public CDAClient get() {
    return provideCdaClient(module, provider.get());
  }
}
