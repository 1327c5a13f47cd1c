/*
 * Typed access to the gallery's SharedPreferences. context and prefs are public and must be set
 * before any getter runs, since nothing here assigns them. Column counts fall back to the
 * def_columcount_media integer resource, and setDateFormat writes with apply, which saves to disk
 * asynchronously.
 */
package app.gallery.album;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvetec.R;

public final class GallerySettings {
    public Context context;
    public SharedPreferences prefs;

    public final int getColumnCountPort() {
        return this.prefs.getInt("columCount_media_port", this.context.getResources().getInteger(R.integer.def_columcount_media));
    }

    public final int getColumnCountLand() {
        return this.prefs.getInt("columCount_media_land", this.context.getResources().getInteger(R.integer.def_columcount_media));
    }

    /**
     * The default 130 is bits 128 and 2, which MediaComparator reads as lastModified, newest
     * first.
     */
    public final int getSortType() {
        return this.prefs.getInt("sortType_media", 130);
    }

    public final void setDateFormat(String format) {
        this.prefs.edit().putString("dateFormat", format).apply();
    }
}
