// Stands in for the merged class R8 named com.bumptech.glide.c_2: the ads-adservices
// MeasurementManager API (suspending calls) and its future adapter, and Room's DBUtil.query (t).
package com.bumptech.glide;

import android.net.Uri;
import android.view.InputEvent;

import java.util.concurrent.CompletableFuture;

import future.AsyncResult;

public abstract class c_2 {
    /** getMeasurementApiStatus(). */
    public abstract Object j(z9.e_2 continuation);

    /** registerSource(). */
    public abstract Object y(Uri attributionSource, InputEvent inputEvent, z9.e_2 continuation);

    /** registerTrigger(). */
    public abstract Object z(Uri trigger, z9.e_2 continuation);

    /** Room's DBUtil.query(db, query, false, null) (the class also carries this Room role). */
    public static android.database.Cursor t(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query) {
        return androidx.room.util.DBUtil.query(db, query, false, null);
    }

    /** asListenableFuture(). */
    public static AsyncResult b(CompletableFuture deferred) {
        return new AsyncResult(deferred);
    }
}
