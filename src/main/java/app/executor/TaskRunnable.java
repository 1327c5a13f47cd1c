package app.executor;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.InvalidationTracker.Observer;

import app.gallery.album.AlbumFilter;
import app.gallery.album.AlbumListTask;
import app.gallery.album.DeleteConsumer;
import app.gallery.media.MediaFilter;
import base.ListUtils;
import crashlytics.ReportQueue;
import datatransport.Logging;
import datatransport.Priority;
import datatransport.TransportContext;
import datatransport.TransportImpl;
import datatransport.TransportRuntime;
import firebase.Completer;
import firebase.CustomThreadFactory;
import firebase.DeferredHandler;
import firebase.DelegatingScheduledFuture;
import firebase.LazySet;
import firebase.OptionalProvider;
import firebase.Provider;
import guava.ResolvableFuture;
import room.AscendingIterator;
import room.InvalidationCallback;
import room.InvalidationTracker;
import room.MultiInstanceInvalidationClient;
import room.ObserverWrapper;

import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Database_Gallery;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;

import app.executor.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import app.gallery.DelayedLayoutRunnable;
import app.gallery.PreviewStripAdapter;
import base.AppUtils;
import o4.b2_2;
import o4.k2_2;
import o4.m2_2;
import o4.s1_2;
import o4.z1_2;

