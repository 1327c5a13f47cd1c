/*
 * Builds the album list for the album activity: media from loadMedia are grouped by parent folder,
 * and each group becomes one Data_Album holding a count, cover, summed size, timestamps and type
 * bits. The result is reconciled with the stored albums passed to deliver. New albums are appended
 * and inserted on background threads, changed ones are overwritten in place and updated in a
 * transaction, and stored albums with no match are deleted with their media. Each change goes to
 * the callback through publishAlbums as a shallow copy.
 */
package app.gallery.album;

import android.content.Context;

import com.ralvetec.Activity.Album_Act;
import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import base.ListUtils;

import database.AlbumItemBinding;

import androidx.room.RoomDatabase;

import listener.AlbumListener;

import app.gallery.media.MediaFilter;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.collect.Iterables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import base.AppUtils;

public final class AlbumBuilder extends ListUtils {
    public AlbumListener callback;
    public boolean cancelled;

    /**
     * Keeps the first album for each canonical path and returns a new list in the original order,
     * so "/sdcard/./DCIM" and "/sdcard/DCIM" count as one. When canonicalising throws, the
     * lowercased raw path is the key instead, so those paths match case-insensitively.
     */
    public static ArrayList removeDuplicateAlbums(ArrayList albums) {
        HashSet seenPaths = new HashSet();
        ArrayList uniqueAlbums = new ArrayList();
        Iterator iterator = albums.iterator();
        while (iterator.hasNext()) {
            Data_Album album = (Data_Album) iterator.next();
            String path = album.path;
            try {
                path = new File(path).getCanonicalPath();
            } catch (IOException e) {
                path = path.toLowerCase();
            }
            if (!seenPaths.contains(path)) {
                uniqueAlbums.add(album);
                seenPaths.add(path);
            }
        }
        return uniqueAlbums;
    }

    public final void sortAlbums(ArrayList albums) {
        // The sort type defaults to 130, which is bits 128 and 2. Bit 64 gives a random order.
        // Otherwise AlbumComparator in album mode reads the bits: under 130 it sorts by
        // lastModified and reverses, so the newest album comes first.
        int sortType = AppUtils.settings((Context) this.context).prefs.getInt("sortType_album", 130);
        if ((sortType & 64) != 0) {
            Collections.shuffle(albums);
        } else {
            Collections.sort(albums, new AlbumComparator(sortType, 0));
        }
    }

    /**
     * Does nothing without a callback, and a callback that is not an Album_Act fails the cast. The
     * activity's items and the list passed to setMediaList are one shallow clone, so later adds
     * and removals on the caller's list don't reach it, but the Data_Album objects are shared.
     */
    public final void publishAlbums(ArrayList albums, boolean finished) {
        AlbumListener albumListener = this.callback;
        if (albumListener != null) {
            Album_Act albumAct = (Album_Act) albumListener;
            // The loading flag is cleared by the publish that passes finished (AlbumLoadTask's).
            if (finished) {
                albumAct.loading = false;
            }
            albumAct.setMediaList(albumAct.items = (ArrayList) albums.clone(), finished);
        }
    }

