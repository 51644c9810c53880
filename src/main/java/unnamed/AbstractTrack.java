package unnamed;

import com.drarovan.base.geom.IntRange;
import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.UndoableAction;
import com.drarovan.ramona.undo.UndoUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Base of tracks: a model group that holds lanes and items.
 */
public abstract class AbstractTrack extends com.drarovan.ramona.core.Group {
    protected void onGroupChanged(Group group) {
    }

    protected void collectItems(List items) {
    }

    public abstract void renderLanes(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, int iteration, DrawOrder drawOrder, RenderContext context, PaintTarget target, LaneFilter filter);
    public abstract void renderLoopedFlagged(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, double regionStart, double regionEnd, int iteration, boolean primaryFlag, boolean secondaryFlag, RenderContext context, boolean extraFlag, PaintTarget target, LaneFilter loopFilter, LaneFilter laneFilter);
    protected abstract void addLane(Lane lane);
    protected abstract void addItems(List lanes, int index);
    protected abstract void moveItems(List lanes, int index);
    public abstract void updateRange(double time, double duration);
    public abstract List getItemsInRange(double start, double end);
    public abstract List collectItemsAt(double time);
    public void insertLane(Lane lane, int index) {
    }

    protected void removeLaneAt(Lane lane, int index, boolean notify) {
    }

    protected void clearLanes() {
    }

    public void addLaneAt(Lane lane, int index) {
    }

    protected void removeLaneInternal(Lane lane, int index, boolean notify) {
    }

    protected void clearDeferredLanes() {
    }

    public abstract List getAllItems();
    public abstract Stream streamItems();
    public abstract Stream streamAllItems();
    public abstract IntRange getLaneRange(boolean includeInactive);
    public abstract List getLaneItems();
    public void validate() throws InvariantFailedException {
    }

    public abstract IndexedLane obtainLane(int slot, int index, boolean create);
    public abstract IndexedLane findLane(int slot, int index, boolean create);
    public abstract PaintTarget getPaintTarget();
}
