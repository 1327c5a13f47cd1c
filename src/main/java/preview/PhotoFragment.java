/*
 * Fragment page that shows one media item with pinch and double-tap zoom, plus side tap zones for
 * the next and previous items. onCreateView binds the views, reads the "media" argument, wires
 * ControlClickListener handlers, measures the screen and viewport, then calls loadMedia. loadMedia
 * sends mediaType 4 to loadGif and mediaType 8 to a PictureDrawable Glide request. Other types go
 * to loadImage, which tries an animated WebP drawable before falling back to a Glide bitmap load
 * in loadImageUrl; loadGif also falls back to loadImage on failure. FitScaleListener reads
 * viewportWidth/Height, so these are filled before the first load, and isLaidOut keeps
 * onConfigurationChanged idle until that first full bind.
 */
package preview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.RequestOptions;
import com.github.penfeizhou.animation.loader.FileLoader;
import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import pl.droidsonroids.gif.GifTextureView;
import pl.droidsonroids.gif.InputSource;

import app.gallery.DelayedLayoutRunnable;
import base.AppUtils;
import databinding.PhotoFragmentBinding;
import svg.SvgSoftwareLayerSetter;

public class PhotoFragment extends BasePhotoFragment {

    public static final int INIT_VALUE = 0;
    /**
     * Set from the "media" argument in onCreateView; its path and mediaType drive every load
     * method.
     */
    public Data_Media media;
    /**
     * Degrees passed to Glide's Rotate in loadImageUrl; any nonzero value also turns off disk
     * caching for that request.
     */
    public int rotation = 0;
    /**
     * Real display pixels from updateScreenSize, 0 until measured; used only to size the side tap
     * zones.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public PhotoFragmentBinding binding;
    /**
     * Becomes true only at the end of a full bind in onCreateView; pages created with
     * "initialize_fragment" false never set it.
     */
    public boolean isLaidOut = false;
    /**
     * Default double-tap zoom, also used by FitScaleListener when no fit factor is chosen.
     */
    public final float maxScale;
    public final long animDuration;
    /**
     * Largest ratio difference FitScaleListener treats as the same shape.
     */
    public final double scaleTolerance;
    /**
     * Real display size as floats, filled in onCreateView only while still 0 and read by
     * FitScaleListener.
     */
    public float viewportWidth, viewportHeight;

    public PhotoFragment() {
        maxScale = 2;
        animDuration = 200;
        scaleTolerance = 0.01;
        viewportWidth = 0;
        viewportHeight = 0;
    }

    /**
     * Needs an attached context; FitScaleListener only calls it after checking getContext() is
     * non-null.
     */
    public final boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public final void loadGif() {
        try {
            String path = media.path;

            final InputSource gifDrawable;

            if (path.startsWith("content://") || path.startsWith("file://")) {
                gifDrawable = new InputSource.UriSource(getContext().getContentResolver(), Uri.parse(path));
            } else {
                gifDrawable = new InputSource.FileSource(path);
            }
            ((GestureImageView) binding.thumb).setVisibility(View.GONE);
            ((GestureFrameLayout) binding.gifFrame).setVisibility(View.VISIBLE);

            // Setting the input source is posted rather than done inline. A failure there brings
            // the still image back on the main thread, as construction failures fall back to a
            // static image load.
            AppUtils.runInBackground(() -> {
                try {
                    ((GifTextureView) binding.gifView).setInputSource(gifDrawable);
                } catch (Exception e) {
                    ((GestureImageView) binding.thumb).post(() -> {
                        ((GestureFrameLayout) binding.gifFrame).setVisibility(View.GONE);
                        ((GestureImageView) binding.thumb).setVisibility(View.VISIBLE);
                        // The same path is then loaded as a still through loadImage, so a GIF
                        // shows as a static bitmap.
                        loadImage();
                    });
                }
            });
        } catch (Exception | OutOfMemoryError fileNotFoundException) {
            // Also catches OutOfMemoryError while building the source, falling back to the
            // still-image load on the calling thread.
            loadImage();
        }
    }

