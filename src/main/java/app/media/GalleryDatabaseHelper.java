/*
 * Packs several unrelated roles into one class whose two fields, data and size, mean different
 * things depending on which constructor ran: a growable long array and its count, a lazily filled
 * codec list and the MediaCodecList kind, a bitmap compression format and its quality, an
 * OptionsMode and an int, a bottom sheet and the state to set, or a scratch buffer and a running
 * byte count for variable-length integers. The instance methods that read data cast it to the type
 * their role expects, so each must only be called on an instance built for that role, or the cast
 * throws ClassCastException. The static createTables and validateSchema methods stand apart and
 * describe the same three gallery tables.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import coroutines.Task;
import coroutines.Tasks;
import exoplayer.MediaCodecListCompat;
import options.Options;
import options.OptionsMode;
import schema.Column;
import schema.Index;
import schema.TableInfo;
import text.StringConcat;

public final class GalleryDatabaseHelper implements MediaCodecListCompat, ResourceTranscoder<Bitmap, byte[]>, AccessibilityViewCommand {
    /**
     * Role-dependent payload; its runtime type decides which methods can be called without a
     * ClassCastException.
     */
    public Object data;
    /**
     * Role-dependent number: element count, codec list kind, compression quality, sheet state, or
     * bytes consumed by readVarLong.
     */
    public int size;

    /**
     * Type 10 sets data to OptionsMode.DEFAULT and leaves size at 0, so buildOptions on this
     * instance yields Options(0, DEFAULT).
     */
    public static GalleryDatabaseHelper createDefault() {
        return new GalleryDatabaseHelper(10);
    }

    @Override
    public boolean secureDecodersExplicit() {
        return true;
    }

    /**
     * Needs an instance built with the (int, Object) constructor holding a BottomSheetBehavior,
     * whose size is the state applied each time the command runs; it reports success
     * unconditionally.
     */
    @Override
    public final boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) data;
        bottomSheetBehavior.setState(this.size);
        return true;
    }


    /**
     * Needs data to be a long[] from initSized with a type other than 9, where size is the count
     * of stored values. A zero-length array stays zero length after doubling, so the store would
     * then throw ArrayIndexOutOfBoundsException.
     */
    public final void appendLong(long value) {
        int size = this.size;
        Object data = this.data;

        // Doubles the backing array when it is full.
        if (size == ((long[]) data).length) {
            // With all 32 slots filled the array grows to 64, and the new value lands at index 32
            // before size becomes 33.
            this.data = Arrays.copyOf((long[]) data, size * 2);
        }
        ((long[]) this.data)[this.size++] = value;
    }

    /**
     * IF NOT EXISTS lets this run on a database that already has the tables, while INSERT OR
     * REPLACE always rewrites the single master row with id 42. Only Data_Album declares its id
     * NOT NULL, which validateSchema mirrors with a true final flag for that column alone among
     * the ids.
     */
    public static void createTables(SupportSQLiteDatabase framework){
        framework.execSQL("CREATE TABLE IF NOT EXISTS `Data_Album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `count` INTEGER NOT NULL, `thumb` TEXT, `path` TEXT, `size` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Data_Album_path` ON `Data_Album` (`path`)");
        framework.execSQL("CREATE TABLE IF NOT EXISTS `Data_Media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `media_id` TEXT, `name` TEXT, `path` TEXT, `parent_path` TEXT, `size` INTEGER NOT NULL, " +
                "`last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `favourite` INTEGER NOT NULL)");
        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Data_Media_path` ON `Data_Media` (`path`)");
        framework.execSQL("CREATE TABLE IF NOT EXISTS `Data_Favourite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `name` TEXT, `parent_path` TEXT)");
        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Data_Favourite_path` ON `Data_Favourite` (`path`)");
        framework.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        framework.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'deb4f92e61e4a444881278ee8608881e')");
    }

    /**
     * Checks the tables in the order Album, Media, Favourite, building the expected columns and
     * the unique ascending path index for each and comparing them with what TableInfo.read finds.
     * The first argument of each Column is 1 only for the id primary key, and the final boolean is
     * true exactly for the columns createTables marks NOT NULL.
     */
    public static ValidationResult validateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, Column> _columnsData_Album = new HashMap<String, Column>(9);
        _columnsData_Album.put("id", new Column(1, 1, "id", "INTEGER", null, true));
        _columnsData_Album.put("name", new Column(0, 1, "name", "TEXT", null, false));
        _columnsData_Album.put("count", new Column(0, 1, "count", "INTEGER", null, true));
        _columnsData_Album.put("thumb", new Column(0, 1, "thumb", "TEXT", null, false));
        _columnsData_Album.put("path", new Column(0, 1, "path", "TEXT", null, false));
        _columnsData_Album.put("size", new Column(0, 1, "size", "INTEGER", null, true));
        _columnsData_Album.put("last_modified", new Column(0, 1, "last_modified", "INTEGER", null, true));
        _columnsData_Album.put("date_taken", new Column(0, 1, "date_taken", "INTEGER", null, true));
        _columnsData_Album.put("type", new Column(0, 1, "type", "INTEGER", null, true));
        final HashSet _foreignKeysData_Album = new HashSet(0);
        final HashSet<Index> _indicesData_Album = new HashSet<Index>(1);
        _indicesData_Album.add(new Index("index_Data_Album_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoData_Album = new TableInfo("Data_Album", _columnsData_Album, _foreignKeysData_Album, _indicesData_Album);
        final TableInfo _existingData_Album = TableInfo.read(_db, "Data_Album");
        // A mismatch returns at once with both descriptions, so tables after the first failing one
        // are not checked.
        if (!_infoData_Album.equals(_existingData_Album)) {
            return new ValidationResult(false, "Data_Album(com.ralvetec.DataBase.Data_Album).\n"
                    + " Expected:\n" + _infoData_Album + "\n"
                    + " Found:\n" + _existingData_Album);
        }
        final HashMap<String, Column> _columnsData_Media = new HashMap<String, Column>(11);
        _columnsData_Media.put("id", new Column(1, 1, "id", "INTEGER", null, false));
        _columnsData_Media.put("media_id", new Column(0, 1, "media_id", "TEXT", null, false));
        _columnsData_Media.put("name", new Column(0, 1, "name", "TEXT", null, false));
        _columnsData_Media.put("path", new Column(0, 1, "path", "TEXT", null, false));
        _columnsData_Media.put("parent_path", new Column(0, 1, "parent_path", "TEXT", null, false));
        _columnsData_Media.put("size", new Column(0, 1, "size", "INTEGER", null, true));
        _columnsData_Media.put("last_modified", new Column(0, 1, "last_modified", "INTEGER", null, true));
        _columnsData_Media.put("date_taken", new Column(0, 1, "date_taken", "INTEGER", null, true));
        _columnsData_Media.put("type", new Column(0, 1, "type", "INTEGER", null, true));
        _columnsData_Media.put("duration", new Column(0, 1, "duration", "INTEGER", null, true));
        _columnsData_Media.put("favourite", new Column(0, 1, "favourite", "INTEGER", null, true));
        final HashSet _foreignKeysData_Media = new HashSet(0);
        final HashSet<Index> _indicesData_Media = new HashSet<Index>(1);
        _indicesData_Media.add(new Index("index_Data_Media_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoData_Media = new TableInfo("Data_Media", _columnsData_Media, _foreignKeysData_Media, _indicesData_Media);
        final TableInfo _existingData_Media = TableInfo.read(_db, "Data_Media");
        if (!_infoData_Media.equals(_existingData_Media)) {
            return new ValidationResult(false, "Data_Media(com.ralvetec.DataBase.Data_Media).\n"
                    + " Expected:\n" + _infoData_Media + "\n"
                    + " Found:\n" + _existingData_Media);
        }
        final HashMap<String, Column> _columnsData_Favourite = new HashMap<String, Column>(4);
        _columnsData_Favourite.put("id", new Column(1, 1, "id", "INTEGER", null, false));
        _columnsData_Favourite.put("path", new Column(0, 1, "path", "TEXT", null, false));
        _columnsData_Favourite.put("name", new Column(0, 1, "name", "TEXT", null, false));
        _columnsData_Favourite.put("parent_path", new Column(0, 1, "parent_path", "TEXT", null, false));
        final HashSet _foreignKeysData_Favourite = new HashSet(0);
        final HashSet<Index> _indicesData_Favourite = new HashSet<Index>(1);
        _indicesData_Favourite.add(new Index("index_Data_Favourite_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        final TableInfo _infoData_Favourite = new TableInfo("Data_Favourite", _columnsData_Favourite, _foreignKeysData_Favourite, _indicesData_Favourite);
        final TableInfo _existingData_Favourite = TableInfo.read(_db, "Data_Favourite");
        if (!_infoData_Favourite.equals(_existingData_Favourite)) {
            return new ValidationResult(false, "Data_Favourite(com.ralvetec.DataBase.Data_Favourite).\n"
                    + " Expected:\n" + _infoData_Favourite + "\n"
                    + " Found:\n" + _existingData_Favourite);
        }
        // Reached only when all three tables match.
        return new ValidationResult(true, null);
    }
    public GalleryDatabaseHelper(int type) {
        this.initByType(type);
    }

    /**
     * Sets data and size directly, which is how the bottom sheet, custom compression and codec
     * list roles get their values.
     */
    public GalleryDatabaseHelper(int initialCapacity, Object o) {
        this.initWithData(initialCapacity, o);
    }


    private void initWithData(int initialCapacity, Object reusableDecompressor) {
        this.data = reusableDecompressor;
        this.size = initialCapacity;
    }



    /**
     * The first call to this or getCodecCount builds the array from MediaCodecList with size as
     * its kind argument and caches it in data; later calls reuse it. data must start as null or a
     * MediaCodecInfo[], and an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[])this.data;
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(this.size).getCodecInfos();
            this.data = codecInfos;
        }
        return ((MediaCodecInfo[])this.data)[index];
    }

    /**
     * Bounds are checked against size, not the array length, so spare capacity after doubling is
     * never readable; with three values stored, getLong(3) throws "Invalid index 3, size is 3".
     */
    public long getLong(final int n) {
        if (n >= 0 && n < this.size) {
            return ((long[])this.data)[n];
        }
        throw new IndexOutOfBoundsException(StringConcat.builderOf("Invalid index ", n, ", size is ").append(this.size).toString());
    }



    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    /**
     * The mimeType argument is ignored; only the capabilities object decides.
     */
    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * Leaves data null and size 0, so the codec list methods build their array lazily with kind 0.
     */
    public GalleryDatabaseHelper() {
    }

    public GalleryDatabaseHelper(final int n, final Task task) {
        this.size = n;
        this.data = Tasks.handleOf(task);
    }

    /**
     * Compresses with data as the format and size as the quality, which the default branch of
     * initByType sets to JPEG at 100. The input resource is recycled once its bytes are copied, so
     * the caller must not use that bitmap afterwards.
     */
    @Override
    public Resource<byte[]> transcode(final Resource<Bitmap> resource, final com.bumptech.glide.load.Options options) {
        final ByteArrayOutputStream byteArrayOutputStream;
        final Bitmap bitmap;
        byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap = resource.get();
        bitmap.compress((Bitmap.CompressFormat)this.data, this.size, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }


    /**
     * Combines size and the stored OptionsMode as they stand; it never checks that data holds one.
     */
    public final Options buildOptions() {
        return new Options(this.size, (OptionsMode)this.data);
    }

    /**
     * Shares the lazy cache with getCodecInfoAt, so whichever runs first fills it for both.
     */
    @Override
    public int getCodecCount() {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[])this.data;
        if (codecInfos == null) {
            codecInfos = new MediaCodecList(this.size).getCodecInfos();
            this.data = codecInfos;
        }
        return ((MediaCodecInfo[])this.data).length;
    }

    /**
     * Type 3 gives readVarLong an 8-byte scratch buffer with size 0; type 6 gives an empty long
     * array of 32 slots; any other unlisted type, including 9, falls to JPEG at quality 100.
     */
    private void initByType(int type) {
        switch (type) {
        case 3: {
            this.data = new ParsableByteArray(8);
            return;
        }
        case 10: {
            this.data = OptionsMode.DEFAULT;
            return;
        }
        case 6: {
            this.initSized(32, 6);
            return;
        }
        default:
            this.initWithData(100, Bitmap.CompressFormat.JPEG);
        }
    }

    /**
     * For any type but 9, size stays at its default 0, so the long array starts empty with
     * initialCapacity slots.
     */
    public GalleryDatabaseHelper(int initialCapacity, int type) {
        this.initSized(initialCapacity, type);
    }

    /**
     * Type 9 alone stores an ArrayList and sets size; every other type gets a long[] of that
     * capacity and leaves size unchanged.
     */
    private void initSized(int size, int type) {
        if (type != 9) {
            this.data = new long[size];
            return;
        }
        this.data = new ArrayList();
        this.size = size;
    }

    // The leading zero bits of the first byte give the count of bytes that follow it.
    public long readVarLong(final ExtractorInput input) throws IOException {
        // Needs the type 3 buffer in data; the first byte goes into slot 0 and the rest into slots
        // 1 to i.
        input.readFully(((ParsableByteArray)this.data).getData(), 0, 1, false);
        int n = ((ParsableByteArray)this.data).getData()[0] & 0xFF;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE and leaves
        // size unchanged even though one byte was consumed.
        if (n == 0) {
            return Long.MIN_VALUE;
        }
        int n3 = 128;
        int i = 0;
        // Walks the marker from the top bit down; since n is non-zero, i ends at 7 at most, so the
        // follow-up bytes always fit the 8-byte buffer.
        while ((n & n3) == 0x0) {
            n3 >>= 1;
            ++i;
        }
        // Clears the marker bit so only the bits below it form the top of the value.
        n &= ~n3;
        input.readFully(((ParsableByteArray)this.data).getData(), 1, i, false);
        int n4 = 0;
        long n5 = n;
        while (n4 < i) {
            // Appends each byte big-endian; for the bytes 0x40 0x01, the marker is 0x40 with i at
            // 1, n drops to 0 and the result is 1.
            n5 = (n5 << 8) + (((ParsableByteArray)this.data).getData()[n4 + 1] & 0xFF);
            ++n4;
        }
        // Adds every byte read to the running total, so for the example above size grows by 2.
        this.size += i + 1;
        return n5;
    }
}
