// Stands in for the mode enum of an unidentified library options builder.
package options;

public enum OptionsMode {
    DEFAULT
}
