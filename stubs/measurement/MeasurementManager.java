// Stands in for two pieces that R8 merged into one class: the ads-adservices MeasurementManager
// API (suspending calls) and its future adapter (asListenableFuture).
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import java.util.concurrent.CompletableFuture;

import concurrent.SafeFuture;

import kotlinlib.Continuation;

public abstract class MeasurementManager {
    public abstract Object getMeasurementApiStatus(Continuation continuation);

    public abstract Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation continuation);

    public abstract Object registerTrigger(Uri trigger, Continuation continuation);

    /** asListenableFuture(), from ads-adservices' CoroutineAdapter. */
    public static SafeFuture asListenableFuture(CompletableFuture deferred) {
        return new SafeFuture(deferred);
    }
}
