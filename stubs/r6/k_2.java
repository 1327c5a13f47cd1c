// Stand-in for ExoPlayer's SphericalGLSurfaceView surface state (obfuscated r6.k_2).
package r6;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class k_2 {
    public SurfaceTexture x;
    public Surface y;
    public final CopyOnWriteArrayList n = new CopyOnWriteArrayList();
}
