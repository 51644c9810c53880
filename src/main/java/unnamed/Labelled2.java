package unnamed;

/**
 * Marker interface extending Labelled with nothing added.
 */
public interface Labelled2 extends Labelled {
}
