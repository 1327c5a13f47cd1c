package preview;

import androidx.fragment.app.q_2;

public abstract class BasePhotoFragment extends q_2 {
    /**
     * Subclasses are told when their page becomes visible.
     */
    abstract public void setUserVisible(boolean visible);
}
