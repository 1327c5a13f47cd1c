// Stands in for ads-adservices' MeasurementManager (the client the futures wrapper is built on).
package measurementapi;

public abstract class MeasurementClient extends measurement.MeasurementManager {
}
