/*
 * Dagger factory for SlotDateMatcher, which takes no dependencies. create() returns one shared
 * factory held lazily in InstanceHolder, while get() builds a new SlotDateMatcher on each call.
 */
package checkout.basket;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<SlotDateMatcher> {
  @Override
  public SlotDateMatcher get() {
    return newInstance();
  }

  public static ViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SlotDateMatcher newInstance() {
    return new SlotDateMatcher();
  }

  private static final class InstanceHolder {
    private static final ViewModelFactory INSTANCE = new ViewModelFactory();
  }
}