    /**
     * albums is the stored list and is changed in place. With an empty list every folder counts as
     * new, and each album is published and inserted as it is built. The method makes database
     * calls on the calling thread, and Room's check on the update path fails on the main thread.
     */
    public final void groupMediaIntoAlbums(ArrayList albums) {
        List savedPaths;
        long max;
        long maxAdded;
        try {
            try {
                // If reading the favourite paths fails, the list is empty. The list is read only
                // below, where a non-empty list makes unchanged albums re-insert their media.
                savedPaths = Database_Gallery.getInstance((Context) this.context).favouriteDao().getPaths();
            } catch (Exception e) {
                savedPaths = new ArrayList();
            }
            ArrayList allMedia = loadMedia("", false, false, false);
            // Because this is a HashMap, albums are built, and on a first run published, in the
            // hash order of their folder paths, not in sorted order.
            HashMap groups = new HashMap();
            Iterator mediaIterator = allMedia.iterator();
            while (true) {
                if (!mediaIterator.hasNext()) {
                    break;
                }
                Data_Media media = (Data_Media) mediaIterator.next();
                // Media are grouped by parent folder, and the folder becomes the album's path.
                String key = media.parentPath;
                if (!groups.containsKey(key)) {
                    groups.put(key, new ArrayList());
                }
                ((ArrayList) groups.get(key)).add(media);
            }
            ArrayList builtAlbums = new ArrayList();
            // The media sort type from "sortType_media" defaults to 130. It orders each group
            // before the cover and the first and last items are taken from it.
            int sortType = AppUtils.settings((Context) this.context).getSortType();
            Iterator entryIterator = groups.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String groupKey = (String) entry.getKey();
                ArrayList mediaList = (ArrayList) entry.getValue();
                ListUtils.sortMedia(sortType, mediaList);
                String albumName = AppUtils.fileName(groupKey);
                int size = mediaList.size();
                // The cover is the path of the first media left after grouping by
                // "groupType_media" (default 514) and filtering with MediaFilter(8). If nothing is
                // left, the cover is an empty string.
                ArrayList coverCandidates = (ArrayList) groupMedia(AppUtils.settings((Context) this.context).prefs.getInt("groupType_media", 514), mediaList).stream().filter(new MediaFilter(8)).collect(Collectors.toList());
                String coverPath = coverCandidates.size() != 0 ? ((Data_Media) coverCandidates.get(0)).path : "";
                Data_Media emptyMedia = new Data_Media("", "", "", "", 0L, 0L, 0L, 0, 0L, false);
                Data_Media firstMedia = mediaList.size() != 0 ? (Data_Media) mediaList.get(0) : emptyMedia;
                Data_Media lastMedia = mediaList.size() != 0 ? (Data_Media) Iterables.getLast(mediaList) : firstMedia;
                // Only the two ends of the sorted group are compared, so the result is the group's
                // extreme only when the group is sorted by that field. With bit 128 set the later
                // value is kept: under 130, ends of 100 and 300 give 300.
                if ((AppUtils.settings((Context) this.context).getSortType() & 128) == 0) {
                    max = Math.min(firstMedia.lastModified, lastMedia.lastModified);
                    maxAdded = Math.min(firstMedia.dateTaken, lastMedia.dateTaken);
                } else {
                    max = Math.max(firstMedia.lastModified, lastMedia.lastModified);
                    maxAdded = Math.max(firstMedia.dateTaken, lastMedia.dateTaken);
                }
                long sizeSum = 0;
                Iterator sizeIterator = mediaList.iterator();
                while (sizeIterator.hasNext()) {
                    sizeSum += ((Data_Media) sizeIterator.next()).size;
                }
                // The album type is a bit set of the media types it contains (1, 2, 4)
                boolean hasImage = false;
                Iterator typeIterator = mediaList.iterator();
                while (true) {
                    if (!typeIterator.hasNext()) {
                        break;
                    } else if (((Data_Media) typeIterator.next()).mediaType == 1) {
                        hasImage = true;
                        break;
                    }
                }
                // Each scan stops at its first match, so each bit is added at most once: a group
                // with types 1 and 4 and no type 2 gives 1 + 4 = 5.
                int albumType = hasImage ? 1 : 0;
                Iterator secondTypeIterator = mediaList.iterator();
                while (true) {
                    if (!secondTypeIterator.hasNext()) {
                        break;
                    } else if (((Data_Media) secondTypeIterator.next()).mediaType == 2) {
                        albumType += 2;
                        break;
                    }
                }
                Iterator thirdTypeIterator = mediaList.iterator();
                while (true) {
                    if (!thirdTypeIterator.hasNext()) {
                        break;
                    } else if (((Data_Media) thirdTypeIterator.next()).mediaType == 4) {
                        albumType += 4;
                        break;
                    }
                }
                Data_Album album = new Data_Album(albumName, size, coverPath, groupKey, sizeSum, max, maxAdded, albumType);
                builtAlbums.add(album);
                // On a first run the published snapshot grows by one album per folder (1, then 2,
                // then 3), and each album is inserted with its media on its own thread. Nothing is
                // added to albums here, so the removal pass at the end is skipped.
                if (albums.size() == 0) {
                    publishAlbums((ArrayList) builtAlbums.clone(), false);
                    new Thread(new AlbumInsertTask(this, album, mediaList, 0)).start();
                } else {
                    // Filter kind 2 finds the stored album of the same folder; the equals check
                    // below then tells whether it changed.
                    ArrayList matches = (ArrayList) albums.stream().filter(new AlbumFilter(2, album)).collect(Collectors.toList());
                    // An album that differs by Data_Album.equals is rewritten in memory and in the
                    // database. An equal album only has its media re-inserted, and only when
                    // favourites exist.
                    if (matches.size() != 0) {
                        Data_Album existing = (Data_Album) matches.get(0);
                        if (!album.equals(existing)) {
                            // The stored instance is overwritten rather than replaced, so lists
                            // already published, which share these objects through shallow clones,
                            // see the new values too.
                            existing.dateTaken = album.dateTaken;
                            existing.albumType = album.albumType;
                            existing.lastModified = album.lastModified;
                            existing.path = album.path;
                            existing.mediaCount = album.mediaCount;
                            existing.size = album.size;
                            existing.name = album.name;
                            existing.coverPath = album.coverPath;
                            publishAlbums(albums, false);
                            // Updates the stored album row inside a transaction
                            AlbumItemBinding albumDao = Database_Gallery.getInstance((Context) this.context).albumDao();
                            ((RoomDatabase) albumDao.first).assertNotMainThread();
                            // The DAO shares this statement, and the outer finally returns it even
                            // if the update throws.
                            SupportSQLiteStatement statement = ((SharedSQLiteStatement) albumDao.fifth).acquire();
                            // Null strings go through bindNull because bindString does not accept
                            // null.
                            if (album.name == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindString(1, album.name);
                            }
                            statement.bindLong(2, album.mediaCount);
                            if (album.coverPath == null) {
                                statement.bindNull(3);
                            } else {
                                statement.bindString(3, album.coverPath);
                            }
                            if (album.path == null) {
                                statement.bindNull(4);
                            } else {
                                statement.bindString(4, album.path);
                            }
                            statement.bindLong(5, album.size);
                            statement.bindLong(6, album.lastModified);
                            statement.bindLong(7, album.dateTaken);
                            statement.bindLong(8, album.albumType);
                            // Slot 9 is bound to the path again; it presumably selects the row
                            // in the update's WHERE clause.
                            if (album.path == null) {
                                statement.bindNull(9);
                            } else {
                                statement.bindString(9, album.path);
                            }
                            try {
                                ((RoomDatabase) albumDao.first).beginTransaction();
                                try {
                                    statement.executeUpdateDelete();
                                    ((RoomDatabase) albumDao.first).setTransactionSuccessful();
                                } finally {
                                    ((RoomDatabase) albumDao.first).endTransaction();
                                }
                            } finally {
                                ((SharedSQLiteStatement) albumDao.fifth).release(statement);
                            }
                            // This insert runs on its own thread and is not ordered with the query
                            // and delete that follow.
                            new Thread(new MediaInsertTask(this, mediaList, 1)).start();
                            // Stored rows of this folder that are missing from the fresh group, by
                            // Data_Media.equals, are deleted: stored a, b, c against fresh a, c
                            // deletes b. Each contains call is a linear scan.
                            ArrayList storedMedia = Database_Gallery.getInstance((Context) this.context).mediaDao().getByAlbum(album.path);
                            ArrayList staleMedia = new ArrayList();
                            Iterator storedIterator = storedMedia.iterator();
                            while (storedIterator.hasNext()) {
                                Data_Media stored = (Data_Media) storedIterator.next();
                                if (!mediaList.contains(stored)) {
                                    staleMedia.add(stored);
                                }
                            }
                            Database_Gallery.getInstance((Context) this.context).mediaDao().deleteAll(staleMedia);
                        } else if (savedPaths.size() != 0) {
                            new Thread(new MediaInsertTask(this, mediaList, 0)).start();
                        }
                    } else {
                        // A folder with no stored album is appended, so the removal pass below
                        // keeps it. It is then published and inserted along with its media.
                        albums.add(album);
                        publishAlbums((ArrayList) albums.clone(), false);
                        new Thread(new AlbumInsertTask(this, album, mediaList, 1)).start();
                    }
                }
            }
            // Stored albums that equal no built album are deleted together with their media rows.
            // They are then removed from the list, which is published once.
            if (albums.size() != 0) {
                ArrayList removedAlbums = (ArrayList) albums.stream().filter(new AlbumFilter(0, builtAlbums)).collect(Collectors.toList());
                if (removedAlbums.size() > 0) {
                    Iterator removedIterator = removedAlbums.iterator();
                    while (removedIterator.hasNext()) {
                        Data_Album removed = (Data_Album) removedIterator.next();
                        Database_Gallery.getInstance((Context) this.context).albumDao().delete(removed);
                        Database_Gallery.getInstance((Context) this.context).mediaDao().deleteByAlbum(removed.path);
                    }
                    albums.removeAll(removedAlbums);
                    publishAlbums(albums, false);
                }
            }
        } catch (Throwable error) {
            throw error;
        }
    }

    /** Rebuilds the albums against the given stored ones (none: every folder counts as new). */
    public final void deliver(ArrayList albums) {
        groupMediaIntoAlbums(albums);
    }

    public AlbumBuilder(int kind) {
        super(kind);
    }
}
