// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (obfuscated q6.g_2).
package q6;

public final class g_2 {
    public final Object b;

    public g_2(Object listener) {
        this.b = listener;
    }
}
