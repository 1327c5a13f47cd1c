// Stand-in for the javax.inject Provider that datatransport's factories use; javax.inject is on the
// test class path only.
package datatransport;

public interface Provider {
    Object get();
}
