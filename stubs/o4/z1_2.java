// Stand-in for ExoPlayer's PlayerMessage (obfuscated o4.z1_2): target, type, payload, delivery state.
package o4;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class z1_2 {
    /** PlayerMessage.Target. */
    public interface Target {
        void c(int messageType, Object payload) throws ExoPlaybackException;
    }

    public final Target a;
    public final int d;
    public final Object e;
    public boolean processed;

    public z1_2(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    /** markAsProcessed(). */
    public synchronized void b(boolean isDelivered) {
        processed = true;
        notifyAll();
    }
}
