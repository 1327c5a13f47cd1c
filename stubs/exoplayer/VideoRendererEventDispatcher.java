// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher.
package exoplayer;

public final class VideoRendererEventDispatcher {
    public final Object listener;

    public VideoRendererEventDispatcher(Object listener) {
        this.listener = listener;
    }
}
