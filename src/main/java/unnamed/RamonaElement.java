package unnamed;

/**
 * An element of a Ramona component.
 */
public interface RamonaElement {
}
