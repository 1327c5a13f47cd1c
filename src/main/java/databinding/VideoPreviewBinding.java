/*
 * Holds the video page's views exactly as they are passed in: the TextureView for frames, the play
 * and seek controls, the time labels, and the vertical brightness and volume bars with their
 * labels. Every field is final and assigned once, with no lookup or null check.
 */
package databinding;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

/** View binding of ly_fragment_video (the video page). */
public final class VideoPreviewBinding {
    public final RelativeLayout root;
    public final ImageView btnPlayPause, btnPlayoutline, exoFfwd, exoPrev, thumb;
    public final TextView currentTime, duration, txtBrightness, txtVolumn;
    /**
     * The gesture frame from the gestures library, which this binding only stores.
     */
    public final GestureFrameLayout gestureFrame;
    public final LinearLayout lyBottom, lyBrightness, lyBrightnessControl, lyForword, lyRewind, lyVolume, lyVolumeControl;
    public final AppCompatSeekBar seekbar;
    public final BoxedVertical seekbarBrightness, seekbarVolume;
    public final TextureView textureview;

    /**
     * Parameters come with root first and the rest in alphabetical order of name, unlike the
     * fields, which are grouped by type. Several neighbouring parameters share a type, so a
     * swapped argument still compiles and fills the wrong field.
     */
    public VideoPreviewBinding(RelativeLayout root, ImageView btnPlayPause, ImageView btnPlayoutline, TextView currentTime,
            TextView duration, ImageView exoFfwd, ImageView exoPrev, GestureFrameLayout gestureFrame, LinearLayout lyBottom,
            LinearLayout lyBrightness, LinearLayout lyBrightnessControl, LinearLayout lyForword, LinearLayout lyRewind,
            LinearLayout lyVolume, LinearLayout lyVolumeControl, AppCompatSeekBar seekbar, BoxedVertical seekbarBrightness,
            BoxedVertical seekbarVolume, TextureView textureview, ImageView thumb, TextView txtBrightness, TextView txtVolumn) {
        this.root = root;
        this.btnPlayPause = btnPlayPause;
        this.btnPlayoutline = btnPlayoutline;
        this.currentTime = currentTime;
        this.duration = duration;
        this.exoFfwd = exoFfwd;
        this.exoPrev = exoPrev;
        this.gestureFrame = gestureFrame;
        this.lyBottom = lyBottom;
        this.lyBrightness = lyBrightness;
        this.lyBrightnessControl = lyBrightnessControl;
        this.lyForword = lyForword;
        this.lyRewind = lyRewind;
        this.lyVolume = lyVolume;
        this.lyVolumeControl = lyVolumeControl;
        this.seekbar = seekbar;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarVolume = seekbarVolume;
        this.textureview = textureview;
        this.thumb = thumb;
        this.txtBrightness = txtBrightness;
        this.txtVolumn = txtVolumn;
    }
}
