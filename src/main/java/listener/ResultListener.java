package listener;

import java.util.ArrayList;

/** Receives a loaded media list; {@code flag} is true when it came from the database. */
public interface ResultListener {
    /**
     * The list is a raw ArrayList, so a receiver casts its elements itself.
     */
    void onResult(ArrayList list, boolean flag);
}
