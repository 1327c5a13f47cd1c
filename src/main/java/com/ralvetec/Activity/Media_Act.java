package com.ralvetec.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvetec.CustomViews.RecyclerView_Cstm;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;
import com.ralvetec.utility.FastScroller;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.gallery.DelayedUpdate;
import app.gallery.MediaActionCallback;
import app.gallery.MediaGridAdapter;
import app.gallery.album.AlbumListLoader;
import app.gallery.album.GallerySettings;
import app.gallery.media.BaseSortActivity;
import app.gallery.media.DismissListener;
import app.gallery.media.MediaDeleter;
import app.gallery.media.MediaLoader;
import app.gallery.media.ScrollHeightListener;
import app.gallery.media.SettingsDialogClickListener;
import app.gallery.media.SpanSizeLookup;
import base.AppUtils;
import binding.SortDialogViewHolder;
import listener.ResultListener;

/**
 * The media screen: one folder's media (extra "album"), or all media, all videos or the favourites
 * (extras "showall", "video", "favourite"), in a grid under group headers. The stored list is shown
 * first, then a MediaStore scan replaces it and is saved.
 */
public class Media_Act extends BaseSortActivity implements ResultListener {

    /** The list on screen, headers included. */
    public static ArrayList<Data_Media> mediaList = new ArrayList<>();

    public String folderPath;
    public boolean showAll;
    public boolean isVideo;
    public boolean isFavourite;
    public AlbumListLoader loader;
    public MediaViews binding;
    public MediaGridAdapter adapter;
    /** Set once the MediaStore scan has delivered; reloads then read the database only. */
    public boolean isLoaded;
    /** The last list read from the database. */
    public ArrayList cachedMedia;
    /** Items waiting for the system's answer to a delete request (API 30+). */
    public ArrayList<Data_Media> pendingDeletes;

    /** Views of R.layout.act_media. */
    public static final class MediaViews {
        public RelativeLayout root;
        public Toolbar toolbar;
        public RecyclerView_Cstm recyclerView;
        public FastScroller fastScroller;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.act_media, null, false);
        MediaViews views = new MediaViews();
        views.root = (RelativeLayout) root;
        views.toolbar = root.findViewById(R.id.toolbar);
        views.recyclerView = root.findViewById(R.id.recyclerview);
        views.fastScroller = root.findViewById(R.id.fast_scroller);
        this.binding = views;
        setContentView(root);
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String album = intent.getStringExtra("album");
        // An absent extra becomes "" rather than null.
        this.folderPath = album == null ? "" : album;
        this.showAll = intent.getBooleanExtra("showall", false);
        this.isVideo = intent.getBooleanExtra("video", false);
        this.isFavourite = intent.getBooleanExtra("favourite", false);
        // Title precedence: all media, then all videos, then favourites, then the folder name.
        setTitle(this.showAll ? getString(R.string.all_media) : this.isVideo ? getString(R.string.all_videos)
                : this.isFavourite ? getString(R.string.favourites) : AppUtils.fileName(this.folderPath));

        // Reset so a previous screen's list is not shown or read before this screen loads.
        mediaList = new ArrayList<>();
        this.loader = new AlbumListLoader(getApplicationContext(), this);
        MediaGridAdapter adapter = new MediaGridAdapter();
        adapter.activity = this;
        adapter.items = new ArrayList<>();
        adapter.pathList = new ArrayList<>();
        adapter.selectedIds = new LinkedHashSet<>();
        adapter.handler = new Handler(Looper.getMainLooper());
        adapter.delayMillis = 150;
        adapter.showDuration = AppUtils.settings(getApplicationContext()).prefs.getBoolean("show_videoduration", true);
        adapter.actionCallback = new MediaActionCallback(adapter, this);
        this.adapter = adapter;

