package unnamed;

/**
 * How deep a folder scan goes: a negative depth enters every sub-folder, any other depth handles
 * each sub-folder as an entry of its own.
 */
public class ScanOptions {

    public final int maxDepth;

    public ScanOptions(int maxDepth) {
        this.maxDepth = maxDepth;
    }
}
