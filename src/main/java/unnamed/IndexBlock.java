package unnamed;

/**
 * Index data of one entry of a search index, read from the index's memory.
 */
public interface IndexBlock extends NativeBlockSpec {
}
