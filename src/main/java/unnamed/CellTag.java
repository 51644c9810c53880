package unnamed;

/**
 * Marker type that ChainCellTag extends; it declares no members.
 */
public interface CellTag {
}
