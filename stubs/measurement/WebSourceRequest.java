// Stands in for ads-adservices' WebSourceRegistrationRequest.
package measurement;

public final class WebSourceRequest {
}
