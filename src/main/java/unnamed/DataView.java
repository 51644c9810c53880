package unnamed;

/**
 * A sequence seen as its data.
 */
public interface DataView {
}
