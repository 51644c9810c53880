package unnamed;

/**
 * ValueSource subtype that declares no members of its own.
 */
public interface NamedValueSource extends ValueSource {

}
