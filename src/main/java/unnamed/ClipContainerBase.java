package unnamed;

import com.drarovan.ramona.core.UndoableAction;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the containers of a clip's events: the events in time order, the relations (clips of
 * notes) placed on it, the time it plays at, and its change listeners. Edits run in undo steps.
 */
public abstract class ClipContainerBase extends Lane implements WarpContainer, TrackHolder {

    /** The events are the lane's elements. */
    private final List events = getElementList();
    private final List relations = new ArrayList();
    private UndoableAction undoStep;
    /** Listeners told when the play position moves. */
    protected ChangeSupport changeListeners;
    /** A change being made now; positions are not reported while one is pending. */
    protected Object pendingChange;
    /** The time the container plays at. */
    protected double playTime;

    private TimeUnitFormat timeUnit;
    private int flags;

    protected void initializeContainer(TimeUnitFormat timeUnit, int flags) {
        this.timeUnit = timeUnit;
        this.flags = flags;
    }

    protected void afterCreate() {
        finishCreation();
    }

    public TimeUnitFormat getTimeUnit() {
        return timeUnit;
    }

    public int getFlags() {
        return flags;
    }

    /** The events, in time order. */
    public List getClips() {
        return events;
    }

    public int getClipCount() {
        return events.size();
    }

    public Object getFirstClip() {
        return events.isEmpty() ? null : events.get(0);
    }

    public Object getLastClip() {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    public void removeEvent(TimedEvent event, boolean notify) {
        final int index = events.indexOf(event);
        if (index >= 0) {
            events.remove(index);
            removeChild(event, index);
            if (notify) {
                onContentChanged();
            }
        }
    }

    public List getRelations() {
        return relations;
    }

    public void addRelation(Object relation) {
        relations.add(relation);
    }

    public void detachRelation(Object relation, boolean notify) {
        if (relations.remove(relation) && notify) {
            onRelationRemoved((OwnerReference) relation);
        }
    }

    /** The relation that covers the time, or null. */
    public Object findRelationAt(double time) {
        for (final Object r : relations) {
            final OwnerReference ref = (OwnerReference) r;
            if (ref.getStart() <= time && time < ref.getEnd()) {
                return r;
            }
        }
        return null;
    }

    /** How many relations cover the play time. */
    public int getActiveNoteCount() {
        int count = 0;
        for (final Object r : relations) {
            final OwnerReference ref = (OwnerReference) r;
            if (ref.getStart() <= playTime && playTime < ref.getEnd()) {
                count++;
            }
        }
        return count;
    }

    protected void firePositionChanged(double time) {
        if (changeListeners != null) {
            changeListeners.fireValueChanged(this, time, playTime);
        }
    }

    public Track2 getTrack() {
        return findAncestor(Track2.class);
    }

    public boolean hasParent() {
        return getParent() != null;
    }

    /** The nearest ancestor of the type, as the container's feature of that kind. */
    public Object getFeature(Class type) {
        return findAncestor(type);
    }

    /** Marks the track holding this container as having content of the kind. */
    protected void markTrack(Object kind, ClipContainerBase container) {
        final Track2 track = container.getTrack();
        if (track != null) {
            track.onStructureChanged();
        }
    }

    /** Tells the track that the container's state changed. */
    protected void refreshTrackState() {
        markTrack(GroupTrack2.CLIP_KIND, this);
    }

    protected void refreshChildren() {
        onContentChanged();
    }

    public void notifyChanged() {
        onContentChanged();
        commitUndoStep();
    }

    protected void beginUndoStep(String name) {
        final UndoableAction step = new UndoableAction() {
        };
        if (step.begin(this, name)) {
            undoStep = step;
        }
    }

    private void commitUndoStep() {
        if (undoStep != null) {
            undoStep.commit();
            undoStep = null;
        }
    }

    public abstract LaneModel getLaneModel();

    public abstract int getLaneIndex();

    public void insertEvent(TimedEvent event, int index) {
        events.add(index, event);
        onContentChanged();
    }

    /** Inserts the event at its place in time order from start on; flag is passed on by callers. */
    public void insertEvent(TimedEvent event, int start, boolean flag) {
        int index = Math.max(0, Math.min(start, events.size()));
        while (index < events.size() && ((TimedEvent) events.get(index)).getPosition() <= event.getPosition()) {
            index++;
        }
        insertEvent(event, index);
    }

    protected void onContentChanged() {
    }

    public abstract void clearRange(double from, double to, LaneFilter filter, TempoMap tempoMap);

    public abstract boolean allowsMultipleLanes();

    protected abstract void stretchToOriginal(AudioClipEvent clip);

    public abstract double computeLength(ParameterHost clip, double end, TempoMap tempo);

    public void onBoundsChanged(double old, double current) {
    }

    public void onRangeExtended(double old, double current) {
    }

    /** Whether the container holds notes; a plain container holds audio or other events. */
    public boolean isNoteContainer () {
        return false;
    }

    public void removeChild (TimedEvent ownedChild, int index ) {
    }

    /** Takes an owned child (an event, or the model of a relation) out of the container. */
    protected void detachItem (Object ownedChild ) {
        final int index = events.indexOf(ownedChild);
        if (index >= 0) {
            events.remove(index);
        } else {
            relations.remove(ownedChild);
        }
    }

    /** Adds the container's events to the list of its children. */
    protected void collectChildren (List children ) {
        children.addAll(events);
    }

    /** The lanes of note expressions; a container without notes has none. */
    public NoteExpressionLaneGroup getLaneGroup () {
        return null;
    }

    public boolean hasNotes () {
        return isNoteContainer() && !getRelations().isEmpty();
    }

    public boolean isAudio () {
        return !isNoteContainer();
    }

    public boolean isLocked () {
        return false;
    }

    /** Moves each relation of the selection by the offset in time. */
    public void moveRelations (List dragSelection, double leftRightMove ) {
        for (final Object r : dragSelection) {
            final OwnerReference ref = (OwnerReference) r;
            ref.setTime(ref.getStart() + leftRightMove);
        }
    }

    protected void setPlayTime (double newTime ) {
        playTime = newTime;
    }

    /** Scales the length of each relation by the factor. */
    public void scaleRelations (Collection dragSelection, double scaleFactor, double timeOrigin ) {
        for (final Object r : dragSelection) {
            final OwnerReference ref = (OwnerReference) r;
            ref.setLength(ref.getLength() * scaleFactor);
        }
    }

    /** Hook run when a relation was detached. */
    protected void onRelationRemoved (OwnerReference note ) {
    }

    /** The store of note lanes; a container without notes has none. */
    public LaneStore getLaneStore () {
        return null;
    }

    public com.drarovan.ramona.core.Group getParentGroup () {
        return getParent();
    }

    /** The timeline the container's events lie in: the clip that holds the container. */
    public com.drarovan.ramona.core.Group getTimeline () {
        return getParent();
    }
}
