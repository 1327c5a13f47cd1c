// Stand-in for DefaultDrmSessionManager.PreacquiredSessionReference (obfuscated t4.g_2).
package t4;

public final class g_2 {
    public h_2 u;
    public Object n;
    public Object p;
    public boolean t;
}
