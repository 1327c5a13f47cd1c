// Stands in for the coroutine body (Kotlin lambda class) of MeasurementManagerFutures' status call.
package app.measurement;

import java.util.function.Function;

import kotlinlib.Continuation;

public final class StatusTask implements Function<Continuation, Object> {
    public final MeasurementRepository repository;

    public StatusTask(MeasurementRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object apply(Continuation continuation) {
        return repository.manager.getMeasurementApiStatus(continuation);
    }
}
