/*
 * Implements CustomisationViewModelFactory.AssistedFactory by forwarding each create(selection,
 * text) call to StorageGroupFactory.build, which combines those call-time values with injected
 * dependencies.
 */
package app.productoptions;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import app.customisation.CustomisationDto;

public final class StorageCallbackFactory implements CustomisationViewModelFactory.AssistedFactory {
  private final StorageGroupFactory factory;

  StorageCallbackFactory(StorageGroupFactory factory) {
    this.factory = factory;
  }

  public static Provider<CustomisationViewModelFactory.AssistedFactory> provide(StorageGroupFactory factory) {
    // InstanceFactory wraps this one object, so every get() on the returned Provider yields the
    // same AssistedFactory.
    return InstanceFactory.create(new StorageCallbackFactory(factory));
  }

  @Override
  public CustomisationViewModelFactory create(CustomisationDto selection, String text) {
    return factory.build(selection, text);
  }
}
