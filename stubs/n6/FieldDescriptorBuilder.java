// Stands in for Firebase encoders' FieldDescriptor.Builder.
package n6;

public final class FieldDescriptorBuilder {
    /** Nothing reads the descriptor here, so neither value is kept. */
    public FieldDescriptorBuilder(String name, int kind) {
    }
}
