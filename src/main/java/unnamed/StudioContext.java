package unnamed;

/**
 * A context of the studio application: it owns the wrapped selections and document contexts built on it.
 */
public interface StudioContext extends WrapperOwner {
}
