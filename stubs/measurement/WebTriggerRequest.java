// Stands in for ads-adservices' WebTriggerRegistrationRequest.
package measurement;

public final class WebTriggerRequest {
}
