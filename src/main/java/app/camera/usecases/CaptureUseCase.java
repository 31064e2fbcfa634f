/*
 * Marker subtype of the CameraX Quirk interface that adds no members.
 */
package app.camera.usecases;

import androidx.camera.core.impl.Quirk;

public interface CaptureUseCase extends Quirk { }
