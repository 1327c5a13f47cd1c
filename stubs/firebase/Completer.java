// Stand-in for the Completer that Firebase's DelegatingScheduledFuture hands out (R8 merged it into
// a GMS class): holds the future to complete.
package firebase;

public final class Completer {
    public Object future;

    public Completer(Object future) {
        this.future = future;
    }
}
