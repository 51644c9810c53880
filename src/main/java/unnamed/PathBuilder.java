package unnamed;

/**
 * A path builder, as the timeline code reads it.
 */
public interface PathBuilder {
}
