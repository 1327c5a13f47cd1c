// Stand-in for the PatternLockView library's listener (library not served by a registry).
package com.andrognito.patternlockview;

import java.util.List;

/** Told about a pattern as it is drawn; the pattern is the list of dot ids (row * 3 + column). */
public interface PatternLockViewListener {
    void onStarted();

    /**
     * Dot ids come here, where the library passes Dot objects.
     */
    void onProgress(List<Integer> pattern);

    void onComplete(List<Integer> pattern);

    void onCleared();
}
