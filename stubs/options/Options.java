// Stands in for the options object an unidentified library builder produces: a size and a mode.
package options;

public final class Options {
    public final int size;
    public final OptionsMode mode;

    public Options(int size, OptionsMode mode) {
        this.size = size;
        this.mode = mode;
    }
}
