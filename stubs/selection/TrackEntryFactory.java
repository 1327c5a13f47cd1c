// Stands in for DefaultTrackSelector's TrackInfo.Factory (private in ExoPlayer).
package selection;

import collect.ArrayBackedList;
import source.TrackSet;

public interface TrackEntryFactory {
    ArrayBackedList create(int rendererIndex, TrackSet group, int[] support);
}
