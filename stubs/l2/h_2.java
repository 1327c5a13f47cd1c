// Stands in for Glide's ArrayPool under its R8 name; it is the real interface.
package l2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface h_2 extends ArrayPool {
}
