package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The connections of a track to other nodes; a track is connected to each node at most once.
 */
public class TrackConnections {

    private final Track2 owner;
    private final List<Connection> connections = new ArrayList<>();

    public TrackConnections(final Track2 owner) {
        this.owner = owner;
    }

    public List<Connection> getAll() {
        return Collections.unmodifiableList(new ArrayList<>(connections));
    }

    /** Connects the track to the target; null when it already is or the target is the track. */
    public Connection connect(final Toggleable2 target) {
        if (target == null || target == owner) {
            return null;
        }
        for (Connection c : connections) {
            if (c.getTarget() == target) {
                return null;
            }
        }
        final Connection c = new Connection(owner, target);
        connections.add(c);
        return c;
    }

    public boolean disconnect(final Toggleable2 target) {
        return connections.removeIf(c -> c.getTarget() == target);
    }
}
