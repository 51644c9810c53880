package unnamed;

/**
 * A note target as the clip editors see it: the clip slot or clip whose notes an editor shows,
 * with its clip and content, the track bank it belongs to, its owner and session, and the note
 * input played notes of the editor go to. A track is a note target but not this.
 */
public interface ClipEditTarget extends MidiNoteTarget {

    /** The clip the target holds. */
    ArrangerClip getClip();

    /** The content of the target's clip: its note model and meter. */
    ClipContent getContent();

    /** The track bank of the target, whose channels the editor selects from. */
    IndexedValue2 getTrackBank();

    /** The session whose selection the target's editors follow. */
    ChainSession getSession();

    /** The device node that owns the target. */
    DeviceNode getOwner();

    /** The note input of the target, where played notes go. */
    NoteInput getNoteInput();

    /** The note content of the target's clip. */
    ClipContent getNoteContent();

    /** The channels of the target's clip, as a selection. */
    IndexedValue2 getClipContext();

    /** The channels of the target as a selection (the insertion channel): its clip context. */
    default IndexedValue2 getChannelValues() {
        return getClipContext();
    }
}
