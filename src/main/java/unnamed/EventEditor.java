package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.Collection;
import java.util.List;

/**
 * Edits the selected events: moving their start, end or marker position as a pending edit that
 * is finished or cancelled, and changing note velocities.
 */
public interface EventEditor {

    void setEditEvents(Collection events);

    /** The properties of the event under edit. */
    Object getCurrentProperties();

    void beginStartEdit(List events, Context2 reference);

    void updateStartEdit(double time);

    void finishStartEdit();

    void cancelStartEdit();

    /** With looped, the end is extended by looping the content. */
    void beginEndEdit(List events, Context2 reference, boolean looped);

    void updateEndEdit(double time);

    void finishEndEdit();

    void cancelEndEdit();

    void beginMarkerEdit(List markers);

    void updateMarkerEdit(double time);

    void finishMarkerEdit();

    void cancelMarkerEdit();

    void beginEdit(int lane, int note, float velocity);

    void endEdit(int lane, int note, float velocity);

    void beginEditAll(List events, Object reference, int lane, float velocity);

    void offsetVelocities(List events, Object reference, int lane, float offset);
}
