package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A note channel of a polyphonic note timeline: an element of its "note_channels" list (property
 * 10031), which the multi-channel instrument node keeps with its notes.
 */
public abstract class NoteChannelLane extends Group {

    protected NoteChannelLane() {
    }
}
