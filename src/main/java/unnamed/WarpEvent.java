package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

/**
 * A warp marker of an audio event: it pins a time of the source to a time of the timeline. The
 * stretch between two markers follows from their positions.
 */
public interface WarpEvent extends TimelineEvent {

    /** The time on the timeline. */
    double getTime();

    /** The time in the source audio that is pinned there. */
    double getSourcePosition();

    /** The time in the source that the event pins to its timeline time. */
    double getSourceTime();

    double getStart();

    double getStartOffset();

    /** The marker's gain. */
    double getValue();

    WarpMode getWarpMode();

    /** The list of markers this one belongs to. */
    List getOwner();

    /** The index over the markers, as the renderers read it. */
    Object getIndex();

    /** This marker seen as the given type, or null. */
    <T> T getAdapter(Class<T> type);

    boolean isStartFixed();

    boolean isEndFixed();

    boolean isReadOnly();

    boolean isDeleteProtected();

    Context2 getKey(ClipContent clip, ParameterHost parameters, PlaceholderItem item, int index, boolean alternate);

    /** The hit of this event in the clip's content, as ClipEvent.toHit makes one. */
    Object toHit(ClipContent clip, ParameterHost host, PlaceholderItem item, int index, int depth);
}
