package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A group of events moved together as one undoable edit: begin takes the events, moveBy
 * adds to the distance they have moved, and commit keeps the move while cancel or rollback
 * takes it back.
 */
public class EditGroup {

    private final List events = new ArrayList();
    private double distance;
    private double committedDistance;
    private boolean open;

    public void begin(Collection edited) {
        assert Assertions3.check(!open);
        events.clear();
        events.addAll(edited);
        distance = 0.0;
        open = true;
    }

    public void moveBy(double delta) {
        assert Assertions3.check(open);
        distance += delta;
    }

    public void commit() {
        committedDistance = distance;
        open = false;
    }

    public void cancel() {
        distance = 0.0;
        events.clear();
        open = false;
    }

    public void rollback() {
        cancel();
    }

    /** Forgets the group, committed or not. */
    public void reset() {
        cancel();
        committedDistance = 0.0;
    }

    public List getEvents() {
        return Collections.unmodifiableList(events);
    }

    public double getDistance() {
        return open ? distance : committedDistance;
    }
}
