// Stands in for Firebase encoders' FieldDescriptor.Builder.
package firebase;

public final class Builder {
    /** Nothing reads the descriptor here, so neither value is kept. */
    public Builder(String name, int kind) {
    }
}
