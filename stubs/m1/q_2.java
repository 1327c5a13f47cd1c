// Stand-in for Room's MultiInstanceInvalidationClient callback (obfuscated m1.q_2): holds its client.
package m1;

public final class q_2 {
    public Object c;

    public q_2(Object client) {
        this.c = client;
    }
}
