// Stands in for ads-adservices' DeletionRequest.
package measurement;

public final class DeletionRequest {
}
