/*
 * Hands out the KClass array returned by AppModule.provideInteractionActivities and rejects null.
 * There is no upstream Provider, so the module is the only input and is asked again on each get().
 */
package app.inject;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.reflect.KClass;

public final class ActivityArrayProvider implements Factory<KClass<? extends Activity>[]> {
  private final AppModule module;

  public ActivityArrayProvider(AppModule module) {
    this.module = module;
  }

  public static ActivityArrayProvider create(AppModule module) {
    return new ActivityArrayProvider(module);
  }

  public static KClass<? extends Activity>[] provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractionActivities());
  }

  @Override
  public KClass<? extends Activity>[] get() {
    return provide(module);
  }
}
