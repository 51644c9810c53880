package unnamed;

/**
 * A selection entity, as the timeline code reads it.
 */
public interface SelectionEntity {
}
