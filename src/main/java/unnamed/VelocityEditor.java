package unnamed;

import java.util.List;

/**
 * Edits the velocities of a note target's notes: one note while it is drawn (begin, then end), all
 * edited events at once, or all of them by an offset. Velocities run from 0 to 1.
 */
public interface VelocityEditor {

    void beginEdit(int lane, int note, float velocity);

    void endEdit(int lane, int note, float velocity);

    void beginEditAll(List events, Object reference, int lane, float velocity);

    void offsetVelocities(List events, Object reference, int lane, float offset);
}
