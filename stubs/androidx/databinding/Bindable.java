// Stand-in for androidx.databinding:databinding-common (Bindable), which no registry serves here
// (databinding-runtime/-adapters/-common are shipped with the Android Gradle plugin, not Maven Central).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no value() list of dependent properties, unlike the library's Bindable.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
