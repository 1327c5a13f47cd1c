/*
 * Packs many small callbacks into one Runnable. run() switches on kind, casts owner and payload to
 * the types that kind expects, and performs one action. These actions include draining a
 * SerialExecutor, scheduling a profile write, refreshing a preview list, syncing album rows,
 * finishing a job, applying ExoPlayer updates and events, swapping a video surface, and settling a
 * provider or future. Kinds 0 and 4 form the loop behind SerialExecutor, calling its
 * scheduleNext() after each command. Any kind without a case of its own goes to the default
 * branch, which forces a transport upload and counts down a latch.
 */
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
import androidx.profileinstaller.ProfileWriteTask;
import androidx.room.InvalidationTracker.Observer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Database_Gallery;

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
import app.gallery.album.AlbumFilter;
import app.gallery.album.AlbumListTask;
import app.gallery.album.DeleteConsumer;
import app.gallery.media.MediaFilter;
import base.AppUtils;
import base.ListUtils;
import crashlytics.ReportQueue;
import datatransport.Logging;
import datatransport.Priority;
import datatransport.TransportContext;
import datatransport.TransportImpl;
import datatransport.TransportRuntime;
import exoplayer.AudioRendererEventDispatcher;
import exoplayer.CodecErrorEvent;
import exoplayer.ComponentListener;
import exoplayer.DecoderReleasedEvent;
import exoplayer.DefaultAnalyticsCollector;
import exoplayer.DefaultAudioSink;
import exoplayer.DefaultDrmSessionManager;
import exoplayer.ExoPlayerImpl;
import exoplayer.ExoPlayerImplInternal;
import exoplayer.MediaPlaylistBundle;
import exoplayer.MediaSourceHolderSnapshot;
import exoplayer.MessageListener;
import exoplayer.PlaybackInfo;
import exoplayer.PlaybackInfoUpdate;
import exoplayer.PlayerListenerEvent;
import exoplayer.PlaylistTimeline;
import exoplayer.PreacquiredSessionReference;
import exoplayer.ProgressiveMediaPeriod;
import exoplayer.SphericalGLSurfaceView;
import exoplayer.VideoRendererEventDispatcher;
import firebase.Completer;
import firebase.CustomThreadFactory;
import firebase.DeferredHandler;
import firebase.DelegatingScheduledFuture;
import firebase.LazySet;
import firebase.OptionalProvider;
import firebase.Provider;
import guava.ResolvableFuture;
import room.AscendingIterator;
import room.InvalidationTracker;
import room.MultiInstanceInvalidationClient;
import room.ObserverWrapper;