    public final void loadMedia() {
        // Zero means the screen was never measured, so it is measured lazily here.
        if (screenWidth == 0 || screenHeight == 0)
            updateScreenSize();
        // mediaType 4 takes the GIF view; 8 takes the PictureDrawable request below; every other
        // value takes the still-image path.
        if (media.mediaType == 4) {
            loadGif();
        } else if (media.mediaType == 8) {
            // This dereferences getActivity() before the null check below, so the null branch is only
            // reached if the destroyed test passes.
            if (getActivity().isDestroyed()) {
                return;
            }
            FragmentActivity host = getActivity();
            if (host == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            } else {
                // This path bypasses loadImageUrl, so no rotation, cache signature, zoom settings
                // or FitScaleListener apply to it.
                Glide.with(host).as(PictureDrawable.class).listener(new SvgSoftwareLayerSetter()).load(media.path).into((GestureImageView) binding.thumb);
            }
        } else {
            loadImage();
        }
    }

    public final void loadImage() {
        // A detached fragment has nothing to load into.
        if (getContext() == null) return;
        String path = media.path;

        // The extension test is case-insensitive, so ".WEBP" also qualifies.
        if (path.toLowerCase().endsWith(".webp")) {
            WebPDrawable webpDrawable = new WebPDrawable(new FileLoader(path));
            // A zero intrinsic width is treated as an unusable WebP, and the file goes through
            // Glide as a bitmap instead.
            if (webpDrawable.getIntrinsicWidth() == 0)
                loadImageUrl(path);
            else {
                webpDrawable.setLoopLimit(0);
                GestureImageView view_ = ((GestureImageView) binding.thumb);
                view_.setImageDrawable(webpDrawable);
            }
        } else {
            loadImageUrl(path);
        }
    }

