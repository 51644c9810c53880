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
public abstract class AbstractTrack extends com.drarovan.ramona.core.Group implements EditableRange {
    /** The primary lanes, kept sorted by the container; null until the first lane. */
    protected List<Lane> lanes;
    /** The deferred (referenced) lanes; null until the first one. */
    protected List<Lane> deferredLanes;

    private int changeCount;
    private boolean laneCacheValid;

    protected AbstractTrack() {
    }

    /** Detaches a lane that was attached here. */
    private void release(final Lane lane) {
        if (lane.getParent() == this) {
            lane.attach(null, null);
        }
    }

    public List<Lane> getLanes() {
        return this.lanes != null ? this.lanes : Collections.<Lane>emptyList();
    }

    public List<Lane> getDeferredLanes() {
        return this.deferredLanes != null ? this.deferredLanes : Collections.<Lane>emptyList();
    }

    public int getLaneCount() {
        return getPrimaryLaneCount();
    }

    public Lane getLane(final int index) {
        return getLaneAt(index);
    }

    /** The elements of all primary lanes, lane by lane. */
    public List getEvents() {
        final List events = new ArrayList();
        for (final Lane lane : getLanes()) {
            events.addAll(lane.getElements());
        }
        return events;
    }

    /** The notes of the track: the elements of its primary lanes. */
    public List getNotes() {
        return getEvents();
    }

    /** The elements of all primary lanes from start up to end. */
    public List getEventsInRange(final double start, final double end) {
        final List events = new ArrayList();
        for (final Lane lane : getLanes()) {
            events.addAll(lane.getEventsInRange(start, end));
        }
        return events;
    }

    public Lane getLaneAt(final int index) {
        return getLanes().get(index);
    }

    public Lane getReferencedLaneAt(final int index) {
        return getDeferredLanes().get(index);
    }

    public int getPrimaryLaneCount() {
        return getLanes().size();
    }

    public int getSecondaryLaneCount() {
        return getDeferredLanes().size();
    }

    /** The index of the lane among the primary lanes, or -1. */
    public int indexOfLane(final IndexedLane lane) {
        return getLanes().indexOf(lane);
    }

    /** The index of the lane among the deferred lanes, or -1. */
    public int findLaneIndexOf(final IndexedLane lane) {
        return getDeferredLanes().indexOf(lane);
    }

    /** Adds a primary lane; insertLane finds its place. */
    protected void addLaneTo(final Lane lane) {
        insertLane(lane, getPrimaryLaneCount());
    }

    /** Adds a deferred lane; addLaneAt finds its place. */
    protected void attachReferencedLane(final Lane lane) {
        addLaneAt(lane, getSecondaryLaneCount());
    }

    /** Removes a primary lane. */
    public void detachLane(final Lane lane, final boolean notify) {
        final int index = getLanes().indexOf(lane);
        if (index >= 0) {
            removeLaneAt(lane, index, notify);
        }
    }

    /** Removes a deferred lane. */
    public void detachDeferredLane(final Lane lane, final boolean notify) {
        final int index = getDeferredLanes().indexOf(lane);
        if (index >= 0) {
            removeLaneInternal(lane, index, notify);
        }
    }

    /** Puts a lane taken from another container among the primary lanes. */
    protected void moveLane(final Lane lane, final int index) {
        insertLane(lane, index);
    }

    /** Counts a change of the track. */
    protected void fireChange(final Object kind) {
        this.changeCount++;
    }

    public int getChangeCount() {
        return this.changeCount;
    }

    protected void invalidateLaneCache() {
        this.laneCacheValid = false;
    }

    /** Whether the lane cache is up to date; validateLaneCache marks it so. */
    public boolean isLaneCacheValid() {
        return this.laneCacheValid;
    }

    protected void validateLaneCache() {
        this.laneCacheValid = true;
    }

    /** Reports that the lanes changed; the lane cache is built again when next asked for. */
    protected void notifyLanesChanged() {
        fireChange(this);
    }

    protected void clearCaches() {
        invalidateLaneCache();
    }

    /** Brings the track up to date after a lane was attached. */
    protected void refreshTrack() {
        invalidateLaneCache();
        notifyLanesChanged();
    }

    public <T> T getParentOfType(final Class<T> type) {
        return findAncestor(type);
    }

    /** The collection the track sits in, or null. */
    public Collection2 getParentCollection() {
        final Group parent = getParent();
        return parent instanceof Collection2 ? (Collection2) parent : null;
    }

    /** The item that holds the track's collection, or null. */
    public Group getParentItem() {
        final Group parent = getParent();
        return parent != null ? parent.getParent() : null;
    }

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
        if (this.lanes == null) {
            this.lanes = new ArrayList<>();
        }
        this.lanes.add(Math.max(0, Math.min(index, this.lanes.size())), lane);
        lane.attach("lanes", this);
    }

    protected void removeLaneAt(Lane lane, int index, boolean notify) {
        if (this.lanes != null && this.lanes.remove(lane)) {
            release(lane);
        }
    }

    protected void clearLanes() {
        if (this.lanes != null) {
            for (final Lane lane : this.lanes) {
                release(lane);
            }
            this.lanes.clear();
        }
    }

    public void addLaneAt(Lane lane, int index) {
        if (this.deferredLanes == null) {
            this.deferredLanes = new ArrayList<>();
        }
        this.deferredLanes.add(Math.max(0, Math.min(index, this.deferredLanes.size())), lane);
        lane.attach("deferredLanes", this);
    }

    protected void removeLaneInternal(Lane lane, int index, boolean notify) {
        if (this.deferredLanes != null && this.deferredLanes.remove(lane)) {
            release(lane);
        }
    }

    protected void clearDeferredLanes() {
        if (this.deferredLanes != null) {
            for (final Lane lane : this.deferredLanes) {
                release(lane);
            }
            this.deferredLanes.clear();
        }
    }

    public abstract List getAllItems();

    /** The clip elements of all primary lanes, in time order. */
    @Deprecated
    public abstract List getAllClipElements();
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
