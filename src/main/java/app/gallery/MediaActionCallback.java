/*
 * Drives the contextual action mode over the media grid by reading and changing the adapter's
 * selection state. Creating the mode marks the adapter active, installs a custom title view and
 * inflates the action menu. Preparing it sets whether the favourite actions are visible from the
 * selected items. Each click dispatches on the menu id to a background task, a dialog, an activity
 * launch or a selection change. Destroying the mode deselects every row and empties the set.
 * Selections are stored as path hash codes, so each action first maps them back to media items
 * through the adapter's lookups.
 */
package app.gallery;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralvetec.Activity.ImagesToPDF_Act;
import com.ralvetec.Activity.Media_Act;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import app.gallery.media.DismissListener;
import app.gallery.media.MediaFilter;
import analytics.Analytics;
import prompts.DialogClickHandler;
import properties.PropertiesDialog;
import widgets.ViewClickHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.stream.Collectors;

import app.gallery.media.ShareTask;
import base.AppUtils;
import work.FavouriteSelectionTask;

public final class MediaActionCallback implements ActionMode.Callback {

    public final MediaGridAdapter adapter;
    public final Media_Act activity;

    public MediaActionCallback(MediaGridAdapter mediaAdapter2, Media_Act media_act) {
        this.adapter = mediaAdapter2;
        this.activity = media_act;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        MediaGridAdapter mediaAdapter = this.adapter;
        // With nothing selected the click is consumed and ignored, so every branch below can rely
        // on at least one id.
        if (mediaAdapter.selectedIds.size() == 0) {
            return true;
        }
        MediaGridAdapter current = this.adapter;

        Media_Act mediaActivity = current.activity;
        switch (itemId) {
            case R.id.act_add_favorites: {
                AppUtils.runInBackground(new FavouriteSelectionTask(3, mediaAdapter, true));
                Analytics.getInstance().logEvent("MediaAdapter_click_addFav");
                break;
            }

            case R.id.act_remove_favourite: {
                AppUtils.runInBackground(new FavouriteSelectionTask(3, mediaAdapter, false));
                Analytics.getInstance().logEvent("MediaAdapter_click_removeFav");
                break;
            }

            case R.id.act_delete: {


                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                String plurals = mediaActivity.getResources().getQuantityString(R.plurals.note_deletedialog, current.selectedIds.size(), current.selectedIds.size());
                AlertDialog.Builder builder = new AlertDialog.Builder(mediaActivity, R.style.AlertDialog)
                        .setPositiveButton(R.string.ok, new DialogClickHandler(2, current))
                        .setNegativeButton(R.string.cancle, new DismissListener(2));
                builder.setTitle(R.string.title_confirmdelete);
                // The message is wrapped in a font tag carrying the color_txt value and parsed by
                // Html.fromHtml into styled text.
                String message = "<font color='" + mediaActivity.getResources().getColor(R.color.color_txt) + "'>" + plurals + "</font>";

                builder.setMessage(Html.fromHtml(message));

                builder.create().show();
                Analytics.getInstance().logEvent("MediaAdapter_click_delete");
                break;
            }

            case R.id.act_edit_image: {

                // Only the first id is used; selectedIds is a LinkedHashSet, which iterates in
                // insertion order, so this is the earliest selected item.
                int pathHash = current.selectedIds.iterator().next();
                Data_Media media = current.findMedia(pathHash);

                AppUtils.contentUri(media);
                Analytics.getInstance().logEvent("MediaAdapter_click_EditImg");
                break;
            }
            case R.id.act_image_pdf: {
                // Only ids that resolve to images (media type 1) are gathered. Videos and ids no
                // longer in the list are skipped, and if none are left a toast is shown instead of
                // opening the PDF screen.
                ArrayList<Data_Media> arrayList = new ArrayList<Data_Media>();
                Iterator<Integer> it = mediaAdapter.selectedIds.iterator();
                while (true) {
                    if (it.hasNext()) {
                        int next = it.next();
                        if (mediaAdapter.findImage(next) != null) {
                            arrayList.add(mediaAdapter.findImage(next));
                        }
                    } else {
                        break;
                    }
                }
                if (arrayList.size() > 0) {
                    // An ArrayList goes through the Serializable putExtra overload, so each
                    // Data_Media must serialise when the activity is started.
                    mediaActivity.startActivity(new Intent(mediaActivity, ImagesToPDF_Act.class).putExtra("selectedList", arrayList));
                } else {
                    Toast.makeText(mediaActivity, "Select images only.", Toast.LENGTH_SHORT).show();
                }
                Analytics.getInstance().logEvent("MediaAdapter_click_imgToPdf");
                break;
            }
            case R.id.act_seletctall: {
                MediaGridAdapter selectAdapter = this.adapter;
                // If every selectable item is already selected, select-all ends the mode, which
                // clears the selection. Otherwise each row is selected without per-row title
                // updates; setSelected skips headers itself, and the title is refreshed once
                // afterwards.
                if (selectAdapter.countSelectable() == selectAdapter.selectedIds.size())
                    this.adapter.finishActionMode();
                else {
                    for (int i = 0; i < this.adapter.items.size(); i++)
                        this.adapter.setSelected(i, true, false);
                    selectAdapter.updateTitle();
                }
                Analytics.getInstance().logEvent("MediaAdapter_click_selectAll");
                break;
            }

            case R.id.act_share: {
                MediaGridAdapter shareAdapter = this.adapter;
                // One item and several items go to ShareTask through different constructors. An
                // empty selection is already turned away at the start of this method.
                if (shareAdapter.selectedIds.size() == 1) {
                    Data_Media media = (Data_Media) shareAdapter.getSelectedMedia().get(0);
                    AppUtils.runInBackground(new ShareTask(media, mediaActivity, 29, 0));
                } else if (shareAdapter.selectedIds.size() > 1) {
                    ArrayList selected = shareAdapter.getSelectedMedia();
                    AppUtils.runInBackground(new ShareTask(selected, mediaActivity, 28, 0));
                }
                Analytics.getInstance().logEvent("MediaAdapter_click_share");
                break;
            }

            case R.id.act_properties: {
                MediaGridAdapter propsAdapter = this.adapter;
                // A single item opens the full properties dialog only when its path is non-null.
                // Several items get a summary of count, shared folder and total size.
                if (propsAdapter.selectedIds.size() == 1) {
                    Data_Media async = (Data_Media) propsAdapter.getSelectedMedia().get(0);
                    if (async.path != null) {
                        new PropertiesDialog(mediaActivity, async, 0);
                    }
                } else {
                    ArrayList<String> selectedPaths = (ArrayList<String>) propsAdapter.getSelectedMedia().stream().map(new MediaPathFunction()).collect(Collectors.toList());
                    PropertiesDialog dialog = new PropertiesDialog();
                    dialog.mode = 0;
                    dialog.show(mediaActivity, 0);
                    dialog.addRow(R.string.itemselected, String.valueOf(selectedPaths.size()));
                    String first = AppUtils.parentPath(selectedPaths.get(0));
                    Iterator<String> pathIterator = selectedPaths.iterator();
                    // the path row is shown only when every item shares the first item's folder
                    while (true) {
                        if (!pathIterator.hasNext()) {
                            dialog.addRow(R.string.path, AppUtils.parentPath(selectedPaths.get(0)));
                            break;
                        }
                        String folder = AppUtils.parentPath(pathIterator.next());
                        if (folder.equals(first)) {
                            first = folder;
                        } else {
                            break;
                        }
                    }
                    // Sizes are summed from File.length, which gives 0 for a path that does not
                    // exist, so a missing file adds nothing. The long total keeps large selections
                    // from overflowing.
                    long size = 0;
                    Iterator<String> sizeIterator = selectedPaths.iterator();
                    while (sizeIterator.hasNext()) {
                        size += new File(sizeIterator.next()).length();
                    }

                    String mres = AppUtils.sizeText(size);
                    dialog.addRow(R.string.size, mres);
                }
                Analytics.getInstance().logEvent("MediaAdapter_click_Properties");
                break;
            }

            case R.id.act_setas: {

                // As with editing, only the earliest selected item is used.
                int pathHash = current.selectedIds.iterator().next();
                Data_Media media = current.findMedia(pathHash);

                AppUtils.runInBackground(new ShareTask(media, mediaActivity, 27));
                Analytics.getInstance().logEvent("MediaAdapter_click_setAs");
                break;
            }

            default:
                break;
        }


        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Log.e("jhdd", "---------onCreateActionMode----------");

        MediaGridAdapter a = this.adapter;
        // actionModeActive makes the long-click listener skip starting a second mode while this
        // one is open.
        a.actionModeActive = true;
        a.actionMode = actionMode;
        // The title view is inflated once per mode and kept on the adapter, where updateTitle
        // writes the n/m count into it.
        a.titleView = (TextView) this.activity.getLayoutInflater().inflate(R.layout.ly_action_text, null);

        a.actionMode.setCustomView(a.titleView);
        a.titleView.setOnClickListener(new ViewClickHandler(2, this));
        actionMode.getMenuInflater().inflate(R.menu.menu_mediaaction, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        adapter.actionModeActive = false;
        // The loop runs over a clone because setSelected removes ids from selectedIds; removing
        // from the live set while iterating it would throw ConcurrentModificationException.
        HashSet<Integer> cloned = (HashSet<Integer>) adapter.selectedIds.clone();
        for (Integer o : cloned) {
            int index = adapter.findPosition(o);
            // Ids whose items have left the list have no position; only the clear below removes
            // them.
            if (index != -1) {
                adapter.setSelected(index, false, false);
            }
        }

        adapter.updateTitle();
        // After the loop the set is cleared, the title text is emptied and the mode reference is
        // dropped, so finishActionMode does nothing until the next mode starts.
        adapter.selectedIds.clear();
        adapter.titleView.setText("");
        adapter.actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ArrayList<Data_Media> selectedMedia = this.adapter.getSelectedMedia();
        // If no id resolves to an item, the menu keeps its previous visibility.
        if (selectedMedia.size() == 0) {
            return true;
        }
        // Each favourite action is shown if any selected item passes its filter; editing is always
        // hidden.
        menu.findItem(R.id.act_add_favorites).setVisible(selectedMedia.stream().anyMatch(new MediaFilter(5)));
        menu.findItem(R.id.act_remove_favourite).setVisible(selectedMedia.stream().anyMatch(new MediaFilter(6)));
        menu.findItem(R.id.act_edit_image).setVisible(false);

        return true;
    }
}
