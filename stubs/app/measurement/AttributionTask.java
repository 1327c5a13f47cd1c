// Stands in for the coroutine body (Kotlin lambda class) of MeasurementManagerFutures' source call.
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import java.util.function.Function;

public final class AttributionTask implements Function<z9.e_2, Object> {
    public final MeasurementRepository repository;
    public final Uri uri;
    public final InputEvent inputEvent;

    public AttributionTask(MeasurementRepository repository, Uri uri, InputEvent inputEvent, z9.e_2 completion) {
        this.repository = repository;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object apply(z9.e_2 continuation) {
        return repository.manager.y(uri, inputEvent, continuation);
    }
}