        // The scroller must know the grid before the first scroll event.
        views.fastScroller.recyclerView = views.recyclerView;
        // updateViews casts this manager to GridLayoutManager, so it must be set before
        // updateViews runs.
        views.recyclerView.setLayoutManager(new GridLayoutManager(this, getColumnCount()));
        views.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the fast-scroller thumb at the grid's pixel offset.
                binding.fastScroller.setScrollToY(recyclerView.computeVerticalScrollOffset());
            }
        });
        updateViews();
        reloadMedia();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_media, menu);
        int columns = getColumnCount();
        // The increase and decrease items hide at the column limits. saveColumnCount also clamps
        // to them.
        menu.findItem(R.id.act_increasecolumn).setVisible(columns < getResources().getInteger(R.integer.max_columcount_media));
        menu.findItem(R.id.act_decreasecolumn).setVisible(columns > getResources().getInteger(R.integer.min_columcount_media));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.act_sortby) {
            showSortDialog("media");
        } else if (id == R.id.act_groupby) {
            showGroupDialog();
        } else if (id == R.id.act_increasecolumn || id == R.id.act_decreasecolumn) {
            // One column up or down, e.g. 3 becomes 4. The stored value is clamped, and
            // updateViews then applies it.
            saveColumnCount(getColumnCount() + (id == R.id.act_increasecolumn ? 1 : -1));
            updateViews();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Data_Media> items = this.pendingDeletes;
        // Cleared on every result, so a refused request does not leave items for a later one.
        this.pendingDeletes = null;
        // The system deleted the files; the rows and the list follow.
        if (requestCode == AppUtils.DELETE_REQUEST && resultCode == Activity.RESULT_OK && items != null) {
            // Mode 1 drops the rows and the list only. The files are already gone.
            deleteMedia(items, 1);
        }
    }

    /** Back from the preview, which may have deleted items or changed favourites. */
    @Override
    public void onRestart() {
        super.onRestart();
        reloadMedia();
    }

    @Override
    public void onDestroy() {
        // Stops the scan. onResult also checks isDestroyed for results already posted.
        if (this.loader.loadTask != null) {
            this.loader.loadTask.cancel(true);
        }
        // Drops the DelayedUpdate posts still queued on the adapter's handler.
        this.adapter.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Sort changed: the stored list is read again with the new order. */
    @Override
    public final void applySort() {
        // The next database result fills it again.
        this.cachedMedia = null;
        reloadMedia();
    }

    /** Reads the list from the database; the first result also starts the MediaStore scan. */
    public final void reloadMedia() {
        // The database read runs off the main thread, and MediaLoader reports back through
        // onResult.
        AppUtils.runInBackground(new MediaLoader(this));
    }

    /** Runs MediaDeleter (mode 0 deletes the files too) off the main thread, then shows the new list. */
    public final void deleteMedia(ArrayList<Data_Media> items, int mode) {
        // Scanned items carry no row ids yet, so the next load scans again to drop their rows.
        this.isLoaded = false;
        // The delete and the reload both run off the main thread. No reload is started once the
        // screen is finishing.
        AppUtils.runInBackground(() -> {
            new MediaDeleter(this, items, mode).execute();
            if (!isFinishing()) {
                reloadMedia();
            }
        });
    }

    @Override
    public final void onResult(ArrayList list, boolean fromDatabase) {
        // Results may arrive on a background thread, so the views are touched on the main thread.
        runOnUiThread(() -> {
            if (fromDatabase) {
                // The cache and flag are updated before the destroyed check, so they hold even if
                // nothing is shown.
                this.cachedMedia = list;
            } else {
                this.isLoaded = true;
            }
            if (isDestroyed()) {
                return;
            }
            showMedia(list);
            // A database result starts the scan only until a scan has delivered. deleteMedia
            // clears isLoaded to start the scan again.
            if (fromDatabase && !this.isLoaded) {
                this.loader.loadAlbums(this.folderPath, this.showAll, this.isVideo, this.isFavourite, list);
            }
        });
    }

    public final void showMedia(ArrayList list) {
        mediaList = list;
        MediaGridAdapter adapter = this.adapter;
        // The adapter gets its own copy, so it never holds the same list object as mediaList.
        adapter.items = new ArrayList<Data_Media>(list);
        // Tiles bound right after a new list load at once; later binds (scrolling) are deferred.
        adapter.scrollPending = true;
        // The first list attaches the adapter. Later lists only notify it.
        if (this.binding.recyclerView.getAdapter() == null) {
            this.binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A running selection keeps its action mode, and its title is refreshed against the new
        // list.
        if (adapter.actionMode != null) {
            adapter.updateTitle();
        }
        // Posted on the adapter's handler, so onDestroy's removeCallbacksAndMessages drops it.
        adapter.handler.postDelayed(new DelayedUpdate(adapter, 0), 500);
        this.binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightListener(this, list));
    }

    /** Applies the column count and the header spans, and refreshes the menu and the scroller. */
    public final void updateViews() {
        int columns = getColumnCount();
        GridLayoutManager layoutManager = (GridLayoutManager) this.binding.recyclerView.getLayoutManager();
        layoutManager.setSpanCount(columns);
        // The lookup is built with the same count, so it is rebuilt whenever the count changes.
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, columns));
        invalidateOptionsMenu();
        this.binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightListener(this, mediaList));
    }

    public final int getColumnCount() {
        GallerySettings settings = AppUtils.settings(getApplicationContext());
        // Portrait and landscape each keep their own column count.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? settings.getColumnCountPort() : settings.getColumnCountLand();
    }

    public final void saveColumnCount(int count) {
        // Clamped to the resource bounds, e.g. a request above the maximum stores the maximum.
        int bounded = Math.max(getResources().getInteger(R.integer.min_columcount_media), Math.min(count, getResources().getInteger(R.integer.max_columcount_media)));
        // The key follows the orientation, matching the separate counts getColumnCount reads.
        String key = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "columCount_media_port" : "columCount_media_land";
        AppUtils.settings(getApplicationContext()).prefs.edit().putInt(key, bounded).apply();
    }

    /** The group-by dialog; its buttons sit in the sort dialog's holder slots that SettingsDialogClickListener reads. */
    public final void showGroupDialog() {
        ScrollView root = (ScrollView) getLayoutInflater().inflate(R.layout.lydialog_grouping, null, false);
        RadioButton none = root.findViewById(R.id.group_none);
        RadioButton modifiedDay = root.findViewById(R.id.group_modified_day);
        RadioButton modifiedMonth = root.findViewById(R.id.group_modified_month);
        RadioButton takenDay = root.findViewById(R.id.group_taken_day);
        RadioButton takenMonth = root.findViewById(R.id.group_taken_month);
        RadioButton folder = root.findViewById(R.id.group_folder);
        RadioButton type = root.findViewById(R.id.group_type);
        RadioButton ascending = root.findViewById(R.id.order_ascending);
        RadioButton descending = root.findViewById(R.id.order_desending);
        // Slots are positional and are read by SettingsDialogClickListener kind 1. The mapping is:
        // orderAscending modified-month, orderDescending taken-month, orderGroup and sortGroup the
        // two radio groups, sortCount none, sortDateTaken type, sortLastModified folder, sortName
        // modified-day, sortPath taken-day, sortRandom ascending, sortSize descending.
        SortDialogViewHolder holder = new SortDialogViewHolder(root, modifiedMonth, takenMonth,
                (RadioGroup) root.findViewById(R.id.radio_grpgroup), (RadioGroup) root.findViewById(R.id.radio_grporder),
                none, type, folder, modifiedDay, takenDay, ascending, descending,
                (LinearLayout) root.findViewById(R.id.sorting_dialog_holder), root);
        // The default 514 is 512 | 2: grouped by day last modified, with the groups reversed.
        int groupType = AppUtils.settings(getApplicationContext()).prefs.getInt("groupType_media", 514);
        // Flag 1 is tested first, then the same order groupMedia uses to pick its key. No known
        // flag falls back to none.
        RadioButton checked = (groupType & 1) != 0 ? none : (groupType & 2) != 0 ? modifiedDay : (groupType & 4) != 0 ? modifiedMonth
                : (groupType & 64) != 0 ? takenDay : (groupType & 128) != 0 ? takenMonth : (groupType & 8) != 0 ? folder
                : (groupType & 16) != 0 ? type : none;
        checked.setChecked(true);
        ((groupType & 512) != 0 ? descending : ascending).setChecked(true);
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(R.string.title_group_dialog)
                .setView(root)
                .setPositiveButton(R.string.ok, new SettingsDialogClickListener(this, holder, 1))
                .setNegativeButton(R.string.cancle, new DismissListener(1))
                .create().show();
    }
}
