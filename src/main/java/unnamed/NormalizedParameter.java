package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A parameter of a device instance that controls read and change as 0 to 1.
 */
public interface NormalizedParameter {

    double getValue(Group parent);

    double getNormalizedValue(Group parent);

    void setValue(Group parent, double value);

    /** Moves the value by delta, -1 to 1, of the normalized range. */
    void adjustValue(Group parent, double delta);

    double toNormalized(Group parent, double value);

    double fromNormalized(Group parent, double normalized);

    TruncatableString formatValue(Group parent, double value);

    /** The name of the undo step that changing the value makes. */
    String getActionName(Group parent);
}
