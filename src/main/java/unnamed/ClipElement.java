package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An element of a clip's lane, such as a note: where it lies in time, which lane, channel, key and
 * voice it has, its velocity and expressions, and the clip it belongs to.
 */
public interface ClipElement extends TargetRef {
    /** The time the element sorts by. */
    double getTime();

    double getStart();

    void setStart(double start);

    double getEnd();

    void setEnd(double end);

    double getLength();

    void setLength(double length);

    double getStartTime();

    double getEndTime();

    void setEndTime(double endTime);

    double getPosition();

    double getDuration();

    double getContentOffset();

    /** The offset of the element's content from its start. */
    double getOffset();

    /** The lane index the element goes to when none is given. */
    int getDefaultTrack();

    /** The clip editor that owns the element. */
    ClipEditorBase getClipOwner();

    /** The device the element stands for. */
    DeviceBase asDeviceBase();

    /** The key that orders elements in their lane. */
    double getSortKey();

    boolean isMuted();

    boolean isNote();

    boolean isActive();

    void setActive(boolean active);

    Object getParent();

    /** The lane that owns the element. */
    Object getOwnerLane();

    /** The lane the element refers to. */
    Lane getLaneRef();

    /** The content of the clip the element belongs to (its editor is getClipOwner). */
    ClipContent getClip();

    int getIndex();

    int getSlot();

    int getVoice();

    int getChannel();

    int getNoteKey();

    double getVelocity();

    /** The value the element holds, as it is written out. */
    double getValue();

    void setVelocity(double velocity);

    double getExpression(String name);

    void setExpression(String name, double value);

    ExpressionCurves getCurves();

    ExpressionCurves getExpressions();

    ClipElement copy();

    void attachTo(Lane lane);

    void relinkTo(Lane lane);

    /** The track the element plays on. */
    TrackInfo getTrack();

    /** The handle of the element for the variant, as a note handle. */
    NoteHandle getNoteRef(int variant, boolean create);

    /** The item that stands for the element in the selection. */
    Object resolveWith(int variant, java.util.Collection selection);

    /** Moves the start of the element to start, keeping its end, within the lane. */
    void stretchToRange(double start, boolean keepEnd, TempoMap tempoMap, double oldStart, int mode, Lane lane);
}
