// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher.
package exoplayer;

public final class AudioRendererEventDispatcher {
    /** The listener events are sent to. */
    public final Object listener;

    public AudioRendererEventDispatcher(Object listener) {
        this.listener = listener;
    }
}
