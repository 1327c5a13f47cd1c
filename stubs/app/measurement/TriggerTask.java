// Stands in for the coroutine body (Kotlin lambda class) of MeasurementManagerFutures' trigger call.
package app.measurement;

import android.net.Uri;

import java.util.function.Function;

public final class TriggerTask implements Function<z9.e_2, Object> {
    public final MeasurementRepository repository;
    public final Uri uri;

    public TriggerTask(MeasurementRepository repository, Uri uri, z9.e_2 completion) {
        this.repository = repository;
        this.uri = uri;
    }

    @Override
    public Object apply(z9.e_2 continuation) {
        return repository.manager.z(uri, continuation);
    }
}
