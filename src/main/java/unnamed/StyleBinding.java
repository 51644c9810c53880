package unnamed;

/**
 * A style binding, as the timeline code reads it.
 */
public interface StyleBinding {
}
