// Stand-in for the merged AbstractFuture (obfuscated q.h_2); hands on to Guava's AbstractFuture.
package q;

import com.google.common.util.concurrent.AbstractFuture;

public class h_2 extends AbstractFuture {
    /** set(). */
    public boolean i(Object value) {
        return set(value);
    }

    /** setException(). */
    public boolean j(Throwable throwable) {
        return setException(throwable);
    }
}
