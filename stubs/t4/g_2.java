// Stand-in for DefaultDrmSessionManager.PreacquiredSessionReference (obfuscated t4.g_2).
package t4;

public final class g_2 {
    public final h_2 u;
    public final Object n;
    public Object p;
    public boolean t;

    public g_2(h_2 manager, Object eventDispatcher) {
        this.u = manager;
        this.n = eventDispatcher;
    }
}
