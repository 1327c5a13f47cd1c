// Stands in for ads-adservices' WebSourceRegistrationRequest as the futures wrapper takes it.
package measurementapi;

public final class SourceRequest {
}
