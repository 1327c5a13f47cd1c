/*
 * Plays one media item as video in an ExoPlayer drawn on a TextureView. Around the video it shows
 * a thumbnail, a bottom bar with play/pause, a seek bar, time labels and skip buttons, and two
 * narrow edge strips that change brightness and volume. onCreateView binds the views, reads the
 * media from the arguments and wires the listeners, but builds no player. The first playVideo call
 * builds the player through initializePlayer and returns; later calls start or resume output. The
 * seek bar and seekTo count whole seconds while the player counts milliseconds, and onDestroy
 * releases the player unless the activity is changing configuration.
 */
package preview;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.bumptech.glide.Glide;
import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Data_Media;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.ralvetec.R;

import base.AppUtils;
import databinding.VideoPreviewBinding;

/**
 * Implements the TextureView surface callbacks so autoplay can start once the surface exists, and
 * the seek bar callbacks so user drags go through seekTo.
 */
public class VideoPreviewFragment extends BasePhotoFragment implements TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener {

    public VideoPreviewBinding binding;
    public Data_Media media;
    public ExoPlayer player;
    /**
     * Starts at 1x1, so updateVideoSize sees a ratio of 1 instead of dividing by zero. With that
     * ratio the texture is a square as wide as the screen in portrait: on 1080x2340 it gets
     * 1080x1080.
     */
    public final Point videoSize = new Point(1, 1);
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; onDestroy removes every pending callback on it.
     */
    public final Handler timerHandler = new Handler();
    /**
     * isPlaying becomes true only in playVideo once isPlayerPrepared is set, wasPlayed marks that
     * the outline button has been swapped for play/pause, and isFullscreen follows setUserVisible
     * and the window's system UI flags.
     */
    public boolean loopVideo = false, autoplayVideo = false, allowTapToChange = false, allowVideoGestures = true, isPlaying = false, isFullscreen = false, isPlayerPrepared = false, isMediaSet = false, isDraggingSeekBar = false, isSeekingWithGesture = false, isViewInitialized = false, wasPlayed = false, isFragmentVisible = false;
    public int screenWidth, screenHeight;
    public LinearLayout visibleControl;
    public AudioManager audioManager;
    /**
     * Created in onCreateView; showControls keeps at most one delayed runnable pending on it by
     * clearing the queue before each post.
     */
    public Handler hideHandler;
    /**
     * Milliseconds: progress * 1000 when the seek bar is moved with no player, or the player
     * position when pausing or seeking while paused.
     */
    public long lastPosition = 0;

