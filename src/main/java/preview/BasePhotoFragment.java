package preview;

import androidx.fragment.app.Fragment;

public abstract class BasePhotoFragment extends Fragment {
    /**
     * Subclasses are told when full screen is switched on (true) or off (Preview_Act).
     */
    abstract public void setUserVisible(boolean visible);
}
