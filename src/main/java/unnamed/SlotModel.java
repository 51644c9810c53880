package unnamed;

/**
 * Marker for the models built for a slot of a project.
 */
public interface SlotModel {
}
