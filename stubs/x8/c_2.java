// Stand-in for Crashlytics' ReportQueue sender state (obfuscated x8.c_2): the transport it uses.
package x8;

public final class c_2 {
    public e4.q_2 h;
}
