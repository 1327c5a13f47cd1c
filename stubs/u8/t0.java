// Stand-in for Crashlytics' CrashlyticsReport stack Frame (obfuscated u8.t0): a value holder.
package u8;

public final class t0 {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public t0(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
