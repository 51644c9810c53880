package unnamed;

/**
 * A record that an index entry holds.
 */
public interface IndexRecord extends NativeBlockSpec {
}
