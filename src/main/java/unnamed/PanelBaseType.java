package unnamed;

/**
 * Type of the panel bases.
 */
public interface PanelBaseType {
}
