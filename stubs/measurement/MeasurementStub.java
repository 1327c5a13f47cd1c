// Stands in for ads-adservices' conversions to the platform request types. The host's measurement
// service is not present, so these requests cannot be built here.
package measurement;

public final class MeasurementStub {
    private MeasurementStub() {
    }

    public static void buildDeletionRequest() {
        throw new UnsupportedOperationException("measurement service not available");
    }

    public static void buildWebSourceRequest() {
        throw new UnsupportedOperationException("measurement service not available");
    }

    public static void buildWebTriggerRequest() {
        throw new UnsupportedOperationException("measurement service not available");
    }
}