    /**
     * videoDuration is the seek bar maximum, in the same whole-second unit as the progress that
     * seekTo multiplies by 1000. gestureSeekProgress is recorded only from user drags while
     * isSeekingWithGesture is set.
     */
    public int videoDuration = 0, lastSeekValue = 0, gestureSeekProgress = 0;
    public static final int INIT_VALUE = 0;
    public int currentPosition = 0, pendingPosition = 0;
    public boolean playWhenReady = false;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The screen size is read again here because the rotation swaps width and height, and
        // updateVideoSize and updateTouchZones depend on both values.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);


        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Order matters: the texture size, bottom-bar margins and edge-strip widths are all
        // computed from the screenWidth and screenHeight set just above.
        updateVideoSize();
        updateLayoutMargins();
        updateTouchZones();
        // Registered after the sizes change, so it fires on a later layout pass. A new listener is
        // added on every configuration change.
        binding.gestureFrame.getViewTreeObserver().addOnGlobalLayoutListener(new listeners.GlobalLayoutListener(5, this));
    }

    /**
     * visible true means fullscreen. The seek bar listener is detached so the hidden bar ignores
     * drags, and the bar only fades to alpha 0 instead of being set GONE. When leaving fullscreen
     * the bar is made VISIBLE before fading in, because updateLayoutMargins may have set it GONE.
     */
    @Override
    public final void setUserVisible(boolean visible) {
        isFullscreen = visible;
        float finalAlpha = 1.0f;
        if (isFullscreen) {
            binding.seekbar.setOnSeekBarChangeListener(null);
            finalAlpha = 0.0f;
        } else {
            binding.lyBottom.setVisibility(View.VISIBLE);
            binding.seekbar.setOnSeekBarChangeListener(this);
        }
        binding.btnPlayPause.setClickable(!visible);
        binding.lyBottom.animate().alpha(finalAlpha).start();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The pause check reads the old isFragmentVisible before it is overwritten, so only a
        // visible-to-hidden change pauses.
        if (isFragmentVisible && !isVisible) pauseVideo();
        isFragmentVisible = isVisible;
        // isViewInitialized keeps autoplay from touching views before onCreateView has finished
        // setup.
        if (isViewInitialized && isVisible && autoplayVideo) {
            playVideo();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        // Only user moves act here; the programmatic setProgress in seekTo arrives with isUser
        // false and so cannot loop back into seekTo.
        if (isUser) {
            if (player != null) {
                if (isSeekingWithGesture) {
                    gestureSeekProgress = progress;
                }
                seekTo(progress);
            }
            // With no player yet, the position is stored in milliseconds (progress 42 gives 42000)
            // and playVideo only builds the player.
            if (player == null) {
                lastPosition = progress * 1000L;
                playVideo();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (player == null) return;
        // Output is paused without touching isPlaying, so onStopTrackingTouch can tell whether
        // playback was running before the drag.
        player.setPlayWhenReady(false);
        isDraggingSeekBar = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (player == null) return;
        // A drag over a running video resumes it; a drag over a paused one calls playVideo, so
        // releasing the thumb always leads to playback.
        if (isPlaying)
            player.setPlayWhenReady(true);
        else
            playVideo();
        isDraggingSeekBar = false;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Paired with setUserVisibleHint, this autoplays whether the surface appears before or
        // after the fragment becomes visible.
        if (autoplayVideo && isFragmentVisible) {
            playVideo();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.ly_fragment_video, container, false);
        int id;
        // Bind the views; a missing one ends in the exception below
        missingId:
        {
            // id is assigned before each lookup, so after a break out of the block it still holds
            // the identifier of the view that was not found.
            id = R.id.btn_play_pause;
            ImageView btnPlayPause = (ImageView) AppUtils.findView(layout, id);
            if (btnPlayPause == null) break missingId;
            id = R.id.btn_playoutline;
            ImageView btnPlayoutline = (ImageView) AppUtils.findView(layout, id);
            if (btnPlayoutline == null) break missingId;
            id = R.id.current_time;
            TextView currentTime = (TextView) AppUtils.findView(layout, id);
            if (currentTime == null) break missingId;
            id = R.id.duration;
            TextView duration = (TextView) AppUtils.findView(layout, id);
            if (duration == null) break missingId;
            id = R.id.exo_ffwd;
            ImageView exoFfwd = (ImageView) AppUtils.findView(layout, id);
            if (exoFfwd == null) break missingId;
            id = R.id.exo_prev;
            ImageView exoPrev = (ImageView) AppUtils.findView(layout, id);
            if (exoPrev == null) break missingId;
            id = R.id.gesture_frame;
            GestureFrameLayout gestureFrame = (GestureFrameLayout) AppUtils.findView(layout, id);
            if (gestureFrame == null) break missingId;
            id = R.id.ly_bottom;
            LinearLayout lyBottom = (LinearLayout) AppUtils.findView(layout, id);
            if (lyBottom == null) break missingId;
            id = R.id.ly_brightness;
            LinearLayout lyBrightness = (LinearLayout) AppUtils.findView(layout, id);
            if (lyBrightness == null) break missingId;
            id = R.id.ly_brightness_control;
            LinearLayout lyBrightnessControl = (LinearLayout) AppUtils.findView(layout, id);
            if (lyBrightnessControl == null) break missingId;
            id = R.id.ly_forword;
            LinearLayout lyForword = (LinearLayout) AppUtils.findView(layout, id);
            if (lyForword == null) break missingId;
            id = R.id.ly_rewind;
            LinearLayout lyRewind = (LinearLayout) AppUtils.findView(layout, id);
            if (lyRewind == null) break missingId;
            id = R.id.ly_videoaction;
            // ly_videoaction is only checked for presence; it is not passed into the binding.
            if (AppUtils.findView(layout, id) == null) break missingId;
            id = R.id.ly_volume;
            LinearLayout lyVolume = (LinearLayout) AppUtils.findView(layout, id);
            if (lyVolume == null) break missingId;
            id = R.id.ly_volume_control;
            LinearLayout lyVolumeControl = (LinearLayout) AppUtils.findView(layout, id);
            if (lyVolumeControl == null) break missingId;
            id = R.id.seekbar;
            AppCompatSeekBar seekbar = (AppCompatSeekBar) AppUtils.findView(layout, id);
            if (seekbar == null) break missingId;
            id = R.id.seekbar_brightness;
            BoxedVertical seekbarBrightness = (BoxedVertical) AppUtils.findView(layout, id);
            if (seekbarBrightness == null) break missingId;
            id = R.id.seekbar_volume;
            BoxedVertical seekbarVolume = (BoxedVertical) AppUtils.findView(layout, id);
            if (seekbarVolume == null) break missingId;
            id = R.id.textureview;
            TextureView textureview = (TextureView) AppUtils.findView(layout, id);
            if (textureview == null) break missingId;
            id = R.id.thumb;
            ImageView thumb = (ImageView) AppUtils.findView(layout, id);
            if (thumb == null) break missingId;
            id = R.id.txt_brightness;
            TextView txtBrightness = (TextView) AppUtils.findView(layout, id);
            if (txtBrightness == null) break missingId;
            id = R.id.txt_volumn;
            TextView txtVolumn = (TextView) AppUtils.findView(layout, id);
            if (txtVolumn == null) break missingId;

            binding = new VideoPreviewBinding((RelativeLayout) layout, btnPlayPause, btnPlayoutline, currentTime,
                    duration, exoFfwd, exoPrev, gestureFrame, lyBottom, lyBrightness, lyBrightnessControl, lyForword,
                    lyRewind, lyVolume, lyVolumeControl, seekbar, seekbarBrightness, seekbarVolume, textureview,
                    thumb, txtBrightness, txtVolumn);
            // The flag defaults to true, so only an explicit false returns early. Views are then
            // bound but no media, listeners or controls are set up, and isViewInitialized stays
            // false, so autoplay and the view reset in onDestroy are skipped.
            if (getArguments() != null && !getArguments().getBoolean("initialize_fragment", true))
                return binding.root;
            media = (Data_Media) getArguments().getSerializable("media");

            binding.gestureFrame.getController().getSettings().setDoubleTapEnabled(false);

            // Each control gets the same listener class, told apart by the number passed: 0
            // thumbnail, 1 outline button, 2 play/pause, and 3 and 4 for the skip buttons further
            // down.
            binding.thumb.setOnClickListener(new VideoControlClickListener(this, 0));
            binding.btnPlayoutline.setOnClickListener(new VideoControlClickListener(this, 1));
            binding.btnPlayPause.setOnClickListener(new VideoControlClickListener(this, 2));
            binding.seekbar.setOnSeekBarChangeListener(this);
            binding.seekbar.setOnClickListener(null);
            // Touch listener 0 serves the video frame with tap detection, 1 the brightness strip
            // and 2 the volume strip, each paired with a scroll listener numbered 0 for brightness
            // and 1 for volume.
            binding.gestureFrame.setOnTouchListener(new TouchListener(0, new GestureDetector(getContext(), new TapGestureListener(this))));
            binding.lyBrightnessControl.setOnTouchListener(new TouchListener(1, new GestureDetector(getContext(), new ScrollGestureListener(this, 0))));
            binding.lyVolumeControl.setOnTouchListener(new TouchListener(2, new GestureDetector(getContext(), new ScrollGestureListener(this, 1))));

            try {
                Context context = requireContext();
                // Any exception, including one from a null media, is printed and ignored, so the
                // view is still returned with an empty thumbnail.
                Glide.get(context).getRequestManagerRetriever().get(context).load(media.path).into(binding.thumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getActivity() != null) {
                // Read from the live window flags so a page created while the activity is already
                // fullscreen starts with isFullscreen set, which makes updateLayoutMargins hide
                // the bottom bar.
                isFullscreen = (getActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
            }

            // Preferences must be loaded before any player is built, because initializePlayer
            // reads loopVideo only once, when it creates the player.
            loadPreferences();

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);


            // Set before the sizing calls below, which all divide or scale these two values.
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;

            updateLayoutMargins();
            updateTouchZones();

            // Set here so that later visibility and surface callbacks may autoplay; the surface
            // listener is attached only after the texture has its size.
            isViewInitialized = true;
            updateVideoSize();
            binding.textureview.setSurfaceTextureListener(this);
            AppUtils.runInBackground(new tasks.ReadyRunnable(2, this));

            hideHandler = new Handler();

            if (getActivity() != null)
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

            // Converts the stream index to a 0..100 scale matching adjustVolume's clamp: index 7
            // of a maximum of 15 gives 7/15*100 = 46.7, which rounds to 47%.
            int volLevel = Math.round((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100);
            binding.seekbarVolume.setValue(volLevel);
            binding.txtVolumn.setText(volLevel + "%");

            try {
                // The brightness slider uses the system 0..255 scale; a setting of 128 shows
                // 128/255*100 = 50.2, rounded to 50%. If the setting is missing, the maximum is
                // already 255 and only the value and label stay unset.
                binding.seekbarBrightness.setMax(255);
                int brightnessLevel = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                binding.seekbarBrightness.setValue(brightnessLevel);
                float brightPercent = (brightnessLevel / 255f) * 100;
                binding.txtBrightness.setText(Math.round(brightPercent) + "%");
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            binding.exoFfwd.setOnClickListener(new VideoControlClickListener(this, 3));
            binding.exoPrev.setOnClickListener(new VideoControlClickListener(this, 4));


            return binding.root;
        }
        // getResourceName gives the full package:type/entry name of the view that was not found,
        // which goes into the exception message.
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // During a configuration change the player and views are kept; only a real destroy stops
        // playback.
        if (!requireActivity().isChangingConfigurations()) {
            // pauseVideo runs before release because it needs the live player to store
            // lastPosition and clear the keep-screen-on flag.
            pauseVideo();
            isPlayerPrepared = false;
            ExoPlayer releasingPlayer = player;
            if (releasingPlayer != null) {
                // Stop and release the player
                releasingPlayer.stop();
                releasingPlayer.release();
                // Clearing the field means a later playVideo builds a fresh player instead of
                // using the released one.
                player = null;
            }
            if (isViewInitialized) {
                binding.currentTime.setText(AppUtils.durationText(0));
                binding.seekbar.setProgress(0);
                // Passing null removes every pending callback and message on timerHandler.
                timerHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused on every pause; onResume does not restart it, that is left to user
        // taps or the visibility and autoplay paths.
        pauseVideo();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preferences and margins are reloaded on each resume so changes made in settings apply on
        // return.
        loadPreferences();
        updateLayoutMargins();
        if (allowVideoGestures) {
            binding.lyBrightnessControl.setVisibility(View.VISIBLE);
            binding.lyVolumeControl.setVisibility(View.VISIBLE);
        } else {
            binding.lyBrightnessControl.setVisibility(View.GONE);
            binding.lyVolumeControl.setVisibility(View.GONE);
        }
    }

    /**
     * Fits the texture inside the screen while keeping the video's aspect ratio. A 1920x1080 video
     * (r 1.78) on a 1080x2340 screen (vr 0.46) is wider than the screen, so it gets width 1080 and
     * height 1080/1.78 = 607. A 720x1280 video (r 0.56) on 2340x1080 gets height 1080 and width
     * 0.56*1080 = 607.
     */
    public final void updateVideoSize() {
        FrameLayout.LayoutParams lp;
        if (getActivity() == null) return;

        float r = this.videoSize.x / (float) this.videoSize.y;
        float vr = this.screenWidth / (float) this.screenHeight;

        if (r > vr) {
            int h = (int) (this.screenWidth / r);
            lp = new FrameLayout.LayoutParams(this.screenWidth, h);
        } else {
            int w = (int) (r * this.screenHeight);
            lp = new FrameLayout.LayoutParams(w, this.screenHeight);
        }
        binding.textureview.setLayoutParams(lp);
    }

    /**
     * Gestures default to on; looping, autoplay and tap-to-change default to off.
     */
    public final void loadPreferences() {
        loopVideo = AppUtils.settings(getContext()).prefs.getBoolean("loopVideo", false);
        autoplayVideo = AppUtils.settings(getContext()).prefs.getBoolean("autoPlayVideo", false);
        allowTapToChange = AppUtils.settings(getContext()).prefs.getBoolean("allow_taptoChange", false);
        allowVideoGestures = AppUtils.settings(getContext()).prefs.getBoolean("allow_videogesture", true);
    }

    public final void updateLayoutMargins() {
        int bottomMargin = 0;
        int navigationBarHeight = 0;
        boolean hasNavigationBar = true;

        try {
            //navigationBarHeight

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // A navigation bar is assumed when the usable area is smaller than the real display on
            // either axis: real 1080x2400 against usable 1080x2274 gives a height delta of 126. If
            // reading the metrics throws, hasNavigationBar stays true.
            int deltaWidth = realDisplayMetrics.widthPixels - displayMetrics.widthPixels;
            int deltaHeight = realDisplayMetrics.heightPixels - displayMetrics.heightPixels;

            hasNavigationBar = deltaWidth > 0 || deltaHeight > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hasNavigationBar) {
            try {
                Resources resources = requireContext().getResources();
                // Reads the system dimension by name; when the identifier is 0 (not found) the
                // height stays 0.
                int res = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (res > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(res);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The thumbnail strip height is reserved at the bottom only while the preview list
        // preference is on, which is its default.
        if (AppUtils.settings(getActivity()).prefs.getBoolean("Media_List_Show_Preview", true)) {
            bottomMargin = (int) requireContext().getResources().getDimension(R.dimen.item_width);
        }

        // In portrait the bar height is added to the bottom padding and the side margins become 0.
        // In landscape the bar height is used as left and right margins and the bottom padding
        // holds only the strip height.
        if (requireContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            bottomMargin += navigationBarHeight;
            navigationBarHeight = 0;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.lyBottom.getLayoutParams();
        lp.setMargins(navigationBarHeight, 0, navigationBarHeight, 0);
        binding.lyBottom.setPadding(0, 0, 0, bottomMargin);
        if (!isFullscreen)
            binding.lyBottom.setVisibility(View.VISIBLE);
        else
            binding.lyBottom.setVisibility(View.GONE);
    }

    public final void updateTouchZones() {
        // One seventh of the width matches the edge-zone bounds in getTouchZone: on a 1080-pixel
        // screen both strips are 154 pixels wide.
        binding.lyBrightnessControl.getLayoutParams().width = screenWidth / 7;
        binding.lyVolumeControl.getLayoutParams().width = screenWidth / 7;
    }

    public final void toggleFullscreen() {
        // Casts the host to Preview_Act, so this only works inside that activity. The flag lives
        // on the activity so every page shares one fullscreen state.
        if (getActivity() == null) return;
        Preview_Act activity = (Preview_Act) getActivity();
        activity.fullscreen = !activity.fullscreen;
        if (activity.fullscreen) {
            activity.getSupportActionBar().hide();
            final View decorView = activity.getWindow().getDecorView();
            // Immersive mode hides the status and navigation bars; the LAYOUT_ flags are kept in
            // both branches so content stays laid out full screen when the bars come back.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            activity.getSupportActionBar().show();

            final View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        activity.onFullScreenToggled();
    }

    // Returns 0 for the left edge zone, 1 for the right edge zone and 2 for the rest of the screen
    public final int getTouchZone(MotionEvent e, boolean checkForCenterZone) {
        // When checkForCenterZone is set, the top and bottom thirds count as zone 2 whatever the x
        // value. On 1080x2340 the padding is 780: y 500 gives 2, while y 1200 with x 100 gives 0
        // (100 <= 154) and with x 1000 gives 1 (1000 >= 926).
        if (checkForCenterZone) {
            int padding = this.screenHeight / 3;
            if (e.getRawY() < padding || e.getRawY() > this.screenHeight - padding) {
                return 2;
            }
        }
        if (e.getRawX() <= this.screenWidth / 7) {
            return 0;
        }
        if (e.getRawX() >= this.screenWidth - this.screenWidth / 7) {
            return 1;
        }
        return 2;
    }

    public final void adjustVolume(boolean increase) {
        int currentVolume = binding.seekbarVolume.getValue();
        // Steps of 3 on the 0..100 scale, clamped, then mapped to a stream index with integer
        // division. With a maximum of 15, both 47 and 50 map to index 7, so one step may not
        // change the audible level. Flag 0 shows no system volume UI.
        int newVolume = increase ? currentVolume + 3 : currentVolume - 3;
        newVolume = Math.max(0, newVolume);
        newVolume = Math.min(100, newVolume);
        binding.seekbarVolume.setValue(newVolume);
        binding.txtVolumn.setText(newVolume + "%");
        int orgVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * newVolume / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, orgVolume, 0);
        showControls(binding.lyVolume);
    }

    public final void adjustBrightness(boolean increase) {
        final int currentBrightLevel = binding.seekbarBrightness.getValue();
        // Steps of 5 on the 0..255 scale: 128 + 5 = 133 shows 52% and sets the window brightness
        // to 0.52. Only this window's brightness changes, not the system setting.
        int newBrightLevel = increase ? currentBrightLevel + 5 : currentBrightLevel - 5;
        newBrightLevel = Math.max(0, newBrightLevel);
        newBrightLevel = Math.min(255, newBrightLevel);
        binding.seekbarBrightness.setValue(newBrightLevel);
        int brightPercent = Math.round((float) newBrightLevel / 255 * 100);
        binding.txtBrightness.setText(brightPercent + "%");

        try {
            WindowManager.LayoutParams layoutpars = getActivity().getWindow().getAttributes();

            // Apply the changes
            layoutpars.screenBrightness = Math.max(0, (float) newBrightLevel / 255);
            layoutpars.screenBrightness = Math.min(1, layoutpars.screenBrightness);

            getActivity().getWindow().setAttributes(layoutpars);
            showControls(binding.lyBrightness);
        } catch (Exception e) {
        }
    }

    public final void showControls(LinearLayout layout) {
        // Only one panel is shown at a time: the previous one is made transparent before the new
        // one appears.
        if (visibleControl != null) visibleControl.setAlpha(0);
        visibleControl = layout;
        visibleControl.setAlpha(1);
        // Clearing and re-posting restarts the one-second timer, so repeated adjustments keep the
        // panel up until one second after the last one.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(new PlaybackRunnable(this, 2), 1000);
    }

    public final void togglePlayback() {
        if (getActivity() == null || !isAdded()) return;
        // isPlaying stays false until the player is prepared, so taps before that call playVideo
        // again.
        if (isPlaying) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    public final void playVideo() {
        Log.e("jhdddd12", player + "---------play video----------");
        // The first call only builds the player and returns; playback starts once it is ready.
        if (player == null) {
            // Remembered so the player listener starts playback once the player is ready.
            playWhenReady = true;
            initializePlayer();
            return;
        }
        // The thumbnail covers the texture until the first real play; hiding it lets the video
        // frames show.
        if (binding.thumb.getVisibility() == View.VISIBLE) {
            binding.thumb.setVisibility(View.GONE);
            Log.e("jhdddd12", player + "---------play video 2----------");
            initializePlayer();
        }
        final long position = player.getCurrentPosition();
        final long duration = player.getDuration();
        // Treated as ended only when the position is past zero and has reached the duration: 60000
        // of 60000 ms rewinds to 0 before playing.
        final boolean ended = position != 0 && position >= duration;
        if (ended)
            seekTo(0);

        // The pause icon is set unless the video had ended with looping on.
        if (!ended || !loopVideo)
            binding.btnPlayPause.setImageResource(R.drawable.pause);
        if (!wasPlayed) {
            binding.btnPlayoutline.setVisibility(View.GONE);
            binding.btnPlayPause.setVisibility(View.VISIBLE);
        }
        wasPlayed = true;
        if (isPlayerPrepared)
            isPlaying = true;

        player.setPlayWhenReady(true);

        try {
            // Keeps the screen awake while playing; pauseVideo clears the same flag.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void pauseVideo() {
        if (player == null) return;
        isPlaying = false;
        final long position = player.getCurrentPosition();
        final long duration = player.getDuration();
        // When playback has ended, play-when-ready is left unchanged, and only the icon, flags and
        // stored position are updated.
        final boolean ended = position != 0 && position >= duration;

        if (!ended)
            player.setPlayWhenReady(false);

        binding.btnPlayPause.setImageResource(R.drawable.play);
        try {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored in milliseconds, unlike the whole seconds that seekTo takes.
        lastPosition = player.getCurrentPosition();
    }

    public final void skipSeconds(boolean forward) {
        if (player == null) {
            playVideo();
            return;
        }

        long currentPos = player.getCurrentPosition();
        // Works in milliseconds, then rounds to whole seconds and clamps to 0..duration. At 50400
        // ms forward gives 65400, which rounds to 65 s and is clamped to 60 s for a 60000 ms
        // video. Back from 10000 gives -5 s, clamped to 0.
        long newPos = currentPos + (forward ? 15000 : -15000);
        newPos = Math.round((float) newPos / 1000);
        long diff = (int) player.getDuration() / 1000;
        newPos = Math.min(diff, newPos);
        newPos = Math.max(0, newPos);
        seekTo((int) newPos);
        // A skip while paused also starts playback.
        if (!isPlaying) {
            togglePlayback();
        }
    }

    public final void initializePlayer() {

        Log.e("jhdddd12", "---------initializeExoPlayer----------");
        if (getActivity() == null) return;
        // Builds at most one player; repeat mode is fixed here, so a later change to the loop
        // preference does not affect a player that already exists.
        if (player == null) {
            Log.e("jhdddd12", "---------initializeExoPlayer 2----------");
            // Build the player
            player = new ExoPlayer.Builder(getContext()).build();
            // CLOSEST_SYNC moves seeks to the nearest sync frame, which is faster than an exact
            // seek but may land slightly away from the requested second.
            player.setSeekParameters(SeekParameters.CLOSEST_SYNC);

            // Repeat the current item when looping is enabled
            if (loopVideo) {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            }

            Uri uri = media.path.startsWith("content://") ? Uri.parse(media.path) : Uri.fromFile(new java.io.File(media.path));
            isMediaSet = true;

            // Prepare the player with the media item for the uri
            player.setMediaItem(MediaItem.fromUri(uri));
            player.prepare();

            // The player attaches the TextureView's surface now, or once it becomes available.
            player.setVideoTextureView(binding.textureview);

            player.addListener(new VideoPlayerListener(this));

        }
    }

    public final void seekTo(int time) {
        if (player != null) {

            // time is in whole seconds: 65 seeks to 65000 ms within the current item.
            player.seekTo(player.getCurrentMediaItemIndex(), time * 1000L);

            // The bar and label change at once rather than waiting for the player; setProgress
            // here reaches onProgressChanged with isUser false, so it does not seek again.
            binding.seekbar.setProgress(time);
            binding.currentTime.setText(AppUtils.durationText(time));
            // While paused, lastPosition is refreshed so a later resume or pause starts from the
            // new place.
            if (!isPlaying)
                lastPosition = player.getCurrentPosition();
        }
    }

    public final void updateDuration() {
        // The maximum is in whole seconds, so progress and the duration label use the same unit as
        // seekTo.
        binding.seekbar.setMax(videoDuration);
        binding.duration.setText(AppUtils.durationText(videoDuration));
        // Posted to the UI thread, so this method can be called from another thread as long as the
        // two view updates above are allowed there.
        if (getActivity() != null)
            getActivity().runOnUiThread(new PlaybackRunnable(this, 1));
    }
}
