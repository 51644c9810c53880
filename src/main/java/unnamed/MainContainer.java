package unnamed;

/**
 * A main container, as the timeline code reads it.
 */
public interface MainContainer {
}
