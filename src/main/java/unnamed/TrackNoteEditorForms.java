/*
 * Declares, as one contract, the note operations of a track note editor: reading its note source,
 * state, notes and current note, applying edits to a lane or a whole track, inserting note ranges,
 * setting note properties, bounding notes and scrolling.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import java.util.List;

/**
 * The operations of a track note editor under the names it gives them; its timeline view methods
 * hand on to these.
 */
public interface TrackNoteEditorForms {
    boolean supportsNoteEdit();

    Element2 createLaneInsertionPoint(Session session, InsertionMode mode, int channel, boolean autoStart);

    Context2 getNoteSource();

    /**
     * Unlike applyNoteEditToTrack, takes a lane and a lane filter along with the min to max range.
     */
    void applyNoteEdit(TrackLane lane, NoteEdit edit, String kind, double min, double max, LaneFilter laneFilter);

    void applyNoteEditToTrack(NoteEdit edit, String key, double min, double max);

    void insertNoteRange(EventRange range, double time, double value, LaneFilter input, LaneFilter output, boolean audio, boolean allNotes);

    void setNoteProperty(ModulatedParameter parameter, ItemRef ref, ExpressionKind kind, double time, double value, int startTime);

    /**
     * Same arguments as setNoteProperty, without its startTime.
     */
    void setNoteValue(ModulatedParameter parameter, ItemRef ref, ExpressionKind kind, double time, double value);

    WarpEvent computeNoteBounds(EventIndex index, double time, SnapValue snapValue);

    void onScroll(double dx, double dy);

    List getAllNotes();

    SourceState getState();

    TimelineItem getCurrentNoteInfo();
}
