package unnamed;

/**
 * A rule an entry's name asks for, such as "armed" or "muted", checked against a value.
 */
public interface FilterRule {

    boolean matches(Object value);
}
