package unnamed;

/**
 * Marker type that ExtendedView extends; it declares no members.
 */
public interface BaseView {
}
