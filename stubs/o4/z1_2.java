// Stand-in for ExoPlayer's PlayerMessage (obfuscated o4.z1_2): target, type, payload.
package o4;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class z1_2 {
    /** PlayerMessage.Target. */
    public interface Target {
        void c(int messageType, Object payload) throws ExoPlaybackException;
    }

    public Target a;
    public int d;
    public Object e;

    /** markAsProcessed(). */
    public synchronized void b(boolean isDelivered) {
        notifyAll();
    }
}
