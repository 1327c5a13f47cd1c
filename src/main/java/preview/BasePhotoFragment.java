package preview;

import androidx.fragment.app.Fragment;

public abstract class BasePhotoFragment extends Fragment {
    /**
     * Subclasses are told when their page becomes visible.
     */
    abstract public void setUserVisible(boolean visible);
}
