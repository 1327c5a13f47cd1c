/*
 * Shows the device's albums in a grid or list whose layout comes from stored preferences. onCreate
 * inflates and checks the layout, wires the three top buttons and asks for storage permission if
 * it is missing. onResume calls loadAlbums while permission is held, which starts an AlbumBuilder
 * in the background with this activity as its callback; setMediaList deduplicates and sorts an
 * incoming list, then builds or updates the adapter on the UI thread. The loadTask field and the
 * loading flag are shared by these methods: onPause and onDestroy cancel the task and detach its
 * callback, and only onPause clears loading so a later resume can load again.
 */
package com.ralvetec.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.core.app.ActivityCompat;

import com.ralvetec.CustomViews.RecyclerView_Cstm;
import com.ralvetec.R;

import app.gallery.media.AdapterRefreshRunnable;
import app.gallery.media.AlbumClickListener;
import app.gallery.media.AlbumPermissionListener;
import app.gallery.media.AlbumSortDialogListener;
import app.gallery.media.BaseSortActivity;
import app.gallery.media.DismissListener;
import app.gallery.media.EmptyViewRunnable;

import com.google.common.base.Preconditions;

import app.gallery.AlbumAdapter;

import listener.AlbumListener;

import app.gallery.album.AlbumBuilder;
import app.gallery.album.GallerySettings;

import java.util.ArrayList;

import app.gallery.album.AlbumLoadTask;
import app.gallery.album.AlbumUpdateRunnable;
import app.gallery.media.DialogClickListener;
import app.gallery.media.DialogKeyListener;
import app.gallery.media.PermissionSettingsCallback;
import base.AppUtils;
import base.PermissionUtils;
import binding.ViewTypeDialogBinding;
import databinding.AlbumViews;

/**
 * applySort is an override of BaseSortActivity; showSortDialog and logEvent also come from that
 * base class.
 */
