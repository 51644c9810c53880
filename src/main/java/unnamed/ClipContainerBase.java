package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.UndoableObject;
import com.drarovan.ramona.undo.UndoGuard;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.Collections;
import java.util.List;

/**
 * Base of the containers of a clip's events.
 */
public abstract class ClipContainerBase extends Group {

    public abstract LaneModel getLaneModel();

    public abstract int getLaneIndex();

    public void insertEvent(TimedEvent event, int index) {
    }

    public void insertEvent(TimedEvent event, int start, boolean flag) {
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

    public abstract boolean isNoteContainer ();

    public void removeChild (TimedEvent ownedChild, int index ) {
    }

    protected void collectChildren (List children ) {
    }

    public abstract NoteExpressionLaneGroup getLaneGroup ();

    public abstract boolean hasNotes ();

    public abstract boolean isAudio ();

    public abstract boolean isLocked ();

    public void moveRelations (List dragSelection, double leftRightMove ) {
    }

    protected void setPlayTime (double newTime ) {
    }

    public abstract void scaleRelations (Collection dragSelection, double scaleFactor, double timeOrigin );

    protected abstract void onRelationRemoved (OwnerReference note );

    public abstract LaneStore getLaneStore ();

    public abstract com.drarovan.ramona.core.Group getParentGroup ();
}
