/*
 * Gives Dagger a FirebaseCrashlytics instance by passing the provided Context to
 * AppModule.provideCrashlytics and rejecting a null result.
 */
package app.inject;

import android.content.Context;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule component;

  private final Provider<Context> provider;

  public CrashlyticsFactory(AppModule component, Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CrashlyticsFactory create(AppModule component,
      Provider<Context> provider) {
    return new CrashlyticsFactory(component, provider);
  }

  public static FirebaseCrashlytics provideCrashlytics(AppModule component, Context context) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideCrashlytics(context));
  }

  @Override
  public FirebaseCrashlytics get() {
    // The Context is fetched on each call, so the factory holds only its provider and no Context
    // reference.
    return provideCrashlytics(component, provider.get());
  }
}
