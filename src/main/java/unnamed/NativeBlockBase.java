package unnamed;

/**
 * A block of a native search index, read from its memory.
 */
public interface NativeBlockBase {
}
