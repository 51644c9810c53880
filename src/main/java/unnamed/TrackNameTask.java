/*
 * An operation that writes, for each TimedEvent in the collection, the DeviceBase of the event's
 * target to the operation context, in iteration order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

class TrackNameTask extends com.drarovan.ramona.core.Operation {

    TrackNameTask(TrackNameOwner owner, Collection items) {
        this.owner = owner;
        this.tracks = items;
    }

    @Override
    protected void process(com.drarovan.ramona.core.OperationContext context) {

        Iterator itr = tracks.iterator();
        while (itr.hasNext()) {
            // Every element of the collection must be a TimedEvent; anything else throws
            // ClassCastException.
            final TimedEvent event = (TimedEvent) itr.next();
            final ClipElement item = event.getTarget();
            final DeviceBase dev = item.asDeviceBase();
            context.write(dev);
        }
    }

    final TrackNameOwner owner;
    final Collection tracks;

}
