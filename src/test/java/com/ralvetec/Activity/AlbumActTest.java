/*
 * Drives Album_Act under Robolectric against real files. Each test writes the Alpha and Beta
 * folders into a temporary directory, installs that root in MediaStoreProvider and empties
 * Data_Album, so no album rows carry over from an earlier test. await() polls the main looper
 * until a condition on the screen or the database holds. albums() and stored() render the adapter
 * and the Data_Album table as "name:count" strings, so whole album states compare in one assert.
 * Menu clicks, dialog buttons and started intents come from Robolectric shadows.
 */
package com.ralvetec.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Database_Gallery;
import com.ralvetec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import app.gallery.AlbumListHolder;
import base.AppUtils;
import base.PermissionUtils;
import mediastore.MediaStoreProvider;

/** The album screen over two folders of small images and one video. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActTest {
    /**
     * Written into every .png fixture; expected album sizes are multiples of its length, e.g.
     * Alpha holds two copies, 2 * PNG.length.
     */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /**
     * A fresh folder per test, removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The folders are kept so tests can delete fixtures and compare album paths.
     */
    private File alpha;
    private File beta;

    private static File file(File dir, String name, byte[] data, long modified) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), data);
        // The modification time set here decides date order and which file is newest in a folder.
        file.setLastModified(modified);
        return file;
    }

    /** moov/mvhd only: 5 s. */
    private static byte[] mp4() {
        byte[] out = new byte[116];
        // A moov box of size 116 wraps an mvhd box of 108, which is 116 minus moov's 8-byte
        // header. After mvhd's version/flags and two zero timestamps come a timescale of 1000 and
        // a duration of 5000 units, so 5000 / 1000 = 5 s. The bytes left over stay zero.
        java.nio.ByteBuffer.wrap(out).putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(5000);
        return out;
    }

    @Before
    public void media() throws Exception {
        // newFolder with two names creates media/Alpha, nested under the temporary root.
        alpha = tmp.newFolder("media", "Alpha");
        beta = tmp.newFolder("media", "Beta");
        // Alpha's files carry larger modification times than Beta's, and a2.png is 500 000 ms
        // newer than a1.png.
        file(alpha, "a1.png", PNG, 1_700_000_000_000L);
        file(alpha, "a2.png", PNG, 1_700_000_500_000L);
        file(beta, "b1.png", PNG, 1_600_000_000_000L);
        file(beta, "clip.mp4", mp4(), 1_600_000_100_000L);
        // Installed before any activity is built, so every screen in the test sees these four
        // files.
        MediaStoreProvider.install(new File(tmp.getRoot(), "media"));
        // Album rows stored by an earlier test are removed so stored() sees only this test's load;
        // Data_Media is left as it is.
        Database_Gallery.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Data_Album");
    }

    @After
    public void reset() {
        // themeModesSavedAndApplied changes the process-wide night mode, so it is restored for the
        // next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Resets Glide's singleton so one test's loads and caches do not reach the next.
        Glide.tearDown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds with a 20 ms sleep each, about 6 s; every round runs the queued
        // main-looper tasks so results posted from background threads reach the screen.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle and check after the loop, so a condition met on the final round still
        // passes and a real timeout fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String albums(Album_Act act) {
        StringBuilder out = new StringBuilder();
        // e.g. "Alpha:2 Beta:2" in adapter order; an empty string while the adapter is still null.
        if (act.adapter != null) for (Data_Album a : act.adapter.items) out.append(a.name).append(':').append(a.mediaCount).append(' ');
        return out.toString().trim();
    }

    /**
     * Must be called before the activity is built for the screen to load without asking.
     */
    private static void grant() { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.storagePermissions()); }

    private Album_Act open() throws Exception {
        grant();
        Album_Act act = Robolectric.buildActivity(Album_Act.class).setup().get();
        // Waits for both the expected albums and the end of loading, so tests that change sort or
        // view start from an idle screen.
        await(() -> albums(act).equals("Alpha:2 Beta:2") && !act.loading);
        return act;
    }

    private static RecyclerView.ViewHolder row(Album_Act act, int position) {
        RecyclerView list = (RecyclerView) act.binding.recyclerview;
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
        // measured and laid out at 1080×1920 first; a position outside that area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Tests call this right after the step that opens a dialog, so the latest one is the one they
     * mean.
     */
    private static AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    private static Menu menu(Album_Act act) {
        Menu menu = new PopupMenu(act, (View) act.binding.toolbar).getMenu();
        // A fresh menu goes through onCreateOptionsMenu, so item visibility reflects the current
        // view type and column count.
        act.onCreateOptionsMenu(menu);
        return menu;
    }

    private static int span(Album_Act act) {
        return ((GridLayoutManager) ((RecyclerView) act.binding.recyclerview).getLayoutManager()).getSpanCount();
    }

    @Test
    public void permissionRationaleThenRefusalCloses() throws Exception {
        // No grant here, so setup ends with a storage request under code 100.
        Album_Act act = Robolectric.buildActivity(Album_Act.class).setup().get();
        assertEquals(100, shadowOf(act).getLastRequestedPermission().requestCode);
        String[] perms = PermissionUtils.storagePermissions();
        // With the rationale flag set, a denial leads to the desc1 explanation rather than the
        // settings route.
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], true);
        // Each -1 is PackageManager.PERMISSION_DENIED.
        act.onRequestPermissionsResult(100, perms, new int[]{-1, -1});
        assertEquals(act.getString(R.string.txt_permission_desc1), ((TextView) dialog().findViewById(R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(act.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast());
        // The negative button toasts permission_required and closes the screen.
        assertTrue(act.isFinishing());
    }

    @Test
    public void deniedForGoodOpensSettingsAndLoadsOnReturn() throws Exception {
        Album_Act act = Robolectric.buildActivity(Album_Act.class).setup().get();
        String[] perms = PermissionUtils.storagePermissions();
        // Without the rationale flag the denial counts as permanent, giving desc2 and a button to
        // the app's settings page.
        act.onRequestPermissionsResult(100, perms, new int[]{-1, -1});
        assertEquals(act.getString(R.string.txt_permission_desc2), ((TextView) dialog().findViewById(R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The data is the app's own package URI.
        assertEquals("package:com.ralvetec", settings.getDataString());
        grant();
        // The result code is RESULT_CANCELED, yet albums still load because the permission has
        // been granted meanwhile.
        shadowOf(act).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        await(() -> albums(act).equals("Alpha:2 Beta:2"));
    }

    @Test
    public void albumsWithCoverCountSizeKeptAndReconciled() throws Exception {
        ActivityController<Album_Act> controller = Robolectric.buildActivity(Album_Act.class);
        grant();
        Album_Act act = controller.setup().get();
        await(() -> albums(act).equals("Alpha:2 Beta:2") && !act.loading);
        Data_Album a = act.adapter.items.get(0);
        // The cover is a2.png, the later-modified of Alpha's two files.
        assertEquals(new File(alpha, "a2.png").getPath(), a.coverPath);
        // The album size sums its files' bytes: two PNG copies.
        assertEquals(2L * PNG.length, a.size);
        // The second album in the default order is Beta.
        assertEquals(3, act.adapter.items.get(1).albumType);
        assertEquals("Alpha", ((TextView) row(act, 0).itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((TextView) row(act, 0).itemView.findViewById(R.id.count)).getText().toString());
        // The database write can lag the screen, so it is awaited on its own.
        await(() -> stored().equals("Alpha:2 Beta:2"));
        // A file gone, a folder gone, a new folder: the rescan brings screen and database in line.
        new File(alpha, "a1.png").delete();
        new File(beta, "b1.png").delete();
        new File(beta, "clip.mp4").delete();
        file(tmp.newFolder("media", "Gamma"), "g.png", PNG, 1_800_000_000_000L);
        // A pause followed by resume makes the screen scan the folders again.
        controller.pause().resume();
        // The screen puts Gamma first because its file is newest under the default last-modified
        // sort, while stored() orders by name; Beta, now empty, is gone from both.
        await(() -> albums(act).equals("Gamma:1 Alpha:1") && stored().equals("Alpha:1 Gamma:1"));
        // Leaves time for background writes to Data_Media to settle before the count below.
        Thread.sleep(500);
        // The changed folder keeps its (remaining) media rows.
        try (Cursor c = Database_Gallery.getInstance(act).query("SELECT name FROM Data_Media WHERE parent_path=?", new Object[]{alpha.getPath()})) {
            // Only a2.png remains in Alpha.
            assertEquals(1, c.getCount());
        }
    }

    private static String stored() {
        StringBuilder out = new StringBuilder();
        // Ordered by name regardless of the screen's sort setting.
        try (Cursor c = Database_Gallery.getInstance(RuntimeEnvironment.getApplication()).query("SELECT name, count FROM Data_Album ORDER BY name", null)) {
            while (c.moveToNext()) out.append(c.getString(0)).append(':').append(c.getInt(1)).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void sortDialogSavesFlagsAndReorders() throws Exception {
        Album_Act act = open();
        shadowOf(act).clickMenuItem(R.id.act_sortby);
        // Last modified is preselected, matching the order seen so far.
        assertTrue(((RadioButton) dialog().findViewById(R.id.sort_lastmodified)).isChecked());
        ((RadioButton) dialog().findViewById(R.id.sort_name)).setChecked(true);
        ((RadioButton) dialog().findViewById(R.id.order_desending)).setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 129 = 1 (name) | 128 (descending), the same encoding as in
        // sortRules_eachFlagAndDirection.
        assertEquals(129, AppUtils.settings(act).prefs.getInt("sortType_album", 0));
        await(() -> albums(act).equals("Beta:2 Alpha:2"));
        // Date taken, descending: this sort reloads, so the first load must have ended.
        shadowOf(act).clickMenuItem(R.id.act_sortby);
        ((RadioButton) dialog().findViewById(R.id.sort_datetaken)).setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 144 = 16 | 128, date taken descending; with these fixtures Alpha comes first.
        await(() -> albums(act).equals("Alpha:2 Beta:2") && AppUtils.settings(act).prefs.getInt("sortType_album", 0) == 144);
    }

    @Test
    public void sortRules_eachFlagAndDirection() throws Exception {
        Album_Act act = open();
        // Each numeric field differs across x, Y and z, so each flag gives its own order, and the
        // names mix case.
        Data_Album x = new Data_Album("x", 5, "", "/b", 10, 300, 20, 1);
        Data_Album y = new Data_Album("Y", 1, "", "/a", 30, 100, 10, 1);
        Data_Album z = new Data_Album("z", 3, "", "/c", 20, 200, 30, 1);
        // Flag 1 gives x Y z, so name order ignores case (case-sensitive order would put Y before
        // x); setting 128 reverses a flag, as 129 reverses 1 and 130 reverses 2.
        String[] expected = {"1:x Y z", "129:z Y x", "4:x z Y", "8:Y x z", "16:Y x z", "32:Y z x", "130:x z Y", "2:Y z x"};
        for (String e : expected) {
            int flags = Integer.parseInt(e.substring(0, e.indexOf(':')));
            AppUtils.settings(act).prefs.edit().putInt("sortType_album", flags).commit();
            ArrayList<Data_Album> list = new ArrayList<>(Arrays.asList(x, y, z));
            act.loadTask.sortAlbums(list);
            assertEquals(e, flags + ":" + list.get(0).name + " " + list.get(1).name + " " + list.get(2).name);
        }
        // 64 is not among the tested flags; only that sorting keeps all three albums is checked,
        // not their order.
        AppUtils.settings(act).prefs.edit().putInt("sortType_album", 64 | 1).commit();
        ArrayList<Data_Album> list = new ArrayList<>(Arrays.asList(x, y, z));
        act.loadTask.sortAlbums(list);
        assertTrue(list.containsAll(Arrays.asList(x, y, z)) && list.size() == 3);
    }

    @Test
    public void viewTypeDialogSwitchesToListAndHidesColumnActions() throws Exception {
        Album_Act act = open();
        assertTrue(menu(act).findItem(R.id.act_increasecolumn).isVisible());
        shadowOf(act).clickMenuItem(R.id.act_changeviewtype);
        // Grid is the preselected view type.
        assertTrue(((RadioButton) dialog().findViewById(R.id.type_grid)).isChecked());
        ((RadioButton) dialog().findViewById(R.id.type_list)).setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // viewMode 1 is the list view, which the test confirms is stored as viewType_album 1, uses
        // a single span and binds AlbumListHolder rows.
        await(() -> act.adapter != null && act.adapter.viewMode == 1);
        assertEquals(1, AppUtils.settings(act).prefs.getInt("viewType_album", 0));
        assertEquals(1, span(act));
        assertTrue(row(act, 0) instanceof AlbumListHolder);
        // Column steps make no sense with a single list column, so both items are hidden.
        assertFalse(menu(act).findItem(R.id.act_increasecolumn).isVisible());
        assertFalse(menu(act).findItem(R.id.act_decreasecolumn).isVisible());
    }

    @Test
    public void columnsStepWithinBounds() throws Exception {
        Album_Act act = open();
        // Portrait starts at 2 columns; each increase adds one and stores it under
        // columCount_album_port.
        assertEquals(2, span(act));
        shadowOf(act).clickMenuItem(R.id.act_increasecolumn);
        assertEquals(3, AppUtils.settings(act).prefs.getInt("columCount_album_port", 0));
        assertEquals(3, span(act));
        int max = act.getResources().getInteger(R.integer.max_columcount_album);
        // With the stored count forced to the maximum, a further increase keeps it there and hides
        // the item; the minimum is checked the same way below.
        AppUtils.settings(act).prefs.edit().putInt("columCount_album_port", max).commit();
        shadowOf(act).clickMenuItem(R.id.act_increasecolumn);
        assertEquals(max, act.getColumnCount());
        assertFalse(menu(act).findItem(R.id.act_increasecolumn).isVisible());
        int min = act.getResources().getInteger(R.integer.min_columcount_album);
        AppUtils.settings(act).prefs.edit().putInt("columCount_album_port", min).commit();
        shadowOf(act).clickMenuItem(R.id.act_decreasecolumn);
        assertEquals(min, act.getColumnCount());
        assertFalse(menu(act).findItem(R.id.act_decreasecolumn).isVisible());
    }

    @Test
    public void themeModesSavedAndApplied() throws Exception {
        Album_Act act = open();
        // Each case is a menu item, the stored screenMode and the applied AppCompat night mode;
        // the stored value is not the AppCompat constant, e.g. 32 is saved while MODE_NIGHT_YES is
        // applied.
        int[][] cases = {{R.id.act_force_darkmode, 32, AppCompatDelegate.MODE_NIGHT_YES},
                {R.id.act_force_lightmode, 16, AppCompatDelegate.MODE_NIGHT_NO},
                {R.id.act_system_defined, -100, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] c : cases) {
            shadowOf(act).clickMenuItem(c[0]);
            assertEquals(c[1], AppUtils.settings(act).prefs.getInt("screenMode", 0));
            assertEquals(c[2], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void openAlbumAndTheThreeCollections() throws Exception {
        Album_Act act = open();
        ((View) row(act, 1).itemView.findViewById(R.id.thumb)).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Media_Act.class.getName(), intent.getComponent().getClassName());
        assertEquals(beta.getPath(), intent.getStringExtra("album"));
        // The three collection buttons send an empty album, each with its own boolean extra set.
        String[] flags = {"showall", "video", "favourite"};
        View[] buttons = {(View) act.binding.btnAllmedia, (View) act.binding.btnAllvideo, (View) act.binding.btnFavourite};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            intent = shadowOf(act).getNextStartedActivity();
            assertEquals("", intent.getStringExtra("album"));
            assertTrue(flags[i], intent.getBooleanExtra(flags[i], false));
        }
    }

    @Test
    public void settingsMenuOpensSettings() throws Exception {
        Album_Act act = open();
        shadowOf(act).clickMenuItem(R.id.act_setting);
        assertEquals(AppSetting_Act.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    // The settings switch show_mediasize is read again when the album screen resumes.
    @Test
    public void mediaSizeSwitchInSettingsShowsAlbumSizes() throws Exception {
        grant();
        ActivityController<Album_Act> controller = Robolectric.buildActivity(Album_Act.class).setup();
        Album_Act act = controller.get();
        await(() -> albums(act).equals("Alpha:2 Beta:2") && !act.loading);
        // Sizes are hidden until the setting is switched on.
        assertEquals(View.GONE, row(act, 0).itemView.findViewById(R.id.size).getVisibility());
        shadowOf(act).clickMenuItem(R.id.act_setting);
        // The settings screen is built from the intent Album_Act started, and toggling its switch
        // changes the stored setting.
        AppSetting_Act settings = Robolectric.buildActivity(AppSetting_Act.class, shadowOf(act).getNextStartedActivity()).setup().get();
        ((CompoundButton) settings.findViewById(R.id.switch_media_size)).toggle();
        // A full pause-to-resume cycle, the path taken when the user returns from settings.
        controller.pause().stop().restart().start().resume();
        await(() -> !act.loading);
        TextView size = row(act, 0).itemView.findViewById(R.id.size);
        assertEquals(View.VISIBLE, size.getVisibility());
        // Only the bracketed form of the size text is checked, not its number.
        assertTrue(size.getText().toString(), size.getText().toString().matches("\\(.+\\)"));
    }
}
