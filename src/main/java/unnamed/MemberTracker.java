package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The members a paint target tracks: member lists are registered when a group's members are
 * attached to the target and unregistered when they are detached.
 */
public class MemberTracker {
    private final List<Object> tracked = new ArrayList<>();

    /** Tracks each member of the list that is not tracked yet. */
    public void register(final List members) {
        for (final Object member : members) {
            if (!tracked.contains(member)) {
                tracked.add(member);
            }
        }
    }

    public void unregister(final List members) {
        tracked.removeAll(members);
    }

    public boolean isTracked(final Object member) {
        return tracked.contains(member);
    }

    public List<Object> getTracked() {
        return Collections.unmodifiableList(tracked);
    }
}
