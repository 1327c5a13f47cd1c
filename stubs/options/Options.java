// Stands in for the options object an unidentified library builder produces.
package options;

public final class Options {
    public Options(int size, OptionsMode mode) {
    }
}