public class Album_Act extends BaseSortActivity implements AlbumListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Task of the most recent load, or null before the first load; each loadAlbums call, onPause
     * and onDestroy set its cancelled flag and clear its callback.
     */
    public AlbumBuilder loadTask;
    /**
     * Only refresh reads this list, using its size as the range of adapter items to rebind.
     */
    public ArrayList items;
    /**
     * Null until setMediaList builds one; applySort sets it back to null so the next result builds
     * a fresh adapter instead of updating the old one.
     */
    public AlbumAdapter adapter;
    public AlbumViews binding;
    /**
     * Set true when loadAlbums starts a task and cleared only in onPause; while true, loadAlbums
     * returns without starting another load.
     */
    public boolean loading;
    public final ActivityResultLauncher launcher;

    public Album_Act() {
        this.loading = false;
        this.items = new ArrayList();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registered in the constructor because AndroidX requires registerForActivityResult to be
        // called before the activity reaches the started state.
        PermissionSettingsCallback callback = new PermissionSettingsCallback(10, this);
        this.launcher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation can switch between the portrait and landscape column counts, so the menu
        // items and the grid span are recomputed.
        refresh();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = R.layout.act_album;
        View inflate = getLayoutInflater().inflate(i, null, false);
        // Each required view is looked up in turn, and id always holds the last ID tried, so a
        // null lookup falls through to the throw at the end with that view's resource name.
        int id = R.id.btn_allmedia;
        LinearLayout btnAllmedia = (LinearLayout) AppUtils.findView(inflate, id);
        if (btnAllmedia != null) {
            id = R.id.btn_allvideo;
            LinearLayout btnAllvideo = (LinearLayout) AppUtils.findView(inflate, id);
            if (btnAllvideo != null) {
                id = R.id.btn_favourite;
                LinearLayout btnFavourite = (LinearLayout) AppUtils.findView(inflate, id);
                if (btnFavourite != null) {
                    id = R.id.ly_top;
                    LinearLayout lyTop = (LinearLayout) AppUtils.findView(inflate, id);
                    if (lyTop != null) {
                        id = R.id.recyclerview;
                        RecyclerView_Cstm recyclerview = (RecyclerView_Cstm) AppUtils.findView(inflate, id);
                        if (recyclerview != null) {
                            id = R.id.text_nomedia;
                            TextView textNomedia = (TextView) AppUtils.findView(inflate, id);
                            if (textNomedia != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) AppUtils.findView(inflate, id);
                                if (toolbar != null) {
                                    id = R.id.toolbar_title;
                                    TextView toolbarTitle = (TextView) AppUtils.findView(inflate, id);
                                    if (toolbarTitle != null) {
                                        RelativeLayout root = (RelativeLayout) inflate;
                                        AlbumViews binding = new AlbumViews();
                                        binding.root = root;
                                        binding.btnAllmedia = btnAllmedia;
                                        binding.btnAllvideo = btnAllvideo;
                                        binding.btnFavourite = btnFavourite;
                                        binding.lyTop = lyTop;
                                        binding.recyclerview = recyclerview;
                                        binding.textNomedia = textNomedia;
                                        binding.toolbar = toolbar;
                                        binding.toolbarTitle = toolbarTitle;
                                        this.binding = binding;
                                        setContentView(root);
                                        setSupportActionBar((Toolbar) binding.toolbar);
                                        ((Toolbar) binding.toolbar).setElevation(0f);
                                        BaseSortActivity.logEvent("Album_Act_onCreate");

                                        // The custom title TextView gets the toolbar's own title,
                                        // and the built-in title is turned off so the title shows
                                        // only once.
                                        TextView toolbarTitle2 = ((Toolbar) binding.toolbar).findViewById(R.id.toolbar_title);
                                        toolbarTitle2.setText(((Toolbar) binding.toolbar).getTitle());
                                        getSupportActionBar().setDisplayShowTitleEnabled(false);

                                        ((LinearLayout) binding.btnAllmedia).setOnClickListener(new AlbumClickListener(this, 0));
                                        ((LinearLayout) binding.btnAllvideo).setOnClickListener(new AlbumClickListener(this, 1));
                                        ((LinearLayout) binding.btnFavourite).setOnClickListener(new AlbumClickListener(this, 2));

                                        // No load happens here; onResume, which follows onCreate,
                                        // loads when permission is already held, and otherwise the
                                        // result of request 100 arrives in
                                        // onRequestPermissionsResult.
                                        if (!PermissionUtils.hasStoragePermission(this)) {
                                            ActivityCompat.requestPermissions(this, PermissionUtils.storagePermissions(), 100);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_album, menu);
        // A stored view type of 1 is the list layout, where the span is fixed at 1, so both column
        // items are hidden; in grid mode each item is hidden at its bound, e.g. at the maximum
        // count only the decrease item stays.
        if (AppUtils.settings(getApplicationContext()).prefs.getInt("viewType_album", 0) == 1) {
            menu.findItem(R.id.act_increasecolumn).setVisible(false);
            menu.findItem(R.id.act_decreasecolumn).setVisible(false);
        } else {
            if (getColumnCount() >= getResources().getInteger(R.integer.max_columcount_album)) {
                menu.findItem(R.id.act_increasecolumn).setVisible(false);
            }
            if (getColumnCount() <= getResources().getInteger(R.integer.min_columcount_album)) {
                menu.findItem(R.id.act_decreasecolumn).setVisible(false);
            }
        }
        // The system-defined theme option is hidden below Android 10 (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            menu.findItem(R.id.act_system_defined).setVisible(false);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Same cancellation as in onPause, so the task no longer refers to this activity through
        // its callback once the activity is destroyed.
        AlbumBuilder albumBuilder = this.loadTask;
        if (albumBuilder != null) {
            albumBuilder.cancelled = true;
            if (albumBuilder.callback != null) {
                albumBuilder.callback = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            // The dialog layout is checked with the same fall-through lookup pattern as onCreate,
            // ending in the throw below when a view is missing.
            case R.id.act_changeviewtype: {
                View inflate = getLayoutInflater().inflate(R.layout.lydialog_viewtype, null, false);
                int id = R.id.radio_group;
                RadioGroup radioGroup = (RadioGroup) AppUtils.findView(inflate, id);
                if (radioGroup != null) {
                    id = R.id.sorting_dialog_holder;
                    LinearLayout sortingDialogHolder = (LinearLayout) AppUtils.findView(inflate, id);
                    if (sortingDialogHolder != null) {
                        ScrollView root = (ScrollView) inflate;
                        id = R.id.type_grid;
                        RadioButton typeGrid = (RadioButton) AppUtils.findView(inflate, id);
                        if (typeGrid != null) {
                            id = R.id.type_list;
                            RadioButton typeList = (RadioButton) AppUtils.findView(inflate, id);
                            if (typeList != null) {
                                ViewTypeDialogBinding dialogBinding = new ViewTypeDialogBinding(root, radioGroup, sortingDialogHolder, root, typeGrid, typeList, 9);
                                // Preselects the radio button for the stored view type: 0 checks
                                // grid, any other value checks list.
                                if (AppUtils.settings(getApplicationContext()).prefs.getInt("viewType_album", 0) == 0) {
                                    ((RadioButton) dialogBinding.typeGrid).setChecked(true);
                                } else {
                                    ((RadioButton) dialogBinding.typeList).setChecked(true);
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog).setPositiveButton(R.string.ok, new AlbumSortDialogListener(this, dialogBinding)).setNegativeButton(R.string.cancle, new DismissListener(0));
                                builder.setTitle(R.string.title_chnge_viewtype_dialog);
                                builder.setView((ScrollView) dialogBinding.root).create().show();
                                return true;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            case R.id.act_decreasecolumn: {
                // Lowers the count by one only while it is above the minimum, then refresh applies
                // it; e.g. with a minimum of 2 and a count of 3, 2 is saved, and a further tap at
                // 2 changes nothing.
                int count = getColumnCount();
                if (count > getResources().getInteger(R.integer.min_columcount_album)) {
                    saveColumnCount(count - 1);
                    refresh();
                }
                return true;
            }
            case R.id.act_force_darkmode:
                AppUtils.applyTheme(this, Configuration.UI_MODE_NIGHT_YES);

                return true;
            case R.id.act_force_lightmode:
                AppUtils.applyTheme(this, Configuration.UI_MODE_NIGHT_NO);

                return true;

            case R.id.act_increasecolumn: {
                int count = getColumnCount();
                // Mirror of the decrease case: raises by one only while below the maximum, so the
                // stored count stays within the min and max resources.
                if (count < getResources().getInteger(R.integer.max_columcount_album)) {
                    saveColumnCount(count + 1);
                    refresh();
                }
                return true;
            }
            case R.id.act_setting:
                intent = new Intent(this, AppSetting_Act.class);
                startActivity(intent);
                return true;
            case R.id.act_sortby:
                showSortDialog("album");
                return true;
            case R.id.act_system_defined:
                AppUtils.applyTheme(this, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the flag lets the next onResume start a fresh load, since the task cancelled
        // below will not finish this load for the activity.
        this.loading = false;
        AlbumBuilder loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancelled = true;
            if (loadTask.callback != null) {
                loadTask.callback = null;
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100, the one sent from onCreate, is handled here; any other code goes
        // to the superclass.
        if (requestCode != 100) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else if (shouldShowRequestPermissionRationale(permissions[0])) {
            String title = getString(R.string.txt_permission_title);
            String message = getString(R.string.txt_permission_desc1);
            // Each branch passes its own mode numbers to AlbumPermissionListener, 0 and 1 here and
            // 2 and 3 below, for its positive and negative buttons.
            AlbumPermissionListener positiveListener = new AlbumPermissionListener(this, 0);
            AlbumPermissionListener negativeListener = new AlbumPermissionListener(this, 1);
            View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
            ((TextView) view.findViewById(R.id.message)).setText(message);
            Dialog dialog = new AlertDialog.Builder(this, R.style.alertDialog).setView(view).setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogClickListener(0, positiveListener))
                    .setNegativeButton(R.string.cancle, new DialogClickListener(1, negativeListener)).create();
            Preconditions.checkNotNull(dialog);
            // Touches outside cannot dismiss the dialog, and key events are routed to
            // DialogKeyListener with the negative listener, so each way of leaving the dialog goes
            // through one of the two listeners.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogKeyListener(negativeListener));
            dialog.show();
        } else {
            String title = getString(R.string.txt_permission_title);
            String message = getString(R.string.txt_permission_desc2);
            AlbumPermissionListener positiveListener = new AlbumPermissionListener(this, 2);
            AlbumPermissionListener negativeListener = new AlbumPermissionListener(this, 3);
            View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
            ((TextView) view.findViewById(R.id.message)).setText(message);
            Dialog dialog = new AlertDialog.Builder(this, R.style.alertDialog).setView(view).setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogClickListener(0, positiveListener))
                    .setNegativeButton(R.string.cancle, new DialogClickListener(1, negativeListener)).create();
            Preconditions.checkNotNull(dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogKeyListener(negativeListener));
            dialog.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every resume with permission reloads the albums and resets the span, so a newly granted
        // permission or changed media is picked up; loadAlbums returns early while a load is still
        // flagged as running.
        if (PermissionUtils.hasStoragePermission(this)) {
            loadAlbums();
            updateLayoutManager();
        }
        AlbumAdapter adapter = this.adapter;
        // Only an adapter that already has items is checked: when the show_mediasize preference
        // differs from the adapter's current setting, for example after a change in settings, the
        // new value is copied over and every row is rebound.
        if (adapter != null && adapter.items.size() != 0) {
            boolean showSize = adapter.showSize;
            Activity activity = adapter.activity;
            if (showSize != AppUtils.settings(activity).prefs.getBoolean("show_mediasize", false)) {
                adapter.showSize = AppUtils.settings(activity).prefs.getBoolean("show_mediasize", false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void applySort() {
        this.adapter = null;
        int sort = AppUtils.settings(getApplicationContext()).prefs.getInt("sortType_album", 130);
        // With neither bit 2 nor bit 16 of the sort flags set, the work is handed to a listener
        // via AppUtils.runInBackground instead of a direct reload; default 130 has bit 2 set.
        if ((sort & 2) == 0 && (sort & 16) == 0) {
            // Sort types without either bit run through AlbumPermissionListener mode 4 on a
            // background thread; all others reload directly.
            AppUtils.runInBackground(new AlbumPermissionListener(this, 4));
        } else {
            loadAlbums();
        }

    }

    public final void refresh() {
        // Rebuilds the menu so the column items match the current count, resets the span, then
        // rebinds every row so the items redraw at the new size.
        invalidateOptionsMenu();
        updateLayoutManager();
        AlbumAdapter adapter = this.adapter;
        if (adapter != null) {
            int size = this.items.size();
            adapter.notifyItemRangeChanged(0, size, null);
        }
    }

    public final void updateLayoutManager() {
        int columns = getColumnCount();
        GridLayoutManager layoutManager = (GridLayoutManager) ((RecyclerView_Cstm) this.binding.recyclerview).getLayoutManager();
        // Falls back to a fresh single-column manager when the list has none.
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setReverseLayout(false);
            ((RecyclerView_Cstm) this.binding.recyclerview).setLayoutManager(layoutManager);
        }

        // Grid mode (0) uses the stored column count as the span; any other view type uses a span
        // of 1, giving a single-column list.
        if (AppUtils.settings(getApplicationContext()).prefs.getInt("viewType_album", 0) == 0) {
            layoutManager.setSpanCount(columns);
        } else {
            layoutManager.setSpanCount(1);
        }
    }

    public final void loadAlbums() {
        if (this.loading) {
            return;
        }
        // The previous task is cancelled and loses its callback before the new one replaces it, so
        // only the newest task still refers to this activity.
        AlbumBuilder previous = this.loadTask;
        if (previous != null) {
            previous.cancelled = true;
            if (previous.callback != null) {
                previous.callback = null;
            }
        }
        AlbumBuilder task = new AlbumBuilder(1);
        task.context = this;
        task.callback = this;
        this.loadTask = task;
        this.loading = true;
        // The load runs off the main thread and reports back through the callback set above.
        AppUtils.runInBackground(new AlbumLoadTask(1, task));
    }

    public final int getColumnCount() {
        // Portrait and landscape keep separate counts under their own keys, each falling back to
        // the def_columcount_album resource when none has been saved.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            GallerySettings settings = AppUtils.settings(getApplicationContext());
            int defaultCount = settings.context.getResources().getInteger(R.integer.def_columcount_album);
            return settings.prefs.getInt("columCount_album_port", defaultCount);
        }
        GallerySettings gallerySettings = AppUtils.settings(getApplicationContext());
        int defaultCount = gallerySettings.context.getResources().getInteger(R.integer.def_columcount_album);
        return gallerySettings.prefs.getInt("columCount_album_land", defaultCount);
    }

    public final void setMediaList(ArrayList list, boolean changed) {
        // Duplicates are removed first, then the resulting list is sorted through the current
        // loadTask.
        ArrayList removeDuplicateAlbums = AlbumBuilder.removeDuplicateAlbums(list);
        this.loadTask.sortAlbums(removeDuplicateAlbums);
        // UI work goes through runOnUiThread so view changes happen on the main thread, whichever
        // thread calls this method.
        final EmptyViewRunnable emptyViewRunnable = new EmptyViewRunnable(this, removeDuplicateAlbums, changed);
        this.runOnUiThread(emptyViewRunnable);
        // An existing adapter gets the new list through AlbumUpdateRunnable; otherwise a new
        // adapter is set up from preferences and attached through AdapterRefreshRunnable mode 0.
        if (this.adapter != null) {
            AlbumUpdateRunnable albumUpdate = new AlbumUpdateRunnable(this, removeDuplicateAlbums, 10);
            this.runOnUiThread(albumUpdate);
        } else {
            AlbumAdapter adapterAlbum = new AlbumAdapter();

            adapterAlbum.showSize = false;
            adapterAlbum.activity = this;
            adapterAlbum.items = removeDuplicateAlbums;
            removeDuplicateAlbums.hashCode();
            // Defaults when a preference is unset: view type 0 (grid), crop type 0, corner type 2,
            // and sizes hidden.
            adapterAlbum.viewMode = AppUtils.settings(this).prefs.getInt("viewType_album", 0);
            adapterAlbum.cropType = AppUtils.settings(this).prefs.getInt("cropType", 0);
            adapterAlbum.cornerType = AppUtils.settings(this).prefs.getInt("cornerType", 2);
            adapterAlbum.showSize = AppUtils.settings(this).prefs.getBoolean("show_mediasize", false);
            this.adapter = adapterAlbum;
            this.runOnUiThread(new AdapterRefreshRunnable(this, 0));
        }
        ((RecyclerView_Cstm) this.binding.recyclerview).postDelayed(new AdapterRefreshRunnable(this, 1), 500L);
    }

    public final void saveColumnCount(int i) {
        // Writes the key for the current orientation, the same key getColumnCount reads, so a
        // change in portrait leaves the landscape count as it was.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppUtils.settings(getApplicationContext()).prefs.edit().putInt("columCount_album_port", i).apply();
        } else {
            AppUtils.settings(getApplicationContext()).prefs.edit().putInt("columCount_album_land", i).apply();
        }
    }
}
