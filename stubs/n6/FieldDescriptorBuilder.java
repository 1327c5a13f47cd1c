// Stands in for Firebase encoders' FieldDescriptor.Builder (obfuscated n6): the field name it builds for.
package n6;

public final class FieldDescriptorBuilder {
    public final String name;
    public final int kind;

    public FieldDescriptorBuilder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
