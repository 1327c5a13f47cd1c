// Stand-in for the merged AbstractFuture that Firebase's DelegatingScheduledFuture extends; hands on
// to Guava's AbstractFuture and makes its set and setException public, as a resolvable future does.
package guava;

import com.google.common.util.concurrent.AbstractFuture;

public class ResolvableFuture extends AbstractFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
