/*
 * A Dagger map-key annotation whose value, a ListenableWorker subclass, becomes the entry's key.
 * RUNTIME retention and the METHOD target let it mark binding methods in Dagger modules.
 */
package workerfactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import androidx.work.ListenableWorker;
import dagger.MapKey;

/**
 * Keys an entry of the worker map ({@code Map<Class<? extends ListenableWorker>, ChildWorkerFactory>})
 * by its worker class. Dagger's {@code @ClassKey} keys a {@code Map<Class<?>, ...>}, a map of
 * another type than the one {@link InjectingWorkerFactory} reads.
 */
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WorkerKey {
    Class<? extends ListenableWorker> value();
}
