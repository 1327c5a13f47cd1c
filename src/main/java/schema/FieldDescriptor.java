/*
 * Value object pairing a field name with a properties map: of gives one with an empty map, builder
 * starts a firebase Builder, and equality and hashing use both name and properties.
 */
package schema;

import java.util.Collections;
import java.util.Map;

import firebase.Builder;

public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static Builder builder(String str) {
    return new Builder(str, 2);
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
    return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
  }

  @Override
  public final int hashCode() {
    // Combines both parts with the usual 31 multiplier, so it agrees with equals.
    return (this.name.hashCode() * 31) + this.properties.hashCode();
  }

  @Override
  public final String toString() {
    // Prints only the map's values, so descriptors whose maps have different keys can print the
    // same.
    return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
  }
}
