// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (obfuscated m3.f_2).
package m3;

public final class f_2 {
    /** The listener events are sent to. */
    public final Object t;

    public f_2(Object listener) {
        this.t = listener;
    }
}
