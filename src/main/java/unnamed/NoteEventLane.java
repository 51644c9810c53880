package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A timeline of a polyphonic note timeline: an element of its "timelines" list (property 6347),
 * which the multi-channel instrument node keeps with its items.
 */
public abstract class NoteEventLane extends Group {

    protected NoteEventLane() {
    }
}
