// Stands in for AndroidX's AccessibilityViewCommand as the merged bottom-sheet command implements it.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean onClick(View view);
}
