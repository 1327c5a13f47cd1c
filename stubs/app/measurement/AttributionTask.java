// Stands in for the coroutine body (Kotlin lambda class) of MeasurementManagerFutures' source call.
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import java.util.function.Function;

import kotlinlib.Continuation;

public final class AttributionTask implements Function<Continuation, Object> {
    public final MeasurementRepository repository;
    public final Uri uri;
    public final InputEvent inputEvent;

    /**
     * The completion argument is dropped, unlike a Kotlin suspend lambda, which keeps it as the
     * continuation to resume.
     */
    public AttributionTask(MeasurementRepository repository, Uri uri, InputEvent inputEvent, Continuation completion) {
        this.repository = repository;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object apply(Continuation continuation) {
        return repository.manager.registerSource(uri, inputEvent, continuation);
    }
}
