package unnamed;

/**
 * Marker type that ReadOnlyValue extends; it declares no members.
 */
public interface TaggedValue {
}
