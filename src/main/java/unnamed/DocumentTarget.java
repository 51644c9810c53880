package unnamed;

/**
 * What a loaded device is dispatched to: the document it goes into.
 */
public interface DocumentTarget {

	/** The document the device goes into. */
	TrackContainer getDocument();
}
