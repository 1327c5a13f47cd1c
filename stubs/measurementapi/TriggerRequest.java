// Stands in for ads-adservices' WebTriggerRegistrationRequest as the futures wrapper takes it.
package measurementapi;

public final class TriggerRequest {
}
