package unnamed;

/**
 * Marker type that ProjectItemHandler extends; it declares no members.
 */
public interface ItemHandlerBase {
}
