package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.TreeQueries;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the device chains a chain list shows: the chains nested below a root, followed by a
 * chain that is pending (being added and not yet in the tree), at most a given number.
 */
final class DeviceChainCollector {

    private DeviceChainCollector() {
    }

    static List collect(final Object root, final Object pendingState, final int count) {
        final List result = new ArrayList();
        if (root instanceof Group) {
            for (final Object chain : TreeQueries.findAll((Group) root, NestedDeviceChain.class, null)) {
                if (result.size() >= count) {
                    return result;
                }
                result.add(chain);
            }
        }
        if (pendingState instanceof NestedDeviceChain && result.size() < count && !result.contains(pendingState)) {
            result.add(pendingState);
        }
        return result;
    }
}
