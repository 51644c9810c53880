package unnamed;

/**
 * A snap input, as the timeline code reads it.
 */
public interface SnapInput {
    double getItem();

    Object getMapping();

    Object getPosition();
}
