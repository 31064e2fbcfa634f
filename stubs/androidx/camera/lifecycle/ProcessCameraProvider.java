// Stand-in for androidx.camera:camera-lifecycle (ProcessCameraProvider), which no registry here serves.
// Real name; the tree names only the type (app/di4/CameraProviderFactory), so no members.
package androidx.camera.lifecycle;

public final class ProcessCameraProvider {
    private ProcessCameraProvider() {
    }
}
