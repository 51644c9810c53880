package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A channel as routing sees it: the source an I/O slot shows and a routing rule checks, which
 * resolves a routing key to the group it targets.
 */
public interface RoutingChannel {

    /** The group the key names as a target of this channel, or null when it names none. */
    Group findTarget(Object key);
}