    public final void loadImageUrl(String filePath) {

        RequestOptions requestOptions = new RequestOptions();
        // Ties the cache key to media.getKey(), so a different key forces a new decode rather than
        // reusing a cached bitmap.
        requestOptions = requestOptions.signature(media.getKey());
        // No default fit or crop transformation is applied, leaving scaling to the gesture view;
        // dontAnimate drops Glide's transition.
        requestOptions = requestOptions.dontTransform();
        requestOptions = requestOptions.priority(Priority.NORMAL);
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions = requestOptions.dontAnimate();


        // A rotated bitmap is not cached on disk; the later NONE replaces the ALL set above.
        if (rotation != 0) {
            Rotate t = new Rotate(rotation);
            requestOptions = requestOptions.transform(t);
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        com.alexvasilkov.gestures.Settings settings = ((GestureImageView) binding.thumb).getController().getSettings();
        long animDuration_ = this.animDuration;
        // animDuration is final and set to 200 in the constructor, so the throw branch does not
        // fire as written.
        if (animDuration_ < 0) {
            throw new IllegalArgumentException("Animations duration should be >= 0");
        } else {
            // Double-tap zoom starts at maxScale until FitScaleListener replaces it once the
            // bitmap arrives; max zoom is capped at 10x.
            settings.setAnimationsDuration(animDuration_);
            ((GestureImageView) binding.thumb).getController().getSettings().setDoubleTapZoom(maxScale);
            ((GestureImageView) binding.thumb).getController().getSettings().setMaxZoom(10.F);

            // FitScaleListener runs before Glide puts the bitmap into thumb, so the zoom is set by
            // the time it shows.
            Glide.with(getContext()).asBitmap().load(filePath).apply(requestOptions).listener(new FitScaleListener(this)).into((GestureImageView) binding.thumb);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Glide refuses a destroyed activity, so clearing is skipped once the host is gone.
        if (getActivity().isDestroyed()) {
            return;
        }
        try {
            Context ctx = this.getContext();
            if (ctx != null) {
                RequestManager trim = Glide.with(this.getContext());
                GestureImageView tar = (GestureImageView) this.binding.thumb;
                // Cancels any pending request on thumb and releases the resource it holds.
                trim.clear(tar);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Read on every resume, so changing the setting elsewhere takes effect when the page
        // returns; the default is false (zones hidden).
        boolean tapToScroll = AppUtils.settings(getContext()).prefs.getBoolean("allow_taptoChange", false);
        if (tapToScroll) {
            ((LinearLayout) binding.prevItem).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.nextItem).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.prevItem).setVisibility(View.GONE);
            ((LinearLayout) binding.nextItem).setVisibility(View.GONE);
        }
    }

    @Override
    public final void setUserVisible(boolean visible) {
    }

    /**
     * getRealMetrics includes system bar areas, giving the full display size in the current
     * orientation.
     */
    public final void updateScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Each side zone is 1/7 of the width and 1/3 of the height, e.g. 1080x2340 gives 154x780 with
     * integer division.
     */
    public final void updateThumbLayout() {
        ((LinearLayout) binding.nextItem).getLayoutParams().width = (screenWidth / 7);
        ((LinearLayout) binding.nextItem).getLayoutParams().height = (screenHeight / 3);
        ((LinearLayout) binding.prevItem).getLayoutParams().width = (screenWidth / 7);
        ((LinearLayout) binding.prevItem).getLayoutParams().height = (screenHeight / 3);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before the first full bind, or once detached, there is nothing to redo.
        if (!isLaidOut || getActivity() == null) return;
        // GIFs are remeasured and handed to DelayedLayoutRunnable(15, this) after 50 ms; other
        // media are loaded again through loadMedia.
        if (media.mediaType == 4) {
            updateScreenSize();
            new Handler().postDelayed(new DelayedLayoutRunnable(15, this), 50);
        } else {
            loadMedia();
        }
        // Measured again after either branch, so updateThumbLayout sizes the tap zones for the new
        // orientation.
        updateScreenSize();
        updateThumbLayout();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ly_fragment_photo, container, false);
        // Tracks the id being looked up, so the exception at the end names the first required view
        // that was not found.
        int missingId = R.id.gif_frame;
        GestureFrameLayout gifFrame = (GestureFrameLayout) AppUtils.findView(view, R.id.gif_frame);
        if (gifFrame != null) {
            missingId = R.id.gif_view;
            GifTextureView gifView = (GifTextureView) AppUtils.findView(view, R.id.gif_view);
            if (gifView != null) {
                missingId = R.id.nextItem;
                LinearLayout nextItem = (LinearLayout) AppUtils.findView(view, R.id.nextItem);
                if (nextItem != null) {
                    missingId = R.id.prevItem;
                    LinearLayout prevItem = (LinearLayout) AppUtils.findView(view, R.id.prevItem);
                    if (prevItem != null) {
                        missingId = R.id.thumb;
                        GestureImageView thumb = (GestureImageView) AppUtils.findView(view, R.id.thumb);
                        if (thumb != null) {
                            this.binding = new PhotoFragmentBinding((RelativeLayout) view, gifFrame, gifView, nextItem, prevItem, thumb, 6);
                            BaseBundle arguments = this.getArguments();
                            // With "initialize_fragment" false, only the bare layout is returned;
                            // no media, listeners or loading are set up, and isLaidOut stays
                            // false. A missing key defaults to true.
                            if (arguments != null && !arguments.getBoolean("initialize_fragment", true)) {
                                return this.binding.getRoot();
                            } else {
                                this.media = (Data_Media) this.getArguments().getSerializable("media");

                                ((LinearLayout) this.binding.nextItem).setOnClickListener(new ControlClickListener(this, 0));
                                ((LinearLayout) this.binding.prevItem).setOnClickListener(new ControlClickListener(this, 1));
                                ((GifTextureView) this.binding.gifView).setOnClickListener(new ControlClickListener(this, 2));
                                ((GestureImageView) this.binding.thumb).setOnClickListener(new ControlClickListener(this, 3));
                                // Screen size must be known before updateThumbLayout divides it.
                                if (screenWidth == 0 || screenHeight == 0)
                                    updateScreenSize();
                                updateThumbLayout();

                                DisplayMetrics metrics;
                                // requireActivity throws if the fragment is detached; the viewport
                                // keeps any nonzero value set earlier.
                                if (viewportWidth == 0.0f || viewportHeight == 0.0f) {
                                    metrics = new DisplayMetrics();
                                    this.requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                                    viewportWidth = (float) metrics.widthPixels;
                                    viewportHeight = (float) metrics.heightPixels;
                                }

                                // Runs after the viewport is set, because FitScaleListener reads
                                // it when the bitmap arrives.
                                loadMedia();

                                // Set only after loading has started, which lets
                                // onConfigurationChanged act from now on.
                                isLaidOut = true;
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required view is absent; the message carries that view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
