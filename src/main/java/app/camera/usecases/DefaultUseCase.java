/*
 * Quirk implementation whose static support check returns true unconditionally.
 */
package app.camera.usecases;

import androidx.camera.core.impl.Quirk;

public class DefaultUseCase implements Quirk {

    static boolean isSupported() { return true; }
}
