// Stand-in for an ExoPlayer list holder (obfuscated y5.n_2) with its static update.
package y5;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final List items = new ArrayList();

    public static void a(n_2 holder, List list) {
        holder.items.clear();
        holder.items.addAll(list);
    }
}