/** Carries two objects and runs the task selected by its kind. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). The two-argument constructor fixes it at 4, the three-argument
     * one accepts any value, and a value with no case of its own lands in the default branch.
     */
    public final int kind;
    /**
     * owner and payload are cast in run() to the pair of types that kind expects. A mismatched
     * pair therefore fails with ClassCastException when the task runs, not when it is built.
     */
    public final Object owner;
    public final Object payload;

    /**
     * Used by SerialExecutor.execute() to wrap a command. Kind 4 runs the command and then asks
     * the executor for the next queued task.
     */
    public TaskRunnable(SerialExecutor owner, Runnable payload) {
        this.kind = 4;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * The caller must choose owner and payload to match kind, since nothing here checks the
     * pairing.
     */
    public TaskRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    // Walks the observers registered with the tracker for the given tables.
    private final void notifyObservers() {
        // owner is the invalidation client and payload holds the table names whose observers are
        // walked.
        MultiInstanceInvalidationClient status = (MultiInstanceInvalidationClient) this.owner;
        String[] strArr = (String[]) this.payload;
        kotlinlib.Intrinsics.checkNotNullParameter(status, "this$0");
        kotlinlib.Intrinsics.checkNotNullParameter(strArr, "$tables");
        InvalidationTracker tracker = (InvalidationTracker) status.invalidationTracker;
        String[] resolvedNames = Arrays.copyOf(strArr, strArr.length);
        tracker.getClass();
        kotlinlib.Intrinsics.checkNotNullParameter(resolvedNames, "tables");
        // The whole walk holds the tracker.observerMap lock, so no other code locking on it can
        // change the entries mid-iteration.
        synchronized (tracker.observerMap) {
            // The map's iterator is treated as an AscendingIterator. The loop exits through the
            // return once hasNext() is false, which also releases the lock.
            Iterator it = tracker.observerMap.iterator();
            while (true) {
                AscendingIterator entries = (AscendingIterator) it;
                if (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    kotlinlib.Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                    Observer observer = (Observer) entry.getKey();
                    ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                    // getClass() on the key throws NullPointerException for a null observer.
                    observer.getClass();
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void run() {
        // Only case 2 assigns this variable; it holds the Handler built for the main looper.
        Object mainHandler;
        switch (this.kind) {
            case 0:
                // Kind 0 runs the command, then calls scheduleNext() in finally so the queue keeps
                // draining even when the command throws. The exception still propagates, after the
                // next task has been handed off.
                SerialExecutor serialExecutor = (SerialExecutor) this.owner;
                Runnable runnable = (Runnable) this.payload;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            // Kind 1 hands the typeface in payload to the font callback held in owner.
            case 1:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.owner).onFontRetrieved((Typeface) this.payload);
                return;
            case 2:
                // Kind 2 does not write the profile here; it schedules the write on the main
                // thread.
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
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay is 5000 to
                // 5999 ms. For example, a draw of 250 posts the ProfileWriteTask after 5250 ms.
                int max = Math.max(1000, 1);
                handler.postDelayed(new ProfileWriteTask(context, 1), ((long) new Random().nextInt(max)) + 5000);
                return;
            // Kind 3 delegates to notifyObservers(), which reads owner and payload itself.
            case 3:
                notifyObservers();
                return;
            case 4:
                // Kind 4 behaves like kind 0, but checks the command and executor by name first.
                // scheduleNext() still runs in finally if the command throws.
                Runnable runnable2 = (Runnable) this.payload;
                SerialExecutor serialExecutor2 = (SerialExecutor) this.owner;
                kotlinlib.Intrinsics.checkNotNullParameter(runnable2, "$command");
                kotlinlib.Intrinsics.checkNotNullParameter(serialExecutor2, "this$0");
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialExecutor2.scheduleNext();
                }
            case 5:
                // Kind 5: owner is the preview activity and payload is its new media list.
                Preview_Act preview_act = (Preview_Act) this.owner;
                ArrayList arrayList = (ArrayList) this.payload;
                int i = Preview_Act.stateCode;
                PreviewStripAdapter adapter = preview_act.getMediaAdapter();
                adapter.getClass();
                // ArrayList.clone() makes a shallow copy, so the adapter keeps its own list
                // object. Later adds or removes on the payload list do not reach it.
                ArrayList arrayList2 = (ArrayList) arrayList.clone();
                int hashCode = arrayList2.hashCode();
                // The list hash stands in for a content check. An equal hash skips the refresh
                // entirely. A different hash stores the copy, posts a DelayedLayoutRunnable after
                // refreshDelay ms, and notifies the adapter at once.
                if (hashCode != adapter.listHash) {
                    adapter.listHash = hashCode;
                    adapter.items = arrayList2;
                    DelayedLayoutRunnable refreshTask = new DelayedLayoutRunnable(13, adapter);
                    long j = adapter.refreshDelay;
                    adapter.handler.postDelayed(refreshTask, j);
                    adapter.notifyDataSetChanged();
                }
                // For an empty list the current position is left alone. Otherwise the activity
                // moves to currentPosition and the adapter marks that position as selected.
                if (arrayList.size() > 0) {
                    preview_act.moveToPosition(preview_act.currentPosition);
                    preview_act.getMediaAdapter().setSelectedPosition(preview_act.currentPosition);
                    return;
                }
                return;
            // Kind 6: owner is the Context and payload is the file path passed to
            // AppUtils.scanFile.
            case 6:
                AppUtils.scanFile((Context) this.owner, (String) this.payload);
                return;
            case 7:
                // Kind 7 first inserts every item of payload through the media DAO, then works out
                // which selected entries to delete.
                AlbumListTask album = (AlbumListTask) this.owner;
                ArrayList arrayList3 = (ArrayList) this.payload;
                ListUtils owner2 = album.owner;
                Database_Gallery.getInstance((Context) owner2.context).mediaDao().insertAll(arrayList3);
                ArrayList arrayList4 = new ArrayList();
                Collection collection = album.selection;
                // With a null selection, arrayList4 stays the empty list, so the size check below
                // skips both the delete and the per-item consumer.
                if (collection != null) {
                    arrayList4 = (ArrayList) collection.stream().filter(new AlbumFilter(1, arrayList3)).collect(Collectors.toList());
                }
                if (arrayList4.size() != 0) {
                    // Rows are deleted in one DAO call. Only after that are the items passing
                    // MediaFilter(10) handed one by one to the DeleteConsumer bound to this album
                    // task.
                    Database_Gallery.getInstance((Context) owner2.context).mediaDao().delete(arrayList4);
                    arrayList4.stream().filter(new MediaFilter(10)).forEach(new DeleteConsumer(1, album));
                    return;
                }
                return;
            case 8:
                JobService jobService = (JobInfoSchedulerService) this.owner;
                JobParameters jobParameters = (JobParameters) this.payload;
                // Passing false as wantsReschedule tells the job scheduler the job is done and
                // should not be retried.
                jobService.jobFinished(jobParameters, false);
                return;
            case 9:
                // Kind 9 applies a playback-info update to the player, folding its ack count and
                // reasons into the player's pending fields.
                ExoPlayerImpl player = (ExoPlayerImpl) this.owner;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;
                // pendingOperationAcks is reduced by update.operationAcks, and the rest only runs
                // when it reaches exactly 0.
                int i3 = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = i3;
                // The reason and flag only accumulate here. If several updates arrive before the
                // acks reach 0, the last update carrying a discontinuity sets the reason.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                // The play-when-ready reason likewise keeps the value from the last update that
                // has one.
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (i3 == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // A change from a non-empty to an empty timeline drops the masked window,
                    // setting index -1 and position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // Entries of timelines are paired with player.mediaSourceHolderSnapshots
                        // by index, so both must have the same size.
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Assertions.checkState(asList.size() == player.mediaSourceHolderSnapshots.size());
                        for (int i4 = 0; i4 < asList.size(); i4++) {
                            ((MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(i4)).timeline = (Timeline) asList.get(i4);
                        }
                    }
                    // Stays C.TIME_UNSET unless pendingDiscontinuity is set and the period or position
                    // differs from player.playbackInfo.
                    long j2 = C.TIME_UNSET;
                    boolean z;
                    if (player.pendingDiscontinuity) {
                        // z is true when the update moves to another period or its discontinuity
                        // start differs from the player's current position. For example, the same
                        // period with both positions at 1000 gives false, so j2 stays
                        // C.TIME_UNSET.
                        z = !update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs;
                        if (z) {
                            // For an empty timeline or an ad period, the start position is used as
                            // is, with no window offset added.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                j2 = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo playbackInfo = update.playbackInfo;
                                MediaSource.MediaPeriodId periodId = playbackInfo.periodId;
                                long j3 = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                // player.period is a reused holder that getPeriodByUid fills in,
                                // so positionInWindowUs below belongs to periodUid.
                                Timeline.Period period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // Adds the period's positionInWindowUs to the position. For
                                // example, discontinuityStartPositionUs = 2000 and
                                // positionInWindowUs = 500 give 2500.
                                j2 = j3 + period.positionInWindowUs;
                            }
                        }
                    } else {
                        z = false;
                    }
                    // pendingDiscontinuity is cleared before updatePlaybackInfo() runs, so the next
                    // batch starts without a pending flag.
                    player.pendingDiscontinuity = false;
                    PlaybackInfo info = update.playbackInfo;
                    // The discontinuity and play-when-ready reasons passed here are the
                    // accumulated pending values, not only those of this update.
                    player.updatePlaybackInfo(info, 1, player.pendingPlayWhenReadyChangeReason, z, player.pendingDiscontinuityReason, j2, -1);
                    return;
                }
                return;
            case 10:
                // Kind 10 delivers a player message to its target.
                ExoPlayerImplInternal internal = (ExoPlayerImplInternal) this.owner;
                PlayerMessage message = (PlayerMessage) this.payload;
                internal.getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        // The target receives the message's type and payload.
                        // markAsProcessed(true) in the inner finally runs before the outer catch
                        // sees any exception.
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // markAsProcessed(true) runs even when delivery throws.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e2) {
                    // An ExoPlaybackException from the handler is logged, then rethrown wrapped in
                    // a RuntimeException, since run() cannot throw checked exceptions.
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
            case 11:
                // Kind 11 reports that the audio decoder named by payload was released, stamped
                // with the event time of the media period being read.
                AudioRendererEventDispatcher dispatcher = (AudioRendererEventDispatcher) this.owner;
                String str = (String) this.payload;
                ComponentListener listener = (ComponentListener) dispatcher.listener;
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) listener.player.analyticsCollector;
                AnalyticsListener.EventTime eventTime = collector.generateReadingMediaPeriodEventTime();
                collector.sendEvent(eventTime, AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, new DecoderReleasedEvent(eventTime, str, 1));
                return;
            case 12:
                // Kind 12 flushes and releases the AudioTrack, then opens the condition variable
                // so any thread waiting on it can proceed.
                AudioTrack audioTrack = (AudioTrack) this.owner;
                ConditionVariable condition = (ConditionVariable) this.payload;
                Object lock = DefaultAudioSink.releaseExecutorLock;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // open() and the count update run even if flush() or release() throws.
                    condition.open();
                    // pendingReleaseCount is a static field shared by all sinks, so it is changed
                    // only while holding releaseExecutorLock.
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        // pendingReleaseCount drops by one per release. When it reaches 0,
                        // releaseExecutor is shut down and set to null.
                        int i8 = DefaultAudioSink.pendingReleaseCount - 1;
                        DefaultAudioSink.pendingReleaseCount = i8;
                        if (i8 == 0) {
                            DefaultAudioSink.releaseExecutor.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 13:
                // Kind 13 pre-acquires a DRM session for the format in payload.
                PreacquiredSessionReference reference = (PreacquiredSessionReference) this.owner;
                Format format = (Format) this.payload;
                DefaultDrmSessionManager manager = reference.manager;
                // Only runs while manager.prepareCallsCount is nonzero and reference.isReleased is
                // false. Otherwise the format is ignored.
                if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                    Looper looper = manager.playbackLooper;
                    // getClass() throws NullPointerException if no playback looper is set.
                    looper.getClass();
                    // The session is acquired on the manager's playback looper with the
                    // reference's own event dispatcher and stored on the reference. The reference
                    // is then recorded in preacquiredSessionReferences.
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    manager.preacquiredSessionReferences.add(reference);
                    return;
                }
                return;
            case 14:
                // Kind 14 installs the seek map found for a progressive media period.
                ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod) this.owner;
                SeekMap seekMap = (SeekMap) this.payload;
                // With ICY headers present, the period keeps an Unseekable map of unknown
                // duration. Even so, durationUs, the seekable flag and the live check below all
                // read the extracted seekMap.
                mediaPeriod.seekMap = mediaPeriod.icyHeaders == null ? seekMap : new SeekMap.Unseekable(C.TIME_UNSET);
                mediaPeriod.durationUs = seekMap.getDurationUs();
                // isLive is true only when isLengthKnown is false and getDurationUs() returns the
                // sentinel. dataType becomes DATA_TYPE_MEDIA_PROGRESSIVE_LIVE in that case, otherwise
                // DATA_TYPE_MEDIA.
                mediaPeriod.isLive = !mediaPeriod.isLengthKnown && seekMap.getDurationUs() == C.TIME_UNSET;
                mediaPeriod.dataType = mediaPeriod.isLive ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
                mediaPeriod.listener.onSourceInfoRefreshed(mediaPeriod.durationUs, seekMap.isSeekable(), mediaPeriod.isLive);
                // Preparation is attempted only while the period is not yet prepared. An already
                // prepared period just gets the refreshed source info.
                if (!mediaPeriod.prepared) {
                    mediaPeriod.maybeFinishPrepare();
                    return;
                }
                return;
            case 16:
                // Kind 16 loads the playlist at the payload URI for this bundle.
                MediaPlaylistBundle bundle = (MediaPlaylistBundle) this.owner;
                Uri uri = (Uri) this.payload;
                // loadPending is cleared before loadPlaylistImmediately(uri) runs.
                bundle.loadPending = false;
                bundle.loadPlaylistImmediately(uri);
                return;
            // Kind 17 hands the payload list to MessageListener.handleRtspMessage, with owner as
            // the listener.
            case 17:
                MessageListener.handleRtspMessage((MessageListener) this.owner, (List) this.payload);
                return;
            case 18:
                // Kind 18 reports the observer's current network type to the single listener held
                // in payload.
                NetworkTypeObserver observer = (NetworkTypeObserver) this.owner;
                ((NetworkTypeObserver.Listener) this.payload).onNetworkTypeChanged(observer.getNetworkType());
                return;
            case 19:
                // Kind 19 mirrors kind 11 for the video decoder, sending the video decoder
                // released event.
                VideoRendererEventDispatcher dispatcher2 = (VideoRendererEventDispatcher) this.owner;
                String str2 = (String) this.payload;
                VideoRendererEventListener listener2 = (VideoRendererEventListener) dispatcher2.listener;
                DefaultAnalyticsCollector collector2 = (DefaultAnalyticsCollector) ((ComponentListener) listener2).player.analyticsCollector;
                AnalyticsListener.EventTime eventTime2 = collector2.generateReadingMediaPeriodEventTime();
                collector2.sendEvent(eventTime2, AnalyticsListener.EVENT_VIDEO_DECODER_RELEASED, new DecoderReleasedEvent(eventTime2, str2, 0));
                return;
            case 20:
                // Kind 20 forwards the new video size to the player's listeners as a video size
                // change event.
                VideoRendererEventDispatcher dispatcher3 = (VideoRendererEventDispatcher) this.owner;
                com.google.android.exoplayer2.video.VideoSize videoSize = (com.google.android.exoplayer2.video.VideoSize) this.payload;
                VideoRendererEventListener listener3 = (VideoRendererEventListener) dispatcher3.listener;
                ExoPlayerImpl player2 = ((ComponentListener) listener3).player;
                player2.getClass();
                player2.listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED, new PlayerListenerEvent(17, videoSize));
                return;
            case 21:
                // Kind 21 records a video codec error with the exception from payload, again at
                // the reading period's event time.
                VideoRendererEventDispatcher dispatcher4 = (VideoRendererEventDispatcher) this.owner;
                Exception exc = (Exception) this.payload;
                VideoRendererEventListener listener4 = (VideoRendererEventListener) dispatcher4.listener;
                DefaultAnalyticsCollector collector4 = (DefaultAnalyticsCollector) ((ComponentListener) listener4).player.analyticsCollector;
                AnalyticsListener.EventTime eventTime4 = collector4.generateReadingMediaPeriodEventTime();
                collector4.sendEvent(eventTime4, AnalyticsListener.EVENT_VIDEO_CODEC_ERROR, new CodecErrorEvent(eventTime4, exc, 0));
                return;
            case 22:
                // Kind 22 switches the view to a new SurfaceTexture and to a Surface wrapping it.
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.owner;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The previous texture and surface are kept so they can be released after the
                // swap.
                SurfaceTexture surfaceTexture2 = view.surfaceTexture;
                Surface surface = view.surface;
                Surface surface2 = new Surface(surfaceTexture);
                view.surfaceTexture = surfaceTexture;
                view.surface = surface2;
                // Every registered listener's player is pointed at the new surface before the old
                // texture and surface are released. This way no player is left holding a released
                // surface.
                Iterator it = view.videoSurfaceListeners.iterator();
                while (it.hasNext()) {
                    ((ComponentListener) it.next()).player.setVideoOutputInternal(surface2);
                }
                // Either old object may be null, and is then skipped.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 23:
                // Kind 23 supplies the real provider to an OptionalProvider.
                OptionalProvider lazy = (OptionalProvider) this.owner;
                Provider provider = (Provider) this.payload;
                // Only the first call finds delegate equal to EMPTY_PROVIDER. Any later call
                // throws.
                if (lazy.delegate == OptionalProvider.EMPTY_PROVIDER) {
                    DeferredHandler deferred;
                    // The swap happens under the lock, but deferred.handle() is called after
                    // leaving it.
                    synchronized (lazy) {
                        // The pending handler is taken and cleared in the same locked step that
                        // installs the provider.
                        deferred = lazy.handler;
                        lazy.handler = null;
                        lazy.delegate = provider;
                    }
                    deferred.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 24:
                // Kind 24 adds a provider to a LazySet, locking on the set object.
                LazySet lazySet = (LazySet) this.owner;
                Provider provider2 = (Provider) this.payload;
                synchronized (lazySet) {
                    // Before actualSet exists, providers are queued in providers. Afterwards each
                    // one is resolved at once with get().
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider2);
                    } else {
                        // provider2.get() runs while the lock is still held.
                        lazySet.actualSet.add(provider2.get());
                    }
                }
                return;
            case 26:
                // Kind 26 configures the current thread from the factory's settings, then runs the
                // wrapped Runnable on it.
                CustomThreadFactory factory = (CustomThreadFactory) this.owner;
                Runnable runnable3 = (Runnable) this.payload;
                // Process.setThreadPriority(int) applies to the calling thread, which is the one
                // executing run().
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.policy;
                // A null policy leaves the thread's StrictMode policy as it was.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable3.run();
                return;
            case 27:
                // Kind 27 runs a Callable and settles the completer's future with its result or
                // its exception.
                Callable callable = (Callable) this.owner;
                Completer completion = (Completer) this.payload;
                try {
                    Object call = callable.call();
                    ResolvableFuture future = (DelegatingScheduledFuture) completion.future;
                    future.set(call);
                    return;
                } catch (Exception e3) {
                    ResolvableFuture future = (DelegatingScheduledFuture) completion.future;
                    future.setException(e3);
                    return;
                }
            default:
                // The default branch is also taken by kinds 15, 25 and any other value without a
                // case. It forces an upload at HIGHEST priority and then counts down the latch.
                ReportQueue forcedSender = (ReportQueue) this.owner;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                forcedSender.getClass();
                try {
                    TransportImpl transport = forcedSender.transport;
                    Priority priority = Priority.HIGHEST;
                    // transport is declared as TransportImpl, so this check fails only when it is
                    // null. The warning is then written with Log.w only if Log.isLoggable allows
                    // it for the tag.
                    if (transport instanceof TransportImpl) {
                        TransportContext transportContext = transport.transportContext.withPriority(priority);
                        // The transport's context is copied with HIGHEST priority, and that copy
                        // is handed to the runtime's uploader.
                        TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                    } else {
                        String tag = Logging.getTag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", new Object[]{transport}));
                        }
                    }
                } catch (SQLException ignored) {
                }
                // countDown() follows the try, so a thread awaiting the latch is released after a
                // successful upload, a skipped one, or a swallowed SQLException.
                countDownLatch.countDown();
                return;
        }
    }
}
