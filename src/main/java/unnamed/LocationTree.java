package unnamed;

/**
 * Marker type that RulerHost extends; it declares no members.
 */
public interface LocationTree {
}
