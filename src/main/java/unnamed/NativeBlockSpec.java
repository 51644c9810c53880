package unnamed;

/**
 * A block of a native search index as a spec creates it from the index's memory: index data,
 * records and metadata blocks are each one.
 */
public interface NativeBlockSpec extends NativeBlockBase {
}
