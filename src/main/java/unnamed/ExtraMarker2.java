package unnamed;

/**
 * Used as additional marker on {@link ChainCellTag} interface
 */
public interface ExtraMarker2 extends ChainCellTag {
}
