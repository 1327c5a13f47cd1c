// Stands in for the coroutine body (Kotlin lambda class) of MeasurementManagerFutures' trigger call.
package app.measurement;

import android.net.Uri;

import java.util.function.Function;

import kotlinlib.Continuation;

public final class TriggerTask implements Function<Continuation, Object> {
    public final MeasurementRepository repository;
    public final Uri uri;

    public TriggerTask(MeasurementRepository repository, Uri uri, Continuation completion) {
        this.repository = repository;
        this.uri = uri;
    }

    @Override
    public Object apply(Continuation continuation) {
        return repository.manager.registerTrigger(uri, continuation);
    }
}
