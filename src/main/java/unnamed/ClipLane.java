package unnamed;

import java.util.List;

/**
 * A lane of clips on a track: its clips, those shown under them, and a copy for another track.
 */
public interface ClipLane extends ClipLaneModel, ClipContainer {

    List getClips();

    List getUnderlayClips();

    List getClipsInRange(double start, double end);

    ClipLane copy();

    /** The main layer of the lane's events, with the events shown under them. */
    EventLayer getMainLayer();

    /** Where the lane sits, which connections are matched against. */
    Locator getLocator();

    /** Places the lane on the target it belongs to. */
    void setTarget(com.drarovan.flt.document.core.iface.LaneTarget target);

    /** The clips recorded into the lane during the last recording. */
    List getRecordedClips();

    int getClipCount();

    /** Adds the clip to the lane's clips; the lane becomes its owner. */
    void attachClip(ClipEditorBase clip);

    /** Adds a new note clip at the time with the length, owned by the given owner (or the lane). */
    NoteClip addNoteClip(BeatTime start, BeatTime length, Object owner);

    /** Adds a new audio clip (an arranger clip) at the time with the length, owned by the given owner (or the lane). */
    ArrangerClip addAudioClip(BeatTime start, BeatTime length, Object owner);
}
