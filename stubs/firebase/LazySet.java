// Stand-in for Firebase components' LazySet (package-private in Firebase): providers until first
// use, then values.
package firebase;

import java.util.Set;

public final class LazySet {
    public Set providers;
    public volatile Set actualSet;
}
