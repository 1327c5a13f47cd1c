/*
 * Robolectric tests drive the preview activity over a temporary folder holding two PNG images and
 * one MP4 clip, which MediaStoreProvider serves. setUp fills the shared list with a header row
 * followed by the three media, and stores it in Media_Act.mediaList before any test calls open.
 * open builds the activity the way a tile tap does, and page finds the fragment the pager is
 * showing. The tests cover paging by tap zone and by strip, full screen, video play, pause and
 * seek, and volume and brightness swipes. They also cover favourites, which go through the Room
 * database and the media screen, and delete, which goes through the confirm dialog and the system
 * delete request.
 */
package com.ralvetec.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;
import com.ralvetec.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;
import base.AppUtils;
import mediastore.MediaStoreProvider;
import preview.PhotoFragment;
import preview.VideoPreviewFragment;

/** The preview pages, strip, full screen, favourite and delete. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActTest {
    /**
     * Each test gets a fresh root folder, so the media files and the provider's files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Index 0 is the header row, so a media item's index here is one more than its page position.
     * subList(1, 4) in the favourite test picks out the three media rows.
     */
    private final ArrayList<Data_Media> shown = new ArrayList<>();

    /**
     * Writes a file for the given type and appends a matching Data_Media row to shown. Type 2
     * copies the clip resource; any other type writes a blank 40x30 PNG. Each name can be added
     * only once per test, because Files.copy refuses to overwrite an existing file.
     */
    private Data_Media add(String name, int type) throws Exception {
        File file = new File(tmp.getRoot(), name);
        if (type == 2) {
            // clip.mp4: an MP4 with one 3 s MPEG video track of blank samples. Robolectric has no
            // video decoder, so ExoPlayer plays it on its clock without a picture.
            try (InputStream in = getClass().getResourceAsStream("/clip.mp4")) {
                Files.copy(in, file.toPath());
            }
        } else {
            // ImageIO writes a real PNG, so the photo page has an image it can decode.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        // The size comes from file.length() after writing, so the row matches what is on disk.
        Data_Media media = new Data_Media("0", name, file.getPath(), tmp.getRoot().getPath(), file.length(), 0, 0, type, 0, false);
        shown.add(media);
        return media;
    }

    @Before
    public void setUp() throws Exception {
        // The provider must point at this root before the activity queries media.
        MediaStoreProvider.install(tmp.getRoot());
        // The header row stands first, as in the media screen's grouped list; the first test
        // asserts that the preview does not turn it into a page.
        Data_Media header = new Data_Media();
        header.isHeader = true;
        shown.add(header);
        add("a.png", 1);
        add("b.png", 1);
        add("clip.mp4", 2);
        // open relies on this static list being set first, and the activity's pages come from it.
        // The favourite test later replaces it by opening Media_Act.
        Media_Act.mediaList = shown;
    }

    /**
     * Runs job on a new thread and joins it, so database calls happen off the main thread and
     * finish before the next line runs.
     */
    private static void bg(Runnable job) throws Exception {
        Thread thread = new Thread(job);
        thread.start();
        thread.join();
    }

    /**
     * Polls up to 200 times. Each round advances the main looper's clock by 20 ms, so posted and
     * delayed work runs, and sleeps 10 ms of real time for background threads. That allows about 4
     * s of looper time in all, and the final assertTrue fails the test if done never becomes true.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    // As a tile tap in the media screen starts it (ClickHandler action 3).
    private Preview_Act open(String name) {
        // The media extra is the tapped file's full path; the activity is expected to pick its
        // start page from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preview_Act.class)
                .putExtra("media", new File(tmp.getRoot(), name).getPath())
                .putExtra("video", false).putExtra("favourite", false).putExtra("showall", false);
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // the work those steps posted, such as filling the pager.
        Preview_Act act = Robolectric.buildActivity(Preview_Act.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /**
     * Several pages can exist in the fragment manager at once; the one with its user-visible hint
     * set is the one on screen. Throws AssertionError if no page of that type is shown.
     */
    private static <T extends Fragment> T page(Preview_Act act, Class<T> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getUserVisibleHint()) return type.cast(f);
        throw new AssertionError("no shown " + type.getSimpleName());
    }

    @Test
    public void opensTappedPhotoPagesByTapZoneAndStrip() throws Exception {
        // commit() writes the preference synchronously, so the tap zones are already enabled when
        // open runs.
        AppUtils.settings(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("allow_taptoChange", true).commit();
        Preview_Act act = open("b.png");
        assertEquals(3, act.mediaList.size()); // the date header is no page
        // The pages are a.png, b.png and clip.mp4 once the header is dropped, so b.png opens at
        // position 1.
        assertEquals(1, act.binding.pager.getCurrentItem());
        assertEquals("b.png", act.titleView.getText().toString());
        assertEquals(3, act.adapter.getItemCount());

        // The previous-item zone on b.png's page moves to position 0, and the title and strip
        // selection follow it.
        page(act, PhotoFragment.class).binding.prevItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, act.currentPosition);
        assertEquals("a.png", act.titleView.getText().toString());
        assertEquals(0, act.adapter.selectedPosition);

        // A strip thumbnail tap (ClickHandler action 0) opens its page.
        act.binding.recyclerView.measure(0, 0);
        act.binding.recyclerView.layout(0, 0, 1000, 200);
        act.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is clip.mp4, so the pager, the current position and the strip selection all
        // move to it.
        assertEquals(2, act.binding.pager.getCurrentItem());
        assertEquals(2, act.currentPosition);
        assertEquals(2, act.adapter.selectedPosition);
    }

    @Test
    public void photoTapTogglesFullScreen() {
        Preview_Act act = open("a.png");
        // Each tap on the photo flips full screen, hiding or showing both the action bar and the
        // strip, so two taps restore the starting state.
        View photo = page(act, PhotoFragment.class).binding.thumb;
        photo.performClick();
        assertTrue(act.fullscreen);
        assertFalse(act.getSupportActionBar().isShowing());
        assertEquals(View.GONE, act.binding.recyclerView.getVisibility());
        photo.performClick();
        assertFalse(act.fullscreen);
        assertTrue(act.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, act.binding.recyclerView.getVisibility());
    }

    @Test
    public void videoPagePlaysPausesAndSeeks() throws Exception {
        Preview_Act act = open("clip.mp4");
        VideoPreviewFragment video = page(act, VideoPreviewFragment.class);
        // The player does not exist until the first play tap.
        assertEquals(null, video.player);
        // With autoplay off one tap prepares the player and starts playback.
        video.binding.btnPlayoutline.performClick();
        // Preparation finishes on ExoPlayer's own threads, so the test polls for it instead of
        // idling once.
        waitFor(() -> video.isPlayerPrepared);
        // The seek bar counts whole seconds, so the 3 s clip gives a maximum of 3 and the text
        // "00:03".
        assertEquals(3, video.binding.seekbar.getMax());
        assertEquals("00:03", video.binding.duration.getText().toString());
        assertTrue(video.isPlaying);
        assertTrue(video.player.getPlayWhenReady());
        // The progress ticker follows the playing player in whole seconds. Its once-a-second tick
        // lands near a second's boundary, so the first second it shows is 1 or 2.
        waitFor(() -> video.binding.seekbar.getProgress() > 0);
        // The time label must show the same second as the bar, formatted by AppUtils.durationText.
        int shown = video.binding.seekbar.getProgress();
        assertTrue(String.valueOf(shown), shown <= 2);
        assertEquals(AppUtils.durationText(shown), video.binding.currentTime.getText().toString());

        // Pausing clears both the fragment's flag and the player's playWhenReady.
        video.binding.btnPlayPause.performClick();
        assertFalse(video.isPlaying);
        assertFalse(video.player.getPlayWhenReady());

        // Calls the listener directly as a user drag to second 2. The player then seeks to 2 ×
        // 1000 = 2000 ms, and the label shows "00:02".
        video.onProgressChanged(video.binding.seekbar, 2, true);
        assertEquals(2000, video.player.getCurrentPosition());
        assertEquals("00:02", video.binding.currentTime.getText().toString());
    }

    // A vertical drag on a video zone, in 50 px steps; negative dy drags upwards.
    private static void swipe(View zone, int dy) {
        // All events share the down time t and are spaced 10 ms apart. With dy = -50 the finger
        // moves from y 600 to y 400, a 200 px drag upwards.
        long t = android.os.SystemClock.uptimeMillis();
        zone.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 600, 0));
        for (int i = 1; i <= 4; i++) zone.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20, 600 + i * dy, 0));
        zone.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 600 + 4 * dy, 0));
    }

    @Test
    public void videoZoneSwipesMoveVolumeAndBrightnessBars() {
        Preview_Act act = open("clip.mp4");
        VideoPreviewFragment video = page(act, VideoPreviewFragment.class);
        BoxedVertical volume = video.binding.seekbarVolume, brightness = video.binding.seekbarBrightness;
        // The starting volume depends on the device stream, so the expected values clamp to the 0
        // to 100 range instead of assuming a start.
        int start = volume.getValue();
        swipe(video.binding.lyVolumeControl, -50);
        // A 200 px upward drag is expected to add 12. For example, 50 becomes 62, and 95 is capped
        // at 100.
        assertEquals(Math.min(100, start + 12), volume.getValue());
        assertEquals(volume.getValue() + "%", video.binding.txtVolumn.getText().toString());
        swipe(video.binding.lyVolumeControl, 50);
        // The downward drag takes 12 off the capped value, with a floor of 0. For example, 95 goes
        // to 100 and then to 88.
        assertEquals(Math.max(0, Math.min(100, start + 12) - 12), volume.getValue());
        int level = brightness.getValue();
        swipe(video.binding.lyBrightnessControl, -50);
        // The brightness bar runs from 0 to 255 and gains 20 per drag. The window brightness is
        // the bar value divided by 255, so 120 gives about 0.47.
        assertEquals(Math.min(255, level + 20), brightness.getValue());
        assertEquals(brightness.getValue() / 255f, act.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void favouriteToggleShowsInFavourites() throws Exception {
        Database_Gallery db = Database_Gallery.getInstance(RuntimeEnvironment.getApplication());
        // Skips the header and stores the three media rows before the activity opens.
        ArrayList<Data_Media> rows = new ArrayList<>(shown.subList(1, 4));
        bg(() -> db.mediaDao().insertAll(rows));
        Preview_Act act = open("a.png");
        String path = act.currentMedia().path;
        shadowOf(act).clickMenuItem(R.id.act_favourite);
        // The favourite write is asynchronous, so the test waits for the activity's favouritePaths
        // set before reading the table.
        waitFor(() -> act.favouritePaths.contains(path));
        ArrayList<String> paths = new ArrayList<>();
        bg(() -> paths.addAll(db.favouriteDao().getPaths()));
        assertTrue(paths.contains(path));

        // Opening the media screen in favourite mode with an empty album name must list the path.
        // That screen replaces the static Media_Act.mediaList, which is why the wait reads it.
        Intent favourites = new Intent(act, Media_Act.class).putExtra("album", "").putExtra("favourite", true);
        Robolectric.buildActivity(Media_Act.class, favourites).setup();
        waitFor(() -> Media_Act.mediaList.stream().anyMatch(m -> path.equals(m.path)));

        // A second tap on the same menu item removes the favourite from both the activity's set
        // and the table.
        shadowOf(act).clickMenuItem(R.id.act_favourite);
        waitFor(() -> !act.favouritePaths.contains(path));
        paths.clear();
        bg(() -> paths.addAll(db.favouriteDao().getPaths()));
        assertFalse(paths.contains(path));
    }

    @Test
    public void deleteRemovesFileAndPage() throws Exception {
        Preview_Act act = open("a.png");
        // The file is captured before deleting, because currentMedia() points at another item
        // afterwards.
        File file = new File(act.currentMedia().path);
        shadowOf(act).clickMenuItem(R.id.act_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Android 11+: the system asks the user; the host answers as a user tapping Allow.
        assertEquals(AppUtils.DELETE_REQUEST, shadowOf(act).getLastIntentSenderRequest().requestCode);
        // Delivers RESULT_OK for DELETE_REQUEST as the system would. The file removal that follows
        // happens off the main thread, so the test waits for it.
        shadowOf(act).callOnActivityResult(AppUtils.DELETE_REQUEST, Activity.RESULT_OK, null);
        waitFor(() -> !file.exists());
        // With a.png gone, b.png and clip.mp4 remain, and the page that was at position 0 now
        // shows b.png.
        assertEquals(2, act.mediaList.size());
        assertEquals(2, act.binding.pager.getAdapter().getCount());
        assertEquals("b.png", act.titleView.getText().toString());
    }
}
