package unnamed;

/**
 * Marker interface with no members of its own.
 */
public interface SourceMarker2 extends SourceMarker {

}
