// Stands in for Firebase encoders' FieldDescriptor.Builder (obfuscated n6): name plus properties.
package n6;

import java.util.HashMap;

import schema.FieldDescriptor;

public final class FieldDescriptorBuilder {
    public final String name;
    public final int kind;
    public final HashMap properties = new HashMap();

    public FieldDescriptorBuilder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public FieldDescriptor build() {
        return new FieldDescriptor(name, new HashMap(properties));
    }
}
