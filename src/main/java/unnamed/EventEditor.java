package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.Collection;
import java.util.List;

/**
 * Edits the selected events: moving their start, end or marker position as a pending edit that
 * is finished or cancelled, and changing note velocities.
 */
public interface EventEditor extends VelocityEditor {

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

    /** Starts a velocity edit of the notes; later changes are offsets from their velocities now. */
    void beginVelocityEdit(List notes);

    /** Shows the notes of the velocity edit with their velocities changed by delta (0 to 1 scale). */
    void previewVelocityChange(double delta);

    void commitVelocityEdit();

    void cancelVelocityEdit();

    /** Shows the warp markers moved by timeDelta (and valueDelta), keeping them relative to reference. */
    void previewWarpMove(List events, WarpEvent reference, double timeDelta, double valueDelta,
            com.drarovan.ramona.core.EditContext context);

    /** Moves the warp markers as last previewed, as one undoable edit. */
    void applyWarpMove(List events, WarpEvent reference, double timeDelta, double valueDelta,
            com.drarovan.ramona.core.EditContext context);

    /** Drops the previewed warp move. */
    void cancelWarpMove();
}
