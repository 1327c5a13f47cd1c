// Stand-in for ExoPlayer's SphericalGLSurfaceView surface state.
package exoplayer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList videoSurfaceListeners = new CopyOnWriteArrayList();
}
