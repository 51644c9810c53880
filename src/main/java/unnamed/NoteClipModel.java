package unnamed;

import java.util.List;

/**
 * The model of a note clip: its notes and events, the targets its content paints at each time,
 * and the edits made to them; as a clip container, the lane data and regions its edits paint into.
 */
public interface NoteClipModel extends com.drarovan.ramona.core.Context2, ShapeCanvas, TargetTimeline, ClipContainer {

    MessageList getChangeSource();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getCount();

    MessageList getNotes();

    List getNoteList();

    MessageList getEventList();

    MessageList getTimeline();

    Object getTargetAt(double time);

    List getTargetsAt(double time);

    List getTargetsBetween(double start, double end);

    List getPaintTargets();

    List getOtherTargets();

    void addEvent(int noteIndex, int clipIndex, float velocity, float releaseVelocity, long duration);

    void moveNotes(double startTime, double endTime, int timeSteps, int pitchSteps, double minTime, NoteSelection selection);

    void resizeNotes(double startTime, double duration, int pitchSteps, int timeSteps, double minLength);

    void applyCurve(String name, double[] positions, double[] values, double[] scales, double start, boolean padding,
            double delta);

    void applyCurve(String name, double[] positions, double[] values, double[] scales, double start, boolean padding,
            double delta, NoteSelection selection);

    /** The lane of the clip for a key and an index; with create set, one is made when there is none. */
    IndexedLane findLane(int key, int index, boolean create);

    /** The header of the clip's content: its format, whose key says whether it holds audio. */
    ClipHeader getHeader();
}
