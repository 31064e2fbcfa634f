/*
 * Implements MenuViewModelFactory.Factory by forwarding the initial basket items to
 * SessionProvider.createSession, which supplies the analytics tracker.
 */
package app.customisation.categories;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import java.util.List;

public final class SessionFactoryImpl implements MenuViewModelFactory.Factory {
  private final SessionProvider delegate;

  SessionFactoryImpl(SessionProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public MenuViewModelFactory create(List<? extends MenuItemAdapter.MenuItem> initialBasketItems) {
    return delegate.createSession(initialBasketItems);
  }

  /**
   * Wraps one new instance in InstanceFactory, so every get() on the returned provider yields that
   * same factory object.
   */
  public static Provider<MenuViewModelFactory.Factory> provideAdapter(SessionProvider delegate) {
    return InstanceFactory.create(new SessionFactoryImpl(delegate));
  }
}
