/*
 * Marker interface that extends CellTag without adding members.
 */
package unnamed;

public interface ChainCellTag extends CellTag {
}
