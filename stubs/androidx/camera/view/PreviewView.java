// Stand-in for androidx.camera:camera-view's PreviewView (no registry here serves camera-view): the
// view the camera's picture shows in; here a plain FrameLayout, as there is no camera to show.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
