package unnamed;

/**
 * Something that can be found by name.
 */
public interface NamedControl {
}
