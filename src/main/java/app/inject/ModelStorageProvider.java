/*
 * Builds a MoshiModelSerialiser by handing the ModelSerialiser from the upstream Provider to
 * AppModule.provideMoshiModelSerialiser. Each get() repeats that lookup and call, and a null
 * result is rejected before it leaves the factory.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.serialisation.ModelSerialiser;
import app.storage.MoshiModelSerialiser;

public final class ModelStorageProvider implements Factory<MoshiModelSerialiser> {
  private final AppModule module;

  private final Provider<ModelSerialiser> provider;

  public ModelStorageProvider(AppModule module, Provider<ModelSerialiser> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModelStorageProvider create(AppModule module, Provider<ModelSerialiser> provider) {
    return new ModelStorageProvider(module, provider);
  }

  public static MoshiModelSerialiser provide(AppModule module, ModelSerialiser modelSerialiser) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMoshiModelSerialiser(modelSerialiser));
  }

  @Override
  public MoshiModelSerialiser get() {
    return provide(module, provider.get());
  }
}
