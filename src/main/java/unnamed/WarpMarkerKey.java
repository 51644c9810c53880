package unnamed;

import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelNode;

/**
 * The hit of a warp marker (a beat marker) of an audio event, as the beat marker lane's hit tests
 * key it: the marker, and the event that it warps, which places it in the model. Two keys of the
 * same marker name the same target.
 */
public final class WarpMarkerKey implements Automatable {

    private final WarpEvent event;
    private final ParameterHost host;

    public WarpMarkerKey(final WarpEvent event, final ParameterHost host) {
        this.event = event;
        this.host = host;
    }

    @Override
    public WarpEvent getEvent() {
        return event;
    }

    @Override
    public Locator getId() {
        return Locator.of(event);
    }

    /** The marker's time, as its lane shows it. */
    @Override
    public String getName() {
        return String.valueOf(event.getTime());
    }

    /** A warp marker is no parameter. */
    @Override
    public Parameter getParameter() {
        return null;
    }

    @Override
    public Track2 getTrack() {
        return host instanceof Group ? ((Group) host).findAncestor(Track2.class) : null;
    }

    @Override
    public boolean matches(final ParameterTarget other) {
        return equals(other);
    }

    /** Whether the warped event lies on the node or below it. */
    @Override
    public boolean belongsTo(final ModelNode node) {
        for (ModelNode n = host instanceof ModelNode ? (ModelNode) host : null; n != null; n = n.getParent()) {
            if (n == node) {
                return true;
            }
        }
        return false;
    }

    /** The marker is held by its event's time map, never by the group it is attached to. */
    @Override
    public void attach(final Object relationship, final Group owner) {
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof WarpMarkerKey && ((WarpMarkerKey) other).event == event;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(event);
    }
}
