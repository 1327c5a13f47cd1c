/*
 * Tests the media grid screen under Robolectric against a media store built from files in a
 * temporary folder. Before each test, media() writes four three-byte files with set modification
 * times into a Camera and an Other folder and hands the root to MediaStoreProvider.install. open()
 * starts the activity for one album or a mode extra, waits until isLoaded, and lays the grid out
 * at 1080x1920 so view holders exist for thumb() to click. action() sends selection actions
 * straight to the adapter's action-mode callback, and rows() queries the gallery database to see
 * what loading, favourites and deletes left there.
 */
package com.ralvetec.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.gallery.MediaGridAdapter;
import app.gallery.MediaViewHolder;
import app.gallery.media.MediaDeleter;
import base.AppUtils;
import mediastore.MediaStoreProvider;

/** The media screen, its selection and the selection actions. */
@RunWith(RobolectricTestRunner.class)
public class MediaActTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File camera;
    private File other;
    /**
     * Noon on the reference day in local time; the other files are set one and forty days older.
     */
    private long day1;

    private static File file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        // The content is three bytes; only the name, folder and modification time matter to the
        // screen.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void media() throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.set(2024, Calendar.MARCH, 10, 12, 0, 0);
        day1 = cal.getTimeInMillis();
        camera = tmp.newFolder("Camera");
        other = tmp.newFolder("Other");
        file(camera, "a.jpg", day1);
        // 86,400,000 ms is one day, so b.png and c.mp4 fall on the day before a.jpg and share a
        // header.
        file(camera, "b.png", day1 - 86_400_000L);
        file(camera, "c.mp4", day1 - 86_400_000L);
        // d.jpg lies in the other folder, so it shows only in the all-media view, making its count
        // four.
        file(other, "d.jpg", day1 - 40 * 86_400_000L);
        MediaStoreProvider.install(tmp.getRoot());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times with 20 ms sleeps (about 6 s), idling the main looper so results
        // posted there are handled; the final idle and check fail the test with "timed out" if the
        // condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private Media_Act open(String extra, String album) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Media_Act.class).putExtra("album", album);
        // extra names a boolean mode flag such as showall, video or favourite; null opens the
        // plain album view.
        if (extra != null) intent.putExtra(extra, true);
        Media_Act act = Robolectric.buildActivity(Media_Act.class, intent).setup().get();
        await(() -> act.isLoaded);
        View list = act.binding.recyclerView;
        // Measuring and laying out the list by hand makes the RecyclerView bind its visible
        // holders, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return act;
    }

    /**
     * Joins the adapter rows with spaces, headers in brackets, giving for example "[JPG] a.jpg
     * [MP4] c.mp4".
     */
    private static String names(Media_Act act) {
        StringBuilder out = new StringBuilder();
        for (Data_Media m : act.adapter.items) out.append(m.isHeader ? "[" + m.name + "]" : m.name).append(' ');
        return out.toString().trim();
    }

    /**
     * Returns the first row whose name matches, headers included, or -1 when none does.
     */
    private static int position(Media_Act act, String name) {
        for (int i = 0; i < act.adapter.items.size(); i++) if (name.equals(act.adapter.items.get(i).name)) return i;
        return -1;
    }

    private static View thumb(Media_Act act, String name) {
        // Assumes the row is laid out; a position with no bound holder would give null here.
        MediaViewHolder holder = (MediaViewHolder) act.binding.recyclerView.findViewHolderForAdapterPosition(position(act, name));
        return holder.binding.thumb;
    }

    private static void action(Media_Act act, int id) {
        MediaGridAdapter adapter = act.adapter;
        // Calls the callback directly with a fake menu item, bypassing the toolbar, and passes the
        // adapter's current action mode.
        adapter.actionCallback.onActionItemClicked(adapter.actionMode, new RoboMenuItem(id));
    }

    /**
     * Counts the rows a query with one bound argument returns; try-with-resources closes the
     * cursor.
     */
    private static int rows(String sql, String arg) {
        SupportSQLiteDatabase db = Database_Gallery.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        try (Cursor cursor = db.query(sql, new Object[]{arg})) {
            return cursor.getCount();
        }
    }

    private String day(long millis) {
        // Formats a day the way the date headers are expected to read, in the default locale.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(millis));
    }

    @Test
    public void folderAllVideosFavouritesUnderDateHeaders() throws Exception {
        Media_Act act = open(null, camera.getPath());
        assertEquals("Camera", act.getTitle().toString());
        // Default grouping 514: by day of last change, newest day first.
        assertEquals("[" + day(day1) + "] a.jpg [" + day(day1 - 86_400_000L) + "] b.png c.mp4", names(act));
        int span = act.getColumnCount();
        // The header at position 0 spans the whole row, its span equal to the column count, while
        // the tile at position 1 takes one cell.
        assertEquals(span, ((androidx.recyclerview.widget.GridLayoutManager) act.binding.recyclerView.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, ((androidx.recyclerview.widget.GridLayoutManager) act.binding.recyclerView.getLayoutManager()).getSpanSizeLookup().getSpanSize(1));
        // Each open() starts a new activity: showall lists all four files across both folders,
        // video only c.mp4, and favourites nothing yet.
        assertEquals(4, open("showall", "").adapter.items.stream().filter(m -> !m.isHeader).count());
        // The regex drops bracketed headers and their trailing space, so only item names are
        // compared.
        assertEquals("c.mp4", names(open("video", "")).replaceAll("\\[.*?\\] ?", ""));
        assertEquals("", names(open("favourite", "")));
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Confirms the latest dialog and idles so its click handler runs before the test goes on.
     */
    private void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sortAndGroupDialogs() throws Exception {
        Media_Act act = open(null, camera.getPath());
        act.showGroupDialog();
        ((RadioButton) dialog().findViewById(R.id.group_none)).setChecked(true);
        ok();
        // With no grouping there are no headers, so three rows mean the reload has finished.
        await(() -> act.isLoaded && act.adapter.items.size() == 3);
        act.showSortDialog("media");
        ((RadioButton) dialog().findViewById(R.id.sort_name)).setChecked(true);
        ((RadioButton) dialog().findViewById(R.id.order_desending)).setChecked(true);
        ok();
        // Sorting by name descending gives c, b, a.
        await(() -> names(act).equals("c.mp4 b.png a.jpg"));
        // By month, oldest first: one header for the month.
        act.showGroupDialog();
        ((RadioButton) dialog().findViewById(R.id.group_modified_month)).setChecked(true);
        ((RadioButton) dialog().findViewById(R.id.order_ascending)).setChecked(true);
        ok();
        assertEquals(4, AppUtils.settings(act).prefs.getInt("groupType_media", 0));
        // All three camera files fall under one month header, and the items keep the descending
        // name order chosen earlier.
        await(() -> names(act).equals("[March 2024] c.mp4 b.png a.jpg"));
        act.showGroupDialog();
        ((RadioButton) dialog().findViewById(R.id.group_type)).setChecked(true);
        ok();
        // Grouping by type gives one header per extension, ordered JPG, MP4, PNG.
        await(() -> names(act).equals("[JPG] a.jpg [MP4] c.mp4 [PNG] b.png"));
    }

    @Test
    public void longPressTapAndSelectAll() throws Exception {
        Media_Act act = open(null, camera.getPath());
        MediaGridAdapter adapter = act.adapter;
        // A long press starts action mode with that tile selected; the title reads selected out of
        // selectable items, three here.
        thumb(act, "a.jpg").performLongClick();
        assertTrue(adapter.actionModeActive);
        assertEquals("1/3", adapter.titleView.getText().toString());
        // In action mode a tap toggles the tile's selection instead of opening the preview, so a
        // second tap undoes it.
        thumb(act, "b.png").performClick();
        assertEquals("2/3", adapter.titleView.getText().toString());
        thumb(act, "b.png").performClick();
        assertEquals("1/3", adapter.titleView.getText().toString());
        // A tile whose holder is bound to no position yet ignores a tap and a long press.
        MediaViewHolder unbound = (MediaViewHolder) adapter.onCreateViewHolder(act.binding.recyclerView, 1);
        unbound.binding.thumb.performClick();
        unbound.binding.thumb.performLongClick();
        assertEquals("1/3", adapter.titleView.getText().toString());
        action(act, R.id.act_seletctall);
        assertEquals("3/3", adapter.titleView.getText().toString());
        // Select all when everything is already selected clears the selection and ends action
        // mode.
        action(act, R.id.act_seletctall);
        assertFalse(adapter.actionModeActive);
        assertEquals(0, adapter.selectedIds.size());
    }

    private static Data_Media item(String name) {
        // Looks the name up in the static list that Media_Act loads; returns null once the item is
        // gone.
        return Media_Act.mediaList.stream().filter(m -> name.equals(m.name)).findFirst().orElse(null);
    }

    @Test
    public void addAndRemoveFavourites() throws Exception {
        Media_Act act = open(null, camera.getPath());
        String a = new File(camera, "a.jpg").getPath();
        // Waits until loading has stored a.jpg in the database, since the favourite action updates
        // that row.
        await(() -> rows("SELECT id FROM Data_Media WHERE path = ?", a) == 1);
        thumb(act, "a.jpg").performLongClick();
        action(act, R.id.act_add_favorites);
        // The grid reloads from the database: the row itself is now a favourite.
        await(() -> item("a.jpg") != null && item("a.jpg").favourite && !act.adapter.actionModeActive);
        assertEquals(1, rows("SELECT id FROM Data_Media WHERE favourite = 1 AND path = ?", a));
        assertEquals("a.jpg", names(open("favourite", "")).replaceAll("\\[.*?\\] ?", ""));
        // A fresh activity starts outside action mode for the removal.
        Media_Act again = open(null, camera.getPath());
        thumb(again, "a.jpg").performLongClick();
        action(again, R.id.act_remove_favourite);
        await(() -> rows("SELECT id FROM Data_Media WHERE favourite = 1 AND path = ?", a) == 0);
        assertEquals("", names(open("favourite", "")));
    }

    @Test
    public void deleteAfterConfirmAndSystemRequest() throws Exception {
        Media_Act act = open(null, camera.getPath());
        File b = new File(camera, "b.png");
        thumb(act, "b.png").performLongClick();
        action(act, R.id.act_delete);
        // Confirming the app's own dialog raises a system delete request with requestCode
        // DELETE_REQUEST.
        ok();
        assertEquals(AppUtils.DELETE_REQUEST, shadowOf(act).getLastIntentSenderRequest().requestCode);
        // The system confirms and deletes the file.
        RuntimeEnvironment.getApplication().getContentResolver().delete(AppUtils.contentUri(act.pendingDeletes.get(0)), null, null);
        assertFalse(b.exists());
        act.onActivityResult(AppUtils.DELETE_REQUEST, Activity.RESULT_OK, null);
        // After the result the grid reloads without b.png but still lists a.jpg, and b's database
        // row is removed as well.
        await(() -> act.isLoaded && position(act, "b.png") == -1 && position(act, "a.jpg") != -1);
        await(() -> rows("SELECT id FROM Data_Media WHERE path = ?", b.getPath()) == 0);
        assertFalse(act.isFinishing());
    }

    @Test
    public void deletingTheLastItemOfAFolderRemovesItsAlbum() throws Exception {
        Media_Act act = open(null, other.getPath());
        // An album row for Other is inserted by hand so its removal can be checked afterwards.
        Database_Gallery.getInstance(act).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Data_Album (name, count, thumb, path, size, last_modified, date_taken, type) VALUES ('Other', 1, '', ?, 3, 0, 0, 1)",
                new Object[]{other.getPath()});
        ArrayList<Data_Media> all = new ArrayList<>(act.adapter.items);
        all.removeIf(m -> m.isHeader);
        // Deletes every non-header item, here only d.jpg; once the folder is empty the activity
        // finishes.
        act.deleteMedia(all, 0);
        await(act::isFinishing);
        assertFalse(new File(other, "d.jpg").exists());
        assertEquals(0, rows("SELECT id FROM Data_Album WHERE path = ?", other.getPath()));
    }

    @Test
    public void aFileThatCannotBeDeletedStaysListed() throws Exception {
        Media_Act act = open(null, camera.getPath());
        File b = new File(camera, "b.png");
        ArrayList<Data_Media> both = new ArrayList<>();
        both.add(item("a.jpg"));
        both.add(item("b.png"));
        // b.png becomes a folder with a file in it, which a plain delete cannot remove.
        assertTrue(b.delete() && b.mkdir() && new File(b, "keep").createNewFile());
        // MediaDeleter runs on its own thread and is joined, so its work completes before the
        // checks.
        Thread delete = new Thread(() -> new MediaDeleter(act, both, 0).execute());
        delete.start();
        delete.join();
        // a.jpg is deleted and drops out of mediaList, while b.png stays listed.
        assertNull(item("a.jpg"));
        assertTrue(item("b.png") != null);
    }

    private static Intent started(Media_Act act) throws InterruptedException {
        // Waits for a started activity without consuming it, then returns the intent wrapped in
        // its EXTRA_INTENT.
        await(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSetAsAndProperties() throws Exception {
        Media_Act act = open(null, camera.getPath());
        thumb(act, "a.jpg").performLongClick();
        action(act, R.id.act_share);
        Intent send = started(act);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppUtils.contentUri(item("a.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The selection is still only a.jpg, so Set as carries an image type.
        action(act, R.id.act_setas);
        Intent setAs = started(act);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/*", setAs.getType());
        action(act, R.id.act_properties);
        assertTrue(text(dialog()).contains("Name: a.jpg"));
        thumb(act, "c.mp4").performClick();
        action(act, R.id.act_share);
        Intent many = started(act);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, many.getAction());
        assertEquals("*/*", many.getType());
        ArrayList<Uri> uris = many.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        action(act, R.id.act_properties);
        // For several items the properties dialog shows the count and the shared folder path; the
        // first argument is the text reported on failure.
        assertTrue(text(dialog()), text(dialog()).contains("Items selected: 2") && text(dialog()).contains("Path: " + camera.getPath()));
    }

    /**
     * Gathers the text of every TextView under the dialog's decor view, depth first, one per line.
     */
    private static String text(AlertDialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void imagesToPdfTakesOnlyTheSelectedImages() throws Exception {
        Media_Act act = open(null, camera.getPath());
        // With only a video selected the action shows a toast and starts nothing.
        thumb(act, "c.mp4").performLongClick();
        action(act, R.id.act_image_pdf);
        assertEquals("Select images only.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        // Adding a.jpg gives a mixed selection; only the image goes to the PDF screen, so one page
        // is sent.
        thumb(act, "a.jpg").performClick();
        action(act, R.id.act_image_pdf);
        Intent pdf = shadowOf(act).getNextStartedActivity();
        assertEquals(ImagesToPDF_Act.class.getName(), pdf.getComponent().getClassName());
        ArrayList<Data_Media> pages = (ArrayList<Data_Media>) pdf.getSerializableExtra("selectedList");
        assertEquals(1, pages.size());
        assertEquals("a.jpg", pages.get(0).name);
    }

    @Test
    public void tapOpensPreview() throws Exception {
        Media_Act act = open(null, camera.getPath());
        // Outside action mode a tap starts Preview_Act with the file path, and video is false for
        // a PNG.
        thumb(act, "b.png").performClick();
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(Preview_Act.class.getName(), preview.getComponent().getClassName());
        assertEquals(new File(camera, "b.png").getPath(), preview.getStringExtra("media"));
        assertFalse(preview.getBooleanExtra("video", true));
    }
}
