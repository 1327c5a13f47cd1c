// Stands in for the coroutine body (Kotlin lambda class) of MeasurementManagerFutures' status call.
package app.measurement;

import java.util.function.Function;

public final class StatusTask implements Function<z9.e_2, Object> {
    public final MeasurementRepository repository;

    public StatusTask(MeasurementRepository repository, z9.e_2 completion) {
        this.repository = repository;
    }

    @Override
    public Object apply(z9.e_2 continuation) {
        return repository.manager.j(continuation);
    }
}
