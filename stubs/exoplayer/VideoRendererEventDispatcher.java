// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (obfuscated q6.g_2).
package exoplayer;

public final class VideoRendererEventDispatcher {
    public final Object listener;

    public VideoRendererEventDispatcher(Object listener) {
        this.listener = listener;
    }
}
