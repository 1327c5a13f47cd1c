// Stand-in for DefaultDrmSessionManager.PreacquiredSessionReference.
package exoplayer;

public final class PreacquiredSessionReference {
    /** The DefaultDrmSessionManager it belongs to (the inner class's outer instance). */
    public DefaultDrmSessionManager manager;
    public Object eventDispatcher;
    public Object session;
    public boolean isReleased;
}
