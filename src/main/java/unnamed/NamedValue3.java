package unnamed;

/**
 * An object known by a name. It adds no members of its own.
 */
public interface NamedValue3 {
}