/** Carries two objects and runs the task selected by its kind. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value without its own case, including 15, 25 and anything
     * above 27, falls to the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Kind is fixed at 4. It is used by SerialExecutor when its mode is not 0.
     */
    public TaskRunnable(SerialExecutor owner, Runnable payload) {
        this.kind = 4;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Owner and payload must have the types that the chosen kind casts them to, or run() throws
     * ClassCastException.
     */
    public TaskRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    // Walks the observers registered with the tracker for the given tables.
    private final void notifyObservers() {
        MultiInstanceInvalidationClient status = (MultiInstanceInvalidationClient) this.owner;
        String[] strArr = (String[]) this.payload;
        int i = InvalidationCallback.classInit;
        kotlinlib.Intrinsics.checkNotNullParameter(status, "this$0");
        kotlinlib.Intrinsics.checkNotNullParameter(strArr, "$tables");
        InvalidationTracker tracker = (InvalidationTracker) status.invalidationTracker;
        String[] resolvedNames = Arrays.copyOf(strArr, strArr.length);
        tracker.getClass();
        kotlinlib.Intrinsics.checkNotNullParameter(resolvedNames, "tables");
        // The whole walk holds the tracker.observerMap lock, so no other code locking on it can
        // change the entries mid-iteration.
        synchronized (tracker.observerMap) {
            Iterator it = tracker.observerMap.iterator();
            while (true) {
                AscendingIterator entries = (AscendingIterator) it;
                if (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    kotlinlib.Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                    Observer observer = (Observer) entry.getKey();
                    ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                    observer.getClass();
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void run() {
        Object mainHandler;
        switch (this.kind) {
            case 0:
                // Both kinds 0 and 4 run the task and then call scheduleNext() in a finally block.
                // A throwing task would otherwise leave active set, and the serial queue would
                // never advance.
                SerialExecutor serialExecutor = (SerialExecutor) this.owner;
                Runnable runnable = (Runnable) this.payload;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 1:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.owner).onFontRetrieved((Typeface) this.payload);
                return;
            case 2:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.owner;
                Context context = (Context) this.payload;
                profileInstallerInitializer.getClass();
                // API 28 and up take HandlerCompat's async handler; older versions build a plain
                // main-looper Handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mainHandler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
                } else {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                Handler handler = (Handler) mainHandler;
                // max is always 1000, so nextInt gives 0..999 and the post lands 5000..5999 ms
                // later.
                int max = Math.max(1000, 1);
                handler.postDelayed(new n_2(context, 1), ((long) new Random().nextInt(max)) + 5000);
                return;
            case 3:
                notifyObservers();
                return;
            case 4:
                Runnable runnable2 = (Runnable) this.payload;
                SerialExecutor serialExecutor2 = (SerialExecutor) this.owner;
                // Kind 4 checks both values for null before running, then schedules the next task
                // the same way kind 0 does.
                kotlinlib.Intrinsics.checkNotNullParameter(runnable2, "$command");
                kotlinlib.Intrinsics.checkNotNullParameter(serialExecutor2, "this$0");
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialExecutor2.scheduleNext();
                }
            case 5:
                Preview_Act preview_act = (Preview_Act) this.owner;
                ArrayList arrayList = (ArrayList) this.payload;
                int i = Preview_Act.stateCode;
                PreviewStripAdapter adapter = preview_act.getMediaAdapter();
                adapter.getClass();
                // The clone is shallow. Its hash is compared with listHash, so a list with the
                // same elements in the same order skips the refresh. A different list with a
                // colliding hash also skips it.
                ArrayList arrayList2 = (ArrayList) arrayList.clone();
                int hashCode = arrayList2.hashCode();
                if (hashCode != adapter.listHash) {
                    adapter.listHash = hashCode;
                    adapter.items = arrayList2;
                    DelayedLayoutRunnable refreshTask = new DelayedLayoutRunnable(13, adapter);
                    long j = adapter.refreshDelay;
                    adapter.handler.postDelayed(refreshTask, j);
                    adapter.notifyDataSetChanged();
                }
                // An empty list leaves the current position untouched.
                if (arrayList.size() > 0) {
                    preview_act.moveToPosition(preview_act.currentPosition);
                    preview_act.getMediaAdapter().setSelectedPosition(preview_act.currentPosition);
                    return;
                }
                return;
            case 6:
                AppUtils.scanFile((Context) this.owner, (String) this.payload);
                return;
            case 7:
                AlbumListTask album = (AlbumListTask) this.owner;
                ArrayList arrayList3 = (ArrayList) this.payload;
                ListUtils owner2 = album.owner;
                // Items are saved before the selection is filtered. A null selection leaves
                // arrayList4 empty, so nothing is removed.
                Database_Gallery.getInstance((Context) owner2.context).mediaDao().insertAll(arrayList3);
                ArrayList arrayList4 = new ArrayList();
                Collection collection = album.selection;
                if (collection != null) {
                    arrayList4 = (ArrayList) collection.stream().filter(new AlbumFilter(1, arrayList3)).collect(Collectors.toList());
                }
                if (arrayList4.size() != 0) {
                    Database_Gallery.getInstance((Context) owner2.context).mediaDao().delete(arrayList4);
                    arrayList4.stream().filter(new MediaFilter(10)).forEach(new DeleteConsumer(1, album));
                    return;
                }
                return;
            case 8:
                JobService jobService = (JobInfoSchedulerService) this.owner;
                JobParameters jobParameters = (JobParameters) this.payload;
                int i2 = JobInfoSchedulerService.n;
                // Passing false tells JobScheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
            case 9:
                o4.c0_2 player = (o4.c0_2) this.owner;
                o4.g0_2 update = (o4.g0_2) this.payload;
                // D is reduced by update.c, and the rest only runs when it reaches exactly 0.
                int i3 = player.D - update.c;
                player.D = i3;
                if (update.d) {
                    player.E = update.e;
                    player.F = true;
                }
                if (update.f) {
                    player.G = update.g;
                }
                if (i3 == 0) {
                    m2_2 timeline = update.b.a;
                    if (!player.X.a.q() && timeline.q()) {
                        player.Y = -1;
                        player.Z = 0;
                    }
                    if (!timeline.q()) {
                        // Entries of y are paired with player.o by index, so both must have the
                        // same size.
                        List asList = Arrays.asList(((b2_2) timeline).y);
                        Assertions.checkState(asList.size() == player.o.size());
                        for (int i4 = 0; i4 < asList.size(); i4++) {
                            ((o4.b0_2) player.o.get(i4)).b = (m2_2) asList.get(i4);
                        }
                    }
                    // Stays -9223372036854775807 (Long.MIN_VALUE + 1) unless F is set and the
                    // period or position differs from X.
                    long j2 = -9223372036854775807L;
                    boolean z;
                    if (player.F) {
                        z = !update.b.b.equals(player.X.b) || update.b.d != player.X.r;
                        if (z) {
                            if (timeline.q() || update.b.b.a()) {
                                j2 = update.b.d;
                            } else {
                                s1_2 playbackInfo = update.b;
                                r5.v_2 periodId = playbackInfo.b;
                                long j3 = playbackInfo.d;
                                Object periodUid = periodId.a;
                                k2_2 period = player.n;
                                timeline.h(periodUid, period);
                                // Adds the period's v to the position. For example, d = 2000 and v
                                // = 500 give 2500.
                                j2 = j3 + period.v;
                            }
                        }
                    } else {
                        z = false;
                    }
                    // F is cleared before H() runs, so the next batch starts without a pending
                    // flag.
                    player.F = false;
                    s1_2 info = update.b;
                    player.H(info, 1, player.G, z, player.E, j2, -1);
                    return;
                }
                return;
            case 10:
                o4.j0_2 internal = (o4.j0_2) this.owner;
                z1_2 message = (z1_2) this.payload;
                internal.getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        message.a.c(message.d, message.e);
                    } finally {
                        // b(true) runs even when delivery throws.
                        message.b(true);
                    }
                    return;
                } catch (ExoPlaybackException e2) {
                    p6.m_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    // Logged first, then rethrown unchecked on this thread.
                    throw new RuntimeException(e2);
                }
            case 11:
                m3.f_2 dispatcher = (m3.f_2) this.owner;
                String str = (String) this.payload;
                o4.z_2 listener = (o4.z_2) dispatcher.t;
                int i5 = p6.e0_2.a;
                p4.t_2 collector = (p4.t_2) listener.n.r;
                p4.b_2 eventTime = collector.R();
                collector.S(eventTime, 1012, new p4.o_2(eventTime, str, 1));
                return;
            case 12:
                AudioTrack audioTrack = (AudioTrack) this.owner;
                ConditionVariable condition = (ConditionVariable) this.payload;
                Object lock = q4.p0_2.g0;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // open() and the count update run even if flush() or release() throws.
                    condition.open();
                    synchronized (q4.p0_2.g0) {
                        // i0 drops by one per release. When it reaches 0, h0 is shut down and set
                        // to null.
                        int i8 = q4.p0_2.i0 - 1;
                        q4.p0_2.i0 = i8;
                        if (i8 == 0) {
                            q4.p0_2.h0.shutdown();
                            q4.p0_2.h0 = null;
                        }
                    }
                }
                return;
            case 13:
                t4.g_2 reference = (t4.g_2) this.owner;
                o4.m0_2 format = (o4.m0_2) this.payload;
                t4.h_2 manager = reference.u;
                // Only runs while manager.p is nonzero and reference.t is false. Otherwise the
                // format is ignored.
                if (manager.p != 0 && !reference.t) {
                    Looper looper = manager.t;
                    looper.getClass();
                    reference.p = manager.g(looper, reference.n, format, false);
                    manager.n.add(reference);
                    return;
                }
                return;
            case 14:
                r5.n0_2 mediaPeriod = (r5.n0_2) this.owner;
                u4.w_2 seekMap = (u4.w_2) this.payload;
                mediaPeriod.P = mediaPeriod.I == null ? seekMap : new u4.r_2(-9223372036854775807L);
                mediaPeriod.Q = seekMap.j();
                // R is true only when W is false and j() returns the sentinel. S becomes 7 in that
                // case, otherwise 1.
                mediaPeriod.R = !mediaPeriod.W && seekMap.j() == -9223372036854775807L;
                mediaPeriod.S = mediaPeriod.R ? 7 : 1;
                mediaPeriod.x.w(mediaPeriod.Q, seekMap.c(), mediaPeriod.R);
                if (!mediaPeriod.M) {
                    mediaPeriod.t();
                    return;
                }
                return;
            case 16:
                x5.b_2 source = (x5.b_2) this.owner;
                Uri uri = (Uri) this.payload;
                // z is cleared before b(uri) runs.
                source.z = false;
                source.b(uri);
                return;
            case 17:
                y5.n_2.a((y5.n_2) this.owner, (List) this.payload);
                return;
            case 18:
                p6.u_2 task = (p6.u_2) this.owner;
                ((o6.q_2) this.payload).a(task.f());
                return;
            case 19:
                q6.g_2 dispatcher2 = (q6.g_2) this.owner;
                String str2 = (String) this.payload;
                q6.v_2 listener2 = (q6.v_2) dispatcher2.b;
                int i6 = p6.e0_2.a;
                p4.t_2 collector2 = (p4.t_2) ((o4.z_2) listener2).n.r;
                p4.b_2 eventTime2 = collector2.R();
                collector2.S(eventTime2, 1019, new p4.o_2(eventTime2, str2, 0));
                return;
            case 20:
                q6.g_2 dispatcher3 = (q6.g_2) this.owner;
                com.google.android.exoplayer2.video.VideoSize videoSize = (com.google.android.exoplayer2.video.VideoSize) this.payload;
                q6.v_2 listener3 = (q6.v_2) dispatcher3.b;
                int i7 = p6.e0_2.a;
                o4.c0_2 player2 = ((o4.z_2) listener3).n;
                player2.getClass();
                player2.l.sendEvent(25, new m0.d_2(17, videoSize));
                return;
            case 21:
                q6.g_2 dispatcher4 = (q6.g_2) this.owner;
                Exception exc = (Exception) this.payload;
                q6.v_2 listener4 = (q6.v_2) dispatcher4.b;
                int i4 = p6.e0_2.a;
                p4.t_2 collector4 = (p4.t_2) ((o4.z_2) listener4).n.r;
                p4.b_2 eventTime4 = collector4.R();
                collector4.S(eventTime4, 1030, new p4.j_2(eventTime4, exc, 0));
                return;
            case 22:
                r6.k_2 view = (r6.k_2) this.owner;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                SurfaceTexture surfaceTexture2 = view.x;
                Surface surface = view.y;
                // Every listener gets the new surface before the old texture and surface are
                // released.
                Surface surface2 = new Surface(surfaceTexture);
                view.x = surfaceTexture;
                view.y = surface2;
                // Iterates a snapshot, so adds or removes during the loop do not throw.
                Iterator it = view.n.iterator();
                while (it.hasNext()) {
                    ((o4.z_2) it.next()).n.D(surface2);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 23:
                OptionalProvider lazy = (OptionalProvider) this.owner;
                Provider provider = (Provider) this.payload;
                // Only the first call finds delegate equal to EMPTY_PROVIDER. Any later call
                // throws.
                if (lazy.delegate == OptionalProvider.EMPTY_PROVIDER) {
                    DeferredHandler deferred;
                    // The swap happens under the lock, but deferred.handle() is called after
                    // leaving it.
                    synchronized (lazy) {
                        deferred = lazy.handler;
                        lazy.handler = null;
                        lazy.delegate = provider;
                    }
                    deferred.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 24:
                LazySet lazySet = (LazySet) this.owner;
                Provider provider2 = (Provider) this.payload;
                synchronized (lazySet) {
                    // Before actualSet exists, providers are queued in providers. Afterwards each
                    // one is resolved at once with get().
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider2);
                    } else {
                        lazySet.actualSet.add(provider2.get());
                    }
                }
                return;
            case 26:
                CustomThreadFactory factory = (CustomThreadFactory) this.owner;
                Runnable runnable3 = (Runnable) this.payload;
                // The priority and policy apply to the calling worker thread before the task runs.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable3.run();
                return;
            case 27:
                Callable callable = (Callable) this.owner;
                Completer completion = (Completer) this.payload;
                try {
                    // The result or any Exception goes to the future instead of propagating.
                    // Errors are not caught.
                    Object call = callable.call();
                    ResolvableFuture future = (DelegatingScheduledFuture) completion.future;
                    int i8 = DelegatingScheduledFuture.classInit;
                    future.set(call);
                    return;
                } catch (Exception e3) {
                    ResolvableFuture future = (DelegatingScheduledFuture) completion.future;
                    int i8 = DelegatingScheduledFuture.classInit;
                    future.setException(e3);
                    return;
                }
            default:
                ReportQueue forcedSender = (ReportQueue) this.owner;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                forcedSender.getClass();
                try {
                    TransportImpl transport = forcedSender.transport;
                    Priority priority = Priority.HIGHEST;
                    if (transport instanceof TransportImpl) {
                        TransportContext transportContext = transport.transportContext.withPriority(priority);
                        TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                    } else {
                        String tag = Logging.getTag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", new Object[]{transport}));
                        }
                    }
                } catch (SQLException ignored) {
                }
                // Releases whoever waits on the latch once the send attempt is over.
                countDownLatch.countDown();
                return;
        }
    }
}
