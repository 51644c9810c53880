package unnamed;

/**
 * An item drawn as a band of a view marker.
 */
public interface BandItem {

}
